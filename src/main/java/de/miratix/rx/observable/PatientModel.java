/*
 * Observable model of a patient, with each field a Variable: personal data, address, care details,
 * and lists of medicines, insurances, contacts, members, documentation and reports. fromPatient
 * builds it from a Patient entity, handing the lists and the family doctor to DataModelConverter.
 * toPatient copies the scalar fields back into a new Patient. livingWill is held here as display
 * text while the entity supplies a boolean, so that field only travels from entity to model.
 */
package de.miratix.rx.observable;

import de.miratix.dataaccess.model.Patient;
import de.miratix.rx.DataModelConverter;
import de.miratix.rx.Variable;

import java.util.List;

import org.joda.time.DateTime;

public class PatientModel implements IModel {

    /** Model-Fields */
    public Variable<Long> missionPeriodId;
    public Variable<String> missionPeriodSelf;

    /**
     * id and self are what getId and getSelf report through IModel.
     */
    public Variable<Long> id;
    public Variable<String> self;
    public Variable<String> firstName;
    public Variable<String> lastName;
    /**
     * Stored as a Joda DateTime; toPatient turns it back into a Date only when it is non-null.
     */
    public Variable<DateTime> birthday;
    public Variable<String> gender;
    public Variable<String> marriedState;
    public Variable<Double> latitude;
    public Variable<Double> longitude;
    public Variable<String> street;
    public Variable<String> additional;
    public Variable<String> zip;
    public Variable<String> city;
    /**
     * Filled from the constructor parameter named key, which fromPatient takes from getKeyNumber.
     */
    public Variable<String> keyNumber;
    public Variable<String> emergencyNumber;
    public Variable<String> nursingDegree;
    public Variable<String> allergies;
    /**
     * Holds the text produced in fromPatient, not a boolean, and toPatient does not write it back.
     */
    public Variable<String> livingWill;
    /**
     * The list fields and familyDoctor hold models that DataModelConverter builds from the
     * entity's lists and doctor; toPatient does not copy any of them back.
     */
    public Variable<List<MedicineModel>> medicines;
    public Variable<List<InsuranceModel>> insurances;
    public Variable<List<ContactModel>> contacts;
    public Variable<List<MemberModel>> members;
    public Variable<List<DocumentationMinMaxModel>> documentationMinMax;
    public Variable<List<DocumentationVitalValuesModel>> documentationVitalValues;
    public Variable<List<ReportModel>> documentationReports;
    public Variable<FamilyDoctorModel> familyDoctor;

    /**
     * Arguments are stored without copying, so the model shares each Variable object with its
     * caller. The parameters key, minMaxValues, vitalValues and reports map to keyNumber,
     * documentationMinMax, documentationVitalValues and documentationReports.
     */
    public PatientModel(Variable<Long> id, Variable<String> self, Variable<String> firstname, Variable<String> lastname, Variable<DateTime> birthday, Variable<String> gender, Variable<String> marriedState, Variable<Double> latitude, Variable<Double> longitude, Variable<String> street, Variable<String> additional, Variable<String> zip, Variable<String> city, Variable<String> key, Variable<String> emergencyNumber, Variable<String> nursingDegree, Variable<String> allergies, Variable<String> livingWill, Variable<List<MedicineModel>> medicines, Variable<List<InsuranceModel>> insurances, Variable<List<ContactModel>> contacts, Variable<List<MemberModel>> members, Variable<List<DocumentationMinMaxModel>> minMaxValues, Variable<List<DocumentationVitalValuesModel>> vitalValues, Variable<List<ReportModel>> reports, Variable<FamilyDoctorModel> familyDoctor) {
        this.id = id;
        this.self = self;
        this.firstName = firstname;
        this.lastName = lastname;
        this.birthday = birthday;
        this.gender = gender;
        this.marriedState = marriedState;
        this.latitude = latitude;
        this.longitude = longitude;
        this.street = street;
        this.additional = additional;
        this.zip = zip;
        this.city = city;
        this.keyNumber = key;
        this.emergencyNumber = emergencyNumber;
        this.nursingDegree = nursingDegree;
        this.allergies = allergies;
        this.livingWill = livingWill;
        this.medicines = medicines;
        this.insurances = insurances;
        this.contacts = contacts;
        this.members = members;
        this.documentationMinMax = minMaxValues;
        this.documentationVitalValues = vitalValues;
        this.documentationReports = reports;
        this.familyDoctor = familyDoctor;
    }

