/*
 * Constants for the JSON-RPC version string and for the method names placed in a request's method
 * field.
 */
package de.miratix.net.jsonrpc;

public class RPCNames {
    public static final String RPC_VERSION = "2.0";

    public static final String RPC_NAME_STOP_TOUR = "stopTour";
    public static final String RPC_NAME_START_TOUR = "startTour";

    public static final String RPC_NAME_START_MISSION = "startMission";
    public static final String RPC_NAME_UPDATE_TASK = "updateTask";
    /**
     * The name sent for this constant is createEntry, not a name derived from the constant itself.
     */
    public static final String RPC_NAME_CREATE_REPORT = "createEntry";
    public static final String RPC_NAME_CHANGE_CAR = "changeCar";
    public static final String RPC_NAME_STOP_MISSION = "stopMission";
    public static final String RPC_NAME_CREATE_UNPLANNED_MISSION = "createUnplannedMission";
    public static final String RPC_NAME_GENERAL_INFORMATION = "createGeneralInformation";
}
