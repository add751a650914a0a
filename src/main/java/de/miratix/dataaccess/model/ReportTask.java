package de.miratix.dataaccess.model;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

@Entity
public class ReportTask {
    @Id
    private Long id;

    private String name;
    private String presentationType;
    private Integer order;
    private String inputType;
    private String self;
    private Long categoryId;

    @ToMany(referencedJoinProperty = "taskId")
    private List<TaskOption> options;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = -2014278929)
    private transient ReportTaskDao myDao;

    @Generated(hash = -1819880498)
    public ReportTask(Long id, String name, String presentationType, Integer order,
            String inputType, String self, Long categoryId) {
        this.id = id;
        this.name = name;
        this.presentationType = presentationType;
        this.order = order;
        this.inputType = inputType;
        this.self = self;
        this.categoryId = categoryId;
    }

    @Generated(hash = 671730057)
    public ReportTask() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPresentationType() {
        return this.presentationType;
    }

    public void setPresentationType(String presentationType) {
        this.presentationType = presentationType;
    }

    public Integer getOrder() {
        return this.order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getInputType() {
        return this.inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getSelf() {
        return this.self;
    }

    public void setSelf(String self) {
        this.self = self;
    }

    public Long getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 744706990)
    public List<TaskOption> getOptions() {
        if (options == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TaskOptionDao targetDao = daoSession.getTaskOptionDao();
            List<TaskOption> optionsNew = targetDao._queryReportTask_Options(id);
            synchronized (this) {
                if (options == null) {
                    options = optionsNew;
                }
            }
        }
        return options;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = -63084895)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getReportTaskDao() : null;
    }
}
