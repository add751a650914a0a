/*
 * Holds one data-access object for each of the twenty-five entity types and ties them all to a
 * single database and a single identity-scope policy. The constructor works in a fixed order. It
 * copies each entity's configuration out of the supplied map and gives every copy an identity
 * scope of the requested type. It then builds each DAO on its copy, with this session as owner,
 * and finally registers each DAO under its entity class. clear() empties all those identity scopes
 * together, and the getters return the same DAO instances for the whole life of the session.
 */
package de.miratix.dataaccess.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are this session's own copies of the entity configurations. Each copy carries the
     * identity scope its DAO caches entities in, which is why clear() works through these fields
     * and not through the DAOs.
     */
    private final DaoConfig contactDaoConfig;
    private final DaoConfig documentationMinMaxDaoConfig;
    private final DaoConfig documentationVitalValueDaoConfig;
    private final DaoConfig familyDoctorDaoConfig;
    private final DaoConfig handoverDaoConfig;
    private final DaoConfig insuranceDaoConfig;
    private final DaoConfig keyDaoConfig;
    private final DaoConfig medicineDaoConfig;
    private final DaoConfig memberDaoConfig;
    private final DaoConfig missionDaoConfig;
    private final DaoConfig missionPeriodDaoConfig;
    private final DaoConfig patientDaoConfig;
    private final DaoConfig patientReportTaskDaoConfig;
    private final DaoConfig patientServiceItemDaoConfig;
    private final DaoConfig reportDaoConfig;
    private final DaoConfig reportCategoryDaoConfig;
    private final DaoConfig reportTaskDaoConfig;
    private final DaoConfig scheduledDaoConfig;
    private final DaoConfig serviceDaoConfig;
    private final DaoConfig serviceItemDaoConfig;
    private final DaoConfig specialDaoConfig;
    private final DaoConfig taskOptionDaoConfig;
    private final DaoConfig tourDaoConfig;
    private final DaoConfig transportationDaoConfig;
    private final DaoConfig userDaoConfig;

    /**
     * There is one DAO per entity, each built on the matching config field above and on this
     * session. All are final and are set only in the constructor.
     */
    private final ContactDao contactDao;
    private final DocumentationMinMaxDao documentationMinMaxDao;
    private final DocumentationVitalValueDao documentationVitalValueDao;
    private final FamilyDoctorDao familyDoctorDao;
    private final HandoverDao handoverDao;
    private final InsuranceDao insuranceDao;
    private final KeyDao keyDao;
    private final MedicineDao medicineDao;
    private final MemberDao memberDao;
    private final MissionDao missionDao;
    private final MissionPeriodDao missionPeriodDao;
    private final PatientDao patientDao;
    private final PatientReportTaskDao patientReportTaskDao;
    private final PatientServiceItemDao patientServiceItemDao;
    private final ReportDao reportDao;
    private final ReportCategoryDao reportCategoryDao;
    private final ReportTaskDao reportTaskDao;
    private final ScheduledDao scheduledDao;
    private final ServiceDao serviceDao;
    private final ServiceItemDao serviceItemDao;
    private final SpecialDao specialDao;
    private final TaskOptionDao taskOptionDao;
    private final TourDao tourDao;
    private final TransportationDao transportationDao;
    private final UserDao userDao;

    /**
     * The map must hold an entry for every DAO class read below. A missing key makes get return
     * null, and the clone call then throws NullPointerException, so no session object is produced.
     * type decides what scope each copied config receives: None leaves the DAO without an entity
     * cache, while Session keeps one instance per key.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<?
            extends AbstractDao<?, ?>>, DaoConfig>
                              daoConfigMap) {
        // Passes the database to the superclass, which keeps it for session-level work such as
        // transactions run through the session.
        super(db);

        // Cloning leaves the shared map entry untouched, so initIdentityScope attaches the scope
        // only to this session's copy. Two sessions built from the same map therefore keep
        // separate entity caches. Every pair of lines below repeats this clone-then-init step for
        // one entity.
        contactDaoConfig = daoConfigMap.get(ContactDao.class).clone();
        // The scope must exist before the DAO is constructed, because the DAO takes the scope from
        // its config when it is created. Initialising it after the new ContactDao call would leave
        // that DAO without the cache.
        contactDaoConfig.initIdentityScope(type);

        documentationMinMaxDaoConfig = daoConfigMap.get(DocumentationMinMaxDao.class).clone();
        documentationMinMaxDaoConfig.initIdentityScope(type);

        documentationVitalValueDaoConfig = daoConfigMap.get(DocumentationVitalValueDao.class).clone();
        documentationVitalValueDaoConfig.initIdentityScope(type);

        familyDoctorDaoConfig = daoConfigMap.get(FamilyDoctorDao.class).clone();
        familyDoctorDaoConfig.initIdentityScope(type);

        handoverDaoConfig = daoConfigMap.get(HandoverDao.class).clone();
        handoverDaoConfig.initIdentityScope(type);

        insuranceDaoConfig = daoConfigMap.get(InsuranceDao.class).clone();
        insuranceDaoConfig.initIdentityScope(type);

        keyDaoConfig = daoConfigMap.get(KeyDao.class).clone();
        keyDaoConfig.initIdentityScope(type);

        medicineDaoConfig = daoConfigMap.get(MedicineDao.class).clone();
        medicineDaoConfig.initIdentityScope(type);

        memberDaoConfig = daoConfigMap.get(MemberDao.class).clone();
        memberDaoConfig.initIdentityScope(type);

        missionDaoConfig = daoConfigMap.get(MissionDao.class).clone();
        missionDaoConfig.initIdentityScope(type);

        missionPeriodDaoConfig = daoConfigMap.get(MissionPeriodDao.class).clone();
        missionPeriodDaoConfig.initIdentityScope(type);

        patientDaoConfig = daoConfigMap.get(PatientDao.class).clone();
        patientDaoConfig.initIdentityScope(type);

        patientReportTaskDaoConfig = daoConfigMap.get(PatientReportTaskDao.class).clone();
        patientReportTaskDaoConfig.initIdentityScope(type);

        patientServiceItemDaoConfig = daoConfigMap.get(PatientServiceItemDao.class).clone();
        patientServiceItemDaoConfig.initIdentityScope(type);

        reportDaoConfig = daoConfigMap.get(ReportDao.class).clone();
        reportDaoConfig.initIdentityScope(type);

        reportCategoryDaoConfig = daoConfigMap.get(ReportCategoryDao.class).clone();
        reportCategoryDaoConfig.initIdentityScope(type);

        reportTaskDaoConfig = daoConfigMap.get(ReportTaskDao.class).clone();
        reportTaskDaoConfig.initIdentityScope(type);

        scheduledDaoConfig = daoConfigMap.get(ScheduledDao.class).clone();
        scheduledDaoConfig.initIdentityScope(type);

        serviceDaoConfig = daoConfigMap.get(ServiceDao.class).clone();
        serviceDaoConfig.initIdentityScope(type);

        serviceItemDaoConfig = daoConfigMap.get(ServiceItemDao.class).clone();
        serviceItemDaoConfig.initIdentityScope(type);

        specialDaoConfig = daoConfigMap.get(SpecialDao.class).clone();
        specialDaoConfig.initIdentityScope(type);

        taskOptionDaoConfig = daoConfigMap.get(TaskOptionDao.class).clone();
        taskOptionDaoConfig.initIdentityScope(type);

        tourDaoConfig = daoConfigMap.get(TourDao.class).clone();
        tourDaoConfig.initIdentityScope(type);

        transportationDaoConfig = daoConfigMap.get(TransportationDao.class).clone();
        transportationDaoConfig.initIdentityScope(type);

        // Adding an entity type takes a config field, a DAO field, a step here, a DAO
        // construction, a registerDao call and a clearIdentityScope line. If any of these is left
        // out, that part of the session does not know the entity.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // Each DAO receives its finished config and this session. Because this is handed out while
        // the constructor is still running, all configs are completed before any DAO is built. The
        // session reference is what each DAO later attaches to the entities it loads.
        contactDao = new ContactDao(contactDaoConfig, this);
        documentationMinMaxDao = new DocumentationMinMaxDao(documentationMinMaxDaoConfig, this);
        documentationVitalValueDao = new DocumentationVitalValueDao(
                documentationVitalValueDaoConfig, this);
        familyDoctorDao = new FamilyDoctorDao(familyDoctorDaoConfig, this);
        handoverDao = new HandoverDao(handoverDaoConfig, this);
        insuranceDao = new InsuranceDao(insuranceDaoConfig, this);
        keyDao = new KeyDao(keyDaoConfig, this);
        medicineDao = new MedicineDao(medicineDaoConfig, this);
        memberDao = new MemberDao(memberDaoConfig, this);
        missionDao = new MissionDao(missionDaoConfig, this);
        missionPeriodDao = new MissionPeriodDao(missionPeriodDaoConfig, this);
        patientDao = new PatientDao(patientDaoConfig, this);
        patientReportTaskDao = new PatientReportTaskDao(patientReportTaskDaoConfig, this);
        patientServiceItemDao = new PatientServiceItemDao(patientServiceItemDaoConfig, this);
        reportDao = new ReportDao(reportDaoConfig, this);
        reportCategoryDao = new ReportCategoryDao(reportCategoryDaoConfig, this);
        reportTaskDao = new ReportTaskDao(reportTaskDaoConfig, this);
        scheduledDao = new ScheduledDao(scheduledDaoConfig, this);
        serviceDao = new ServiceDao(serviceDaoConfig, this);
        serviceItemDao = new ServiceItemDao(serviceItemDaoConfig, this);
        specialDao = new SpecialDao(specialDaoConfig, this);
        taskOptionDao = new TaskOptionDao(taskOptionDaoConfig, this);
        tourDao = new TourDao(tourDaoConfig, this);
        transportationDao = new TransportationDao(transportationDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // registerDao records a mapping from entity class to DAO in the superclass. Session-wide
        // calls given only an entity, such as insert or load, use that mapping to pick the DAO, so
        // an entity class missing here cannot be handled through those calls.
        registerDao(Contact.class, contactDao);
        registerDao(DocumentationMinMax.class, documentationMinMaxDao);
        registerDao(DocumentationVitalValue.class, documentationVitalValueDao);
        registerDao(FamilyDoctor.class, familyDoctorDao);
        registerDao(Handover.class, handoverDao);
        registerDao(Insurance.class, insuranceDao);
        registerDao(Key.class, keyDao);
        registerDao(Medicine.class, medicineDao);
        registerDao(Member.class, memberDao);
        registerDao(Mission.class, missionDao);
        registerDao(MissionPeriod.class, missionPeriodDao);
        registerDao(Patient.class, patientDao);
        registerDao(PatientReportTask.class, patientReportTaskDao);
        registerDao(PatientServiceItem.class, patientServiceItemDao);
        registerDao(Report.class, reportDao);
        registerDao(ReportCategory.class, reportCategoryDao);
        registerDao(ReportTask.class, reportTaskDao);
        registerDao(Scheduled.class, scheduledDao);
        registerDao(Service.class, serviceDao);
        registerDao(ServiceItem.class, serviceItemDao);
        registerDao(Special.class, specialDao);
        registerDao(TaskOption.class, taskOptionDao);
        registerDao(Tour.class, tourDao);
        registerDao(Transportation.class, transportationDao);
        // The order of registration carries no meaning, since each call only adds its own
        // class-to-DAO entry.
        registerDao(User.class, userDao);
    }

    /**
     * Empties every entity cache of this session in one pass. Later loads read rows from the
     * database again and yield new objects. Instances fetched earlier keep their values but are no
     * longer the ones the cache hands back.
     */
    public void clear() {
        // The scopes are independent, so the order of these calls does not matter.
        contactDaoConfig.clearIdentityScope();
        documentationMinMaxDaoConfig.clearIdentityScope();
        documentationVitalValueDaoConfig.clearIdentityScope();
        familyDoctorDaoConfig.clearIdentityScope();
        handoverDaoConfig.clearIdentityScope();
        insuranceDaoConfig.clearIdentityScope();
        keyDaoConfig.clearIdentityScope();
        medicineDaoConfig.clearIdentityScope();
        memberDaoConfig.clearIdentityScope();
        missionDaoConfig.clearIdentityScope();
        missionPeriodDaoConfig.clearIdentityScope();
        patientDaoConfig.clearIdentityScope();
        patientReportTaskDaoConfig.clearIdentityScope();
        patientServiceItemDaoConfig.clearIdentityScope();
        reportDaoConfig.clearIdentityScope();
        reportCategoryDaoConfig.clearIdentityScope();
        reportTaskDaoConfig.clearIdentityScope();
        scheduledDaoConfig.clearIdentityScope();
        serviceDaoConfig.clearIdentityScope();
        serviceItemDaoConfig.clearIdentityScope();
        specialDaoConfig.clearIdentityScope();
        taskOptionDaoConfig.clearIdentityScope();
        tourDaoConfig.clearIdentityScope();
        transportationDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the field set in the constructor, so repeated calls give the same DAO
     * instance, whose cache clear() empties.
     */
    public ContactDao getContactDao() {
        return contactDao;
    }

    public DocumentationMinMaxDao getDocumentationMinMaxDao() {
        return documentationMinMaxDao;
    }

    public DocumentationVitalValueDao getDocumentationVitalValueDao() {
        return documentationVitalValueDao;
    }

    public FamilyDoctorDao getFamilyDoctorDao() {
        return familyDoctorDao;
    }

    public HandoverDao getHandoverDao() {
        return handoverDao;
    }

    public InsuranceDao getInsuranceDao() {
        return insuranceDao;
    }

    public KeyDao getKeyDao() {
        return keyDao;
    }

    public MedicineDao getMedicineDao() {
        return medicineDao;
    }

    public MemberDao getMemberDao() {
        return memberDao;
    }

    public MissionDao getMissionDao() {
        return missionDao;
    }

    public MissionPeriodDao getMissionPeriodDao() {
        return missionPeriodDao;
    }

    public PatientDao getPatientDao() {
        return patientDao;
    }

    public PatientReportTaskDao getPatientReportTaskDao() {
        return patientReportTaskDao;
    }

    public PatientServiceItemDao getPatientServiceItemDao() {
        return patientServiceItemDao;
    }

    public ReportDao getReportDao() {
        return reportDao;
    }

    public ReportCategoryDao getReportCategoryDao() {
        return reportCategoryDao;
    }

    public ReportTaskDao getReportTaskDao() {
        return reportTaskDao;
    }

    public ScheduledDao getScheduledDao() {
        return scheduledDao;
    }

    public ServiceDao getServiceDao() {
        return serviceDao;
    }

    public ServiceItemDao getServiceItemDao() {
        return serviceItemDao;
    }

    public SpecialDao getSpecialDao() {
        return specialDao;
    }

    public TaskOptionDao getTaskOptionDao() {
        return taskOptionDao;
    }

    public TourDao getTourDao() {
        return tourDao;
    }

    public TransportationDao getTransportationDao() {
        return transportationDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
