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
public class Tour {
    @Id
    private Long id;

    private String uuid;
    private String self;
    private String name;
    private Date start;
    private Date stop;
    private Date lastSync;
    private Long scheduledId;
    private Long transportationId;

    @ToOne(joinProperty = "scheduledId")
    private Scheduled scheduled;

    @ToOne(joinProperty = "transportationId")
    private Transportation transportation;

    @ToMany(referencedJoinProperty = "tourId")
    private List<Key> keys;

    @ToMany(referencedJoinProperty = "tourId")
    private List<Mission> missions;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 809140206)
    private transient TourDao myDao;

    @Generated(hash = 1703970096)
    private transient Long scheduled__resolvedKey;

    @Generated(hash = 216911345)
    private transient Long transportation__resolvedKey;

    @Generated(hash = 538628452)
    public Tour(Long id, String uuid, String self, String name, Date start, Date stop,
            Date lastSync, Long scheduledId, Long transportationId) {
        this.id = id;
        this.uuid = uuid;
        this.self = self;
        this.name = name;
        this.start = start;
        this.stop = stop;
        this.lastSync = lastSync;
        this.scheduledId = scheduledId;
        this.transportationId = transportationId;
    }

    @Generated(hash = 1012619528)
    public Tour() {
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

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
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

    public Date getLastSync() {
        return this.lastSync;
    }

    public void setLastSync(Date lastSync) {
        this.lastSync = lastSync;
    }

    public Long getScheduledId() {
        return this.scheduledId;
    }

    public void setScheduledId(Long scheduledId) {
        this.scheduledId = scheduledId;
    }

    public Long getTransportationId() {
        return this.transportationId;
    }

    public void setTransportationId(Long transportationId) {
        this.transportationId = transportationId;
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
    @Generated(hash = 404964268)
    public Transportation getTransportation() {
        Long __key = this.transportationId;
        if (transportation__resolvedKey == null || !transportation__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TransportationDao targetDao = daoSession.getTransportationDao();
            Transportation transportationNew = targetDao.load(__key);
            synchronized (this) {
                transportation = transportationNew;
                transportation__resolvedKey = __key;
            }
        }
        return transportation;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = -394552033)
    public void setTransportation(Transportation transportation) {
        synchronized (this) {
            this.transportation = transportation;
            transportationId = transportation == null ? null : transportation.getId();
            transportation__resolvedKey = transportationId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = -1195905751)
    public List<Key> getKeys() {
        if (keys == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            KeyDao targetDao = daoSession.getKeyDao();
            List<Key> keysNew = targetDao._queryTour_Keys(id);
            synchronized (this) {
                if (keys == null) {
                    keys = keysNew;
                }
            }
        }
        return keys;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 1858843241)
    public List<Mission> getMissions() {
        if (missions == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MissionDao targetDao = daoSession.getMissionDao();
            List<Mission> missionsNew = targetDao._queryTour_Missions(id);
            synchronized (this) {
                if (missions == null) {
                    missions = missionsNew;
                }
            }
        }
        return missions;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 1209086490)
    public synchronized void resetMissions() {
        missions = null;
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
    @Generated(hash = 632029250)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTourDao() : null;
    }
}
