// Stand-in for the identos ID100 health-card reader SDK (com.identos.android.id100.library):
// only the members the app calls. The insurance on a German health card.
package com.identos.android.id100.library.card.germanhealth;

public class InsuranceData {

    public static class Provider {
        public final String identifier;
        public final String name;

        public Provider(String identifier, String name) {
            this.identifier = identifier;
            this.name = name;
        }
    }

    private final Provider mProvider;
    private final String mStartDate;

    public InsuranceData(Provider provider, String startDate) {
        mProvider = provider;
        mStartDate = startDate;
    }

    public Provider getProvider() { return mProvider; }
    public String getStartDate() { return mStartDate; }
}
