package de.miratix.dataaccess.model;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
public class Patient {
    @Id
    private Long id;

    private String self;
    private String firstName;
    private String lastName;
    private Date birthday;
    private String gender;
    private String marriedState;
    private Double latitude;
    private Double longitude;
    private String street;
    private String additional;
    private String zip;
    private String city;
    private String keyNumber;
    private String emergencyNumber;
    private String nursingDegree;
    private String allergies;
    private boolean livingWill;
    private Long familyDoctorId;

    @ToOne(joinProperty = "familyDoctorId")
    private FamilyDoctor familyDoctor;

    @ToMany(referencedJoinProperty = "patientId")
    private List<Medicine> medicines;

    @ToMany(referencedJoinProperty = "patientId")
    private List<Insurance> insurances;

    @ToMany(referencedJoinProperty = "patientId")
    private List<Contact> contacts;

    @ToMany(referencedJoinProperty = "patientId")
    private List<Member> members;

    @ToMany(referencedJoinProperty = "PatientId")
    private List<DocumentationMinMax> documentationMinMax;

    @ToMany(referencedJoinProperty = "PatientId")
    private List<DocumentationVitalValue> documentationVitalValues;

    @ToMany(referencedJoinProperty = "patientId")
    private List<Report> documentationReport;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = -1933299051)
    private transient PatientDao myDao;

    @Generated(hash = 2006305320)
    private transient Long familyDoctor__resolvedKey;

    @Generated(hash = -1546107950)
    public Patient(Long id, String self, String firstName, String lastName, Date birthday,
            String gender, String marriedState, Double latitude, Double longitude, String street,
            String additional, String zip, String city, String keyNumber, String emergencyNumber,
            String nursingDegree, String allergies, boolean livingWill, Long familyDoctorId) {
        this.id = id;
        this.self = self;
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthday = birthday;
        this.gender = gender;
        this.marriedState = marriedState;
        this.latitude = latitude;
        this.longitude = longitude;
        this.street = street;
        this.additional = additional;
        this.zip = zip;
        this.city = city;
        this.keyNumber = keyNumber;
        this.emergencyNumber = emergencyNumber;
        this.nursingDegree = nursingDegree;
        this.allergies = allergies;
        this.livingWill = livingWill;
        this.familyDoctorId = familyDoctorId;
    }

    @Generated(hash = -1690306521)
    public Patient() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSelf() {
        return this.self;
    }

    public void setSelf(String self) {
        this.self = self;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Date getBirthday() {
        return this.birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return this.gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMarriedState() {
        return this.marriedState;
    }

    public void setMarriedState(String marriedState) {
        this.marriedState = marriedState;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getStreet() {
        return this.street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAdditional() {
        return this.additional;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public String getZip() {
        return this.zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getKeyNumber() {
        return this.keyNumber;
    }

    public void setKeyNumber(String keyNumber) {
        this.keyNumber = keyNumber;
    }

    public String getEmergencyNumber() {
        return this.emergencyNumber;
    }

    public void setEmergencyNumber(String emergencyNumber) {
        this.emergencyNumber = emergencyNumber;
    }

    public String getNursingDegree() {
        return this.nursingDegree;
    }

    public void setNursingDegree(String nursingDegree) {
        this.nursingDegree = nursingDegree;
    }

    public String getAllergies() {
        return this.allergies;
    }

    public void setAllergies(String allergies) {
        this.allergies = allergies;
    }

    public boolean getLivingWill() {
        return this.livingWill;
    }

    public void setLivingWill(boolean livingWill) {
        this.livingWill = livingWill;
    }

    public Long getFamilyDoctorId() {
        return this.familyDoctorId;
    }

    public void setFamilyDoctorId(Long familyDoctorId) {
        this.familyDoctorId = familyDoctorId;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 923832021)
    public FamilyDoctor getFamilyDoctor() {
        Long __key = this.familyDoctorId;
        if (familyDoctor__resolvedKey == null || !familyDoctor__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FamilyDoctorDao targetDao = daoSession.getFamilyDoctorDao();
            FamilyDoctor familyDoctorNew = targetDao.load(__key);
            synchronized (this) {
                familyDoctor = familyDoctorNew;
                familyDoctor__resolvedKey = __key;
            }
        }
        return familyDoctor;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = -1178088271)
    public void setFamilyDoctor(FamilyDoctor familyDoctor) {
        synchronized (this) {
            this.familyDoctor = familyDoctor;
            familyDoctorId = familyDoctor == null ? null : familyDoctor.getId();
            familyDoctor__resolvedKey = familyDoctorId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = -29208840)
    public List<Medicine> getMedicines() {
        if (medicines == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MedicineDao targetDao = daoSession.getMedicineDao();
            List<Medicine> medicinesNew = targetDao._queryPatient_Medicines(id);
            synchronized (this) {
                if (medicines == null) {
                    medicines = medicinesNew;
                }
            }
        }
        return medicines;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 2063283106)
    public List<Insurance> getInsurances() {
        if (insurances == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            InsuranceDao targetDao = daoSession.getInsuranceDao();
            List<Insurance> insurancesNew = targetDao._queryPatient_Insurances(id);
            synchronized (this) {
                if (insurances == null) {
                    insurances = insurancesNew;
                }
            }
        }
        return insurances;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 1535072406)
    public List<Contact> getContacts() {
        if (contacts == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ContactDao targetDao = daoSession.getContactDao();
            List<Contact> contactsNew = targetDao._queryPatient_Contacts(id);
            synchronized (this) {
                if (contacts == null) {
                    contacts = contactsNew;
                }
            }
        }
        return contacts;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 428944504)
    public List<Member> getMembers() {
        if (members == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MemberDao targetDao = daoSession.getMemberDao();
            List<Member> membersNew = targetDao._queryPatient_Members(id);
            synchronized (this) {
                if (members == null) {
                    members = membersNew;
                }
            }
        }
        return members;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = -1862586750)
    public List<DocumentationMinMax> getDocumentationMinMax() {
        if (documentationMinMax == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DocumentationMinMaxDao targetDao = daoSession.getDocumentationMinMaxDao();
            List<DocumentationMinMax> documentationMinMaxNew = targetDao._queryPatient_DocumentationMinMax(id);
            synchronized (this) {
                if (documentationMinMax == null) {
                    documentationMinMax = documentationMinMaxNew;
                }
            }
        }
        return documentationMinMax;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 1212743498)
    public synchronized void resetDocumentationMinMax() {
        documentationMinMax = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 1965011512)
    public List<DocumentationVitalValue> getDocumentationVitalValues() {
        if (documentationVitalValues == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DocumentationVitalValueDao targetDao = daoSession.getDocumentationVitalValueDao();
            List<DocumentationVitalValue> documentationVitalValuesNew = targetDao._queryPatient_DocumentationVitalValues(id);
            synchronized (this) {
                if (documentationVitalValues == null) {
                    documentationVitalValues = documentationVitalValuesNew;
                }
            }
        }
        return documentationVitalValues;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 1369210682)
    public synchronized void resetDocumentationVitalValues() {
        documentationVitalValues = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 1022897962)
    public List<Report> getDocumentationReport() {
        if (documentationReport == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ReportDao targetDao = daoSession.getReportDao();
            List<Report> documentationReportNew = targetDao._queryPatient_DocumentationReport(id);
            synchronized (this) {
                if (documentationReport == null) {
                    documentationReport = documentationReportNew;
                }
            }
        }
        return documentationReport;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = -194956466)
    public synchronized void resetDocumentationReport() {
        documentationReport = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = -1114385027)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPatientDao() : null;
    }
}