    /**
     * Returns the id Variable's current value, so the result follows later edits to id.
     */
    @Override
    public Long getId() {
        return id.get();
    }

    @Override
    public String getSelf() {
        return self.get();
    }

    @Override
    public String getName() {
        return null;
    }

    /**
     * source must not be null. A missing birthday stays null rather than being passed to Joda's
     * DateTime constructor, which would treat a null argument as the current instant.
     * livingWill is turned into the display text "Ja" or "Nein", and the lists and family doctor
     * go through DataModelConverter.
     */
    public static PatientModel fromPatient(Patient source) {
        return new PatientModel(
                new Variable<>(source.getId()),
                new Variable<>(source.getSelf()),
                new Variable<>(source.getFirstName()),
                new Variable<>(source.getLastName()),
                new Variable<>(source.getBirthday() != null ? new DateTime(source.getBirthday()) : null),
                new Variable<>(source.getGender()),
                new Variable<>(source.getMarriedState()),
                new Variable<>(source.getLatitude()),
                new Variable<>(source.getLongitude()),
                new Variable<>(source.getStreet()),
                new Variable<>(source.getAdditional()),
                new Variable<>(source.getZip()),
                new Variable<>(source.getCity()),
                new Variable<>(source.getKeyNumber()),
                new Variable<>(source.getEmergencyNumber()),
                new Variable<>(source.getNursingDegree()),
                new Variable<>(source.getAllergies()),
                new Variable<>(source.getLivingWill() ? "Ja" : "Nein"),
                new Variable<>(DataModelConverter.fromMedicineList(source.getMedicines())),
                new Variable<>(DataModelConverter.fromInsuranceList(source.getInsurances())),
                new Variable<>(DataModelConverter.fromContactList(source.getContacts())),
                new Variable<>(DataModelConverter.fromMemberList(source.getMembers())),
                new Variable<>(DataModelConverter.fromDocumentationMinMaxList(source.getDocumentationMinMax())),
                new Variable<>(DataModelConverter.fromDocumentationVitalValuesList(source.getDocumentationVitalValues())),
                new Variable<>(DataModelConverter.fromDocumentationReportList(source.getDocumentationReport())),
                new Variable<>(DataModelConverter.fromFamilyDoctor(source.getFamilyDoctor()))
        );
    }

    /**
     * m and each Variable read here must not be null. It copies id, self, both names, birthday,
     * gender, married state, coordinates, street, additional, zip, city, key and emergency
     * numbers, nursing degree and allergies. livingWill, the lists and the family doctor are not
     * set on the result.
     */
    public static Patient toPatient(PatientModel m) {
        Patient p = new Patient();
        p.setId(m.id.get());
        p.setSelf(m.self.get());
        p.setFirstName(m.firstName.get());
        p.setLastName(m.lastName.get());
        // A null birthday is skipped rather than dereferenced, so the Patient's birthday stays
        // unset. Otherwise toDate turns the Joda DateTime into a java.util.Date.
        if(m.birthday.get() != null) {
            p.setBirthday(m.birthday.get().toDate());
        }
        p.setGender(m.gender.get());
        p.setMarriedState(m.marriedState.get());
        p.setLatitude(m.latitude.get());
        p.setLongitude(m.longitude.get());
        p.setStreet(m.street.get());
        p.setAdditional(m.additional.get());
        p.setZip(m.zip.get());
        p.setCity(m.city.get());
        p.setKeyNumber(m.keyNumber.get());
        p.setEmergencyNumber(m.emergencyNumber.get());
        p.setNursingDegree(m.nursingDegree.get());
        p.setAllergies(m.allergies.get());

        return p;
    }
}
