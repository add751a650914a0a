/*
 * Maps mission kinds between the enum constants, the integers 0 and 1, and the strings 'patient'
 * and 'special', with conversions in each direction.
 */
package de.miratix.dataaccess;

public enum  MissionType {
    MISSION_TYPE_PATIENT(0),
    MISSION_TYPE_SPECIAL(1);

    private final int value;

    MissionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The switch unboxes value, so null throws NullPointerException; any number other than 0 or 1
     * returns null.
     */
    public static MissionType getMissionTypeFromInteger(Integer value) {
        switch (value) {
            case 0:
                return MISSION_TYPE_PATIENT;
            case 1:
                return MISSION_TYPE_SPECIAL;

            default:
                return null;
        }
    }

    /**
     * The comparison is exact and case-sensitive, so 'Patient' returns null, and a null argument
     * throws NullPointerException.
     */
    public static MissionType getMissionTypeFromString(String value) {
        if (value.equals("patient")) {
            return MissionType.MISSION_TYPE_PATIENT;
        } else if (value.equals("special")) {
            return MissionType.MISSION_TYPE_SPECIAL;
        } else {
            return null;
        }
    }

    public static String getStringFromMissionType(MissionType type) {

        // A null type throws NullPointerException here; the default branch is reached only by a
        // constant that has no case.
        switch (type) {
            case MISSION_TYPE_PATIENT:
                return "patient";
            case MISSION_TYPE_SPECIAL:
                return "special";

            default:
                return "";
        }
    }
}
