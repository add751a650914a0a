/*
 * Patient record: names, personal details, address, location, members, contacts, insurances,
 * medicines and documentation data, with a HAL self link and care report entries marked as
 * embedded.
 */
package de.miratix.net.business;

import com.google.gson.annotations.SerializedName;

import de.miratix.net.halarious.core.HalEmbedded;
import de.miratix.net.halarious.core.HalLink;
import de.miratix.net.halarious.core.HalResource;

import java.util.ArrayList;
import java.util.List;

public class JPatient implements HalResource, ICare {
    public Long id;
    public JLocation location;
    /**
     * Gson maps the JSON key "lastname" here, and "firstname" below, to these camel-case fields.
     */
    @SerializedName("lastname")
    public String lastName;
    @SerializedName("firstname")
    public String firstName;
    @HalLink
    public String self;
    /**
     * Primitive boolean, so a missing value reads as false rather than null.
     */
    public boolean livingWill;
    public String keyNumber;
    public String gender;
    public String emergencyNumber;
    public JTimeStamp birthday;
    public String nursingDegree;
    public String marriedState;
    public String allergies;
    public List<JMember> members;
    public JFamilyDoctor familyDoctor;
    public List<JServiceSection> serviceSections;
    public JAddress address;
    public List<JDocumentationVitalValue> documentationVitalValues;
    public List<JDocumentationMinMax> documentationMinMax;
    public List<JContact> contacts;
    public List<JInsurance> insurances;
    public List<JMedicine> medicines;
    @HalEmbedded
    public ArrayList<JCareReportEntry> carereportEntries;
}
