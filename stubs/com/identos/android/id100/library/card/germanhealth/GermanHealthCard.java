// Stand-in for the identos ID100 health-card reader SDK (com.identos.android.id100.library):
// only the members the app calls. A German health insurance card's data.
package com.identos.android.id100.library.card.germanhealth;

import com.identos.android.id100.library.card.Card;

public class GermanHealthCard extends Card {
    private final PersonalData mPersonalData;
    private final InsuranceData mInsuranceData;

    public GermanHealthCard(PersonalData personalData, InsuranceData insuranceData) {
        mPersonalData = personalData;
        mInsuranceData = insuranceData;
    }

    public PersonalData getPersonalData() {
        return mPersonalData;
    }

    public InsuranceData getInsuranceData() {
        return mInsuranceData;
    }
}
