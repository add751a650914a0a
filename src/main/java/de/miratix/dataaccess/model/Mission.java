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
public class Mission {
    @Id
    private Long id;

    private String uuid;
    private String self;
    private Integer sortRanking;
    private Date start;
    private Date stop;
    private String notice;
    private Long scheduledId;
    private Long missionPeriodId;
    private Integer type;
    private Long patientId;
    private Long specialId;
    private Long tourId;

    @ToOne(joinProperty = "scheduledId")
    private Scheduled scheduled;

    @ToOne(joinProperty = "patientId")
    private Patient patient;

    @ToOne(joinProperty = "specialId")
    private Special special;

    @ToOne(joinProperty = "missionPeriodId")
    private MissionPeriod missionPeriod;

    @ToMany(referencedJoinProperty = "missionId")
    private List<Service> services;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 1686473820)
    private transient MissionDao myDao;

    @Generated(hash = 1703970096)
    private transient Long scheduled__resolvedKey;

    @Generated(hash = -1160065720)
    private transient Long patient__resolvedKey;

    @Generated(hash = -903997444)
    private transient Long special__resolvedKey;

    @Generated(hash = -854204560)
    private transient Long missionPeriod__resolvedKey;

    @Generated(hash = 76464030)
    public Mission(Long id, String uuid, String self, Integer sortRanking, Date start, Date stop,
            String notice, Long scheduledId, Long missionPeriodId, Integer type, Long patientId,
            Long specialId, Long tourId) {
        this.id = id;
        this.uuid = uuid;
        this.self = self;
        this.sortRanking = sortRanking;
        this.start = start;
        this.stop = stop;
        this.notice = notice;
        this.scheduledId = scheduledId;
        this.missionPeriodId = missionPeriodId;
        this.type = type;
        this.patientId = patientId;
        this.specialId = specialId;
        this.tourId = tourId;
    }

    @Generated(hash = 2127252846)
    public Mission() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSelf() {
        return this.self;
    }

    public void setSelf(String self) {
        this.self = self;
    }

    public Integer getSortRanking() {
        return this.sortRanking;
    }

    public void setSortRanking(Integer sortRanking) {
        this.sortRanking = sortRanking;
    }

    public Date getStart() {
        return this.start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public Date getStop() {
        return this.stop;
    }

    public void setStop(Date stop) {
        this.stop = stop;
    }

    public String getNotice() {
        return this.notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public Long getScheduledId() {
        return this.scheduledId;
    }

    public void setScheduledId(Long scheduledId) {
        this.scheduledId = scheduledId;
    }

    public Long getMissionPeriodId() {
        return this.missionPeriodId;
    }

    public void setMissionPeriodId(Long missionPeriodId) {
        this.missionPeriodId = missionPeriodId;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getPatientId() {
        return this.patientId;
    }

    public void setPatientId(Long patientId) {
        this.patientId = patientId;
    }

    public Long getSpecialId() {
        return this.specialId;
    }

    public void setSpecialId(Long specialId) {
        this.specialId = specialId;
    }

    public Long getTourId() {
        return this.tourId;
    }

    public void setTourId(Long tourId) {
        this.tourId = tourId;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = -63121995)
    public Scheduled getScheduled() {
        Long __key = this.scheduledId;
        if (scheduled__resolvedKey == null || !scheduled__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ScheduledDao targetDao = daoSession.getScheduledDao();
            Scheduled scheduledNew = targetDao.load(__key);
            synchronized (this) {
                scheduled = scheduledNew;
                scheduled__resolvedKey = __key;
            }
        }
        return scheduled;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = -1458258713)
    public void setScheduled(Scheduled scheduled) {
        synchronized (this) {
            this.scheduled = scheduled;
            scheduledId = scheduled == null ? null : scheduled.getId();
            scheduled__resolvedKey = scheduledId;
        }
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1484785021)
    public Patient getPatient() {
        Long __key = this.patientId;
        if (patient__resolvedKey == null || !patient__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PatientDao targetDao = daoSession.getPatientDao();
            Patient patientNew = targetDao.load(__key);
            synchronized (this) {
                patient = patientNew;
                patient__resolvedKey = __key;
            }
        }
        return patient;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 206819783)
    public void setPatient(Patient patient) {
        synchronized (this) {
            this.patient = patient;
            patientId = patient == null ? null : patient.getId();
            patient__resolvedKey = patientId;
        }
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1777531673)
    public Special getSpecial() {
        Long __key = this.specialId;
        if (special__resolvedKey == null || !special__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SpecialDao targetDao = daoSession.getSpecialDao();
            Special specialNew = targetDao.load(__key);
            synchronized (this) {
                special = specialNew;
                special__resolvedKey = __key;
            }
        }
        return special;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 850273399)
    public void setSpecial(Special special) {
        synchronized (this) {
            this.special = special;
            specialId = special == null ? null : special.getId();
            special__resolvedKey = specialId;
        }
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1902335861)
    public MissionPeriod getMissionPeriod() {
        Long __key = this.missionPeriodId;
        if (missionPeriod__resolvedKey == null || !missionPeriod__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MissionPeriodDao targetDao = daoSession.getMissionPeriodDao();
            MissionPeriod missionPeriodNew = targetDao.load(__key);
            synchronized (this) {
                missionPeriod = missionPeriodNew;
                missionPeriod__resolvedKey = __key;
            }
        }
        return missionPeriod;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = -1934062745)
    public void setMissionPeriod(MissionPeriod missionPeriod) {
        synchronized (this) {
            this.missionPeriod = missionPeriod;
            missionPeriodId = missionPeriod == null ? null : missionPeriod.getId();
            missionPeriod__resolvedKey = missionPeriodId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = -1320571355)
    public List<Service> getServices() {
        if (services == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ServiceDao targetDao = daoSession.getServiceDao();
            List<Service> servicesNew = targetDao._queryMission_Services(id);
            synchronized (this) {
                if (services == null) {
                    services = servicesNew;
                }
            }
        }
        return services;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = -1049304198)
    public synchronized void resetServices() {
        services = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = -917077994)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMissionDao() : null;
    }
}
