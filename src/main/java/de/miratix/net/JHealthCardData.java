/*
 * Flat record of one health card read, with every field as a string, filled by fromHealthCard from
 * the card's personal and insurance data plus the reading user and the time of the call.
 */
package de.miratix.net;

import com.identos.android.id100.library.card.germanhealth.InsuranceData;
import com.identos.android.id100.library.card.germanhealth.PersonalData;

import de.miratix.service.CardReaderService;

import org.joda.time.DateTime;

public class JHealthCardData {
    public String city;
    public String houseNumber;
    public String zipCode;
    public String street;
    public String insuranceName;
    public String insurantID;
    public String ikNumber;
    public String insuranceBegin;
    public String insuranceEnd;
    public String firstname;
    public String lastname;
    public String birthday;
    public String serialnumber;
    public String eventUserCreated;
    public String eventTimestampUtcMicroseconds;
    public String eventTimezoneName;
    public String insurantArt;
    public String insurantStatus;

    /**
     * Copies name, insurant id, birthdate and address from the personal data, and provider,
     * identifier and start date from the insurance data; insuranceEnd, serialnumber, insurantArt
     * and insurantStatus are not set and stay null. The card, its personal and insurance data, the
     * street address and the provider are all dereferenced, so a null from any of them throws
     * NullPointerException.
     */
    public static JHealthCardData fromHealthCard(CardReaderService.CardData data, String userId) {
        // Taken once so the zone name and the timestamp below describe the same instant, in the
        // default time zone.
        DateTime dateTime = new DateTime();
        JHealthCardData healthCardData = new JHealthCardData();

        PersonalData personalData = data.getCard().getPersonalData();
        InsuranceData insuranceData = data.getCard().getInsuranceData();

        healthCardData.insurantID = personalData.getInsurantId();
        healthCardData.firstname = personalData.getFirstName();
        healthCardData.lastname = personalData.getLastName();
        healthCardData.birthday = personalData.getBirthdate();

        healthCardData.city = personalData.getStreetAddress().city;

        healthCardData.ikNumber = insuranceData.getProvider().identifier;
        healthCardData.insuranceBegin = insuranceData.getStartDate();
        healthCardData.insuranceName = insuranceData.getProvider().name;

        healthCardData.eventUserCreated = userId;
        healthCardData.eventTimezoneName = dateTime.getZone().getID();
        // Milliseconds times 1000 give microseconds: 1,500 ms becomes "1500000".
        healthCardData.eventTimestampUtcMicroseconds = String.valueOf(dateTime.getMillis() * 1000L);

        healthCardData.zipCode = personalData.getStreetAddress().postalCode;
        healthCardData.street = personalData.getStreetAddress().street;
        healthCardData.houseNumber = personalData.getStreetAddress().houseNumber;

        return healthCardData;
    }
}
