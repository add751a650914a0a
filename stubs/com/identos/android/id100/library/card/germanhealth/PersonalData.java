// Stand-in for the identos ID100 health-card reader SDK (com.identos.android.id100.library):
// only the members the app calls. The insured person's data on a German health card.
package com.identos.android.id100.library.card.germanhealth;

public class PersonalData {

    public static class StreetAddress {
        public final String street;
        public final String houseNumber;
        public final String postalCode;
        public final String city;

        public StreetAddress(String street, String houseNumber, String postalCode, String city) {
            this.street = street;
            this.houseNumber = houseNumber;
            this.postalCode = postalCode;
            this.city = city;
        }
    }

    private final String mInsurantId;
    private final String mFirstName;
    private final String mLastName;
    private final String mBirthdate;
    private final StreetAddress mStreetAddress;

    public PersonalData(String insurantId, String firstName, String lastName, String birthdate, StreetAddress streetAddress) {
        mInsurantId = insurantId;
        mFirstName = firstName;
        mLastName = lastName;
        mBirthdate = birthdate;
        mStreetAddress = streetAddress;
    }

    public String getInsurantId() { return mInsurantId; }
    public String getFirstName() { return mFirstName; }
    public String getLastName() { return mLastName; }
    public String getBirthdate() { return mBirthdate; }
    public StreetAddress getStreetAddress() { return mStreetAddress; }
}
