package de.miratix.dataaccess.model;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.Unique;

@Entity
public class Report {
    @Id(autoincrement = true)
    private Long id;

    private Long tourId;
    private Long patientId;
    @Unique
    private String uuid;
    private String text;
    private Date createdAt;
    private Date updatedAt;
    private Long userId;
    private String apiHz;
    private String self;

    @ToMany(referencedJoinProperty = "reportId")
    private List<PatientReportTask> tasks;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 1340290826)
    private transient ReportDao myDao;

    @Generated(hash = -1720950257)
    public Report(Long id, Long tourId, Long patientId, String uuid, String text, Date createdAt,
            Date updatedAt, Long userId, String apiHz, String self) {
        this.id = id;
        this.tourId = tourId;
        this.patientId = patientId;
        this.uuid = uuid;
        this.text = text;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.userId = userId;
        this.apiHz = apiHz;
        this.self = self;
    }

    @Generated(hash = -1073218268)
    public Report() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTourId() {
        return this.tourId;
    }

    public void setTourId(Long tourId) {
        this.tourId = tourId;
    }

    public Long getPatientId() {
        return this.patientId;
    }

    public void setPatientId(Long patientId) {
        this.patientId = patientId;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Date getCreatedAt() {
        return this.createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return this.updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = -66834291)
    public List<PatientReportTask> getTasks() {
        if (tasks == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PatientReportTaskDao targetDao = daoSession.getPatientReportTaskDao();
            List<PatientReportTask> tasksNew = targetDao._queryReport_Tasks(id);
            synchronized (this) {
                if (tasks == null) {
                    tasks = tasksNew;
                }
            }
        }
        return tasks;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = -729656602)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getReportDao() : null;
    }
}
