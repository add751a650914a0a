package de.miratix.dataaccess.model;

import java.util.Date;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;
import org.greenrobot.greendao.annotation.Unique;

@Entity
public class PatientReportTask {
    @Id(autoincrement = true)
    private Long id;

    @Unique
    private String uuid;
    private Long reportId;
    private Long reportTaskId;
    private Integer status;
    private Date lastModifiedAt;
    private Long lastModifiedById;
    private String apiHz;
    private String self;

    @ToOne(joinProperty = "reportTaskId")
    private ReportTask task;

    @ToOne(joinProperty = "lastModifiedById")
    private User lastModifiedBy;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = -1912403506)
    private transient PatientReportTaskDao myDao;

    @Generated(hash = -1729794166)
    private transient Long task__resolvedKey;

    @Generated(hash = -414845125)
    private transient Long lastModifiedBy__resolvedKey;

    @Generated(hash = 1760595095)
    public PatientReportTask(Long id, String uuid, Long reportId, Long reportTaskId, Integer status,
            Date lastModifiedAt, Long lastModifiedById, String apiHz, String self) {
        this.id = id;
        this.uuid = uuid;
        this.reportId = reportId;
        this.reportTaskId = reportTaskId;
        this.status = status;
        this.lastModifiedAt = lastModifiedAt;
        this.lastModifiedById = lastModifiedById;
        this.apiHz = apiHz;
        this.self = self;
    }

    @Generated(hash = 719386848)
    public PatientReportTask() {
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

    public Long getReportId() {
        return this.reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public Long getReportTaskId() {
        return this.reportTaskId;
    }

    public void setReportTaskId(Long reportTaskId) {
        this.reportTaskId = reportTaskId;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getLastModifiedAt() {
        return this.lastModifiedAt;
    }

    public void setLastModifiedAt(Date lastModifiedAt) {
        this.lastModifiedAt = lastModifiedAt;
    }

    public Long getLastModifiedById() {
        return this.lastModifiedById;
    }

    public void setLastModifiedById(Long lastModifiedById) {
        this.lastModifiedById = lastModifiedById;
    }

    public String getApiHz() {
        return this.apiHz;
    }

    public void setApiHz(String apiHz) {
        this.apiHz = apiHz;
    }

    public String getSelf() {
        return this.self;
    }

    public void setSelf(String self) {
        this.self = self;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1768295623)
    public ReportTask getTask() {
        Long __key = this.reportTaskId;
        if (task__resolvedKey == null || !task__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ReportTaskDao targetDao = daoSession.getReportTaskDao();
            ReportTask taskNew = targetDao.load(__key);
            synchronized (this) {
                task = taskNew;
                task__resolvedKey = __key;
            }
        }
        return task;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 475304473)
    public void setTask(ReportTask task) {
        synchronized (this) {
            this.task = task;
            reportTaskId = task == null ? null : task.getId();
            task__resolvedKey = reportTaskId;
        }
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = -297875796)
    public User getLastModifiedBy() {
        Long __key = this.lastModifiedById;
        if (lastModifiedBy__resolvedKey == null || !lastModifiedBy__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            User lastModifiedByNew = targetDao.load(__key);
            synchronized (this) {
                lastModifiedBy = lastModifiedByNew;
                lastModifiedBy__resolvedKey = __key;
            }
        }
        return lastModifiedBy;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = -691436458)
    public void setLastModifiedBy(User lastModifiedBy) {
        synchronized (this) {
            this.lastModifiedBy = lastModifiedBy;
            lastModifiedById = lastModifiedBy == null ? null : lastModifiedBy.getId();
            lastModifiedBy__resolvedKey = lastModifiedById;
        }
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
    @Generated(hash = -961029980)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPatientReportTaskDao() : null;
    }
}
