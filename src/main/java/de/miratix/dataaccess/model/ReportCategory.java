package de.miratix.dataaccess.model;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

@Entity
public class ReportCategory {
    @Id
    private Long id;

    private String name;
    private String color;
    private String displayType;
    private String self;

    @ToMany(referencedJoinProperty = "categoryId")
    private List<ReportTask> tasks;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 870658984)
    private transient ReportCategoryDao myDao;

    @Generated(hash = -1548319329)
    public ReportCategory(Long id, String name, String color, String displayType, String self) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.displayType = displayType;
        this.self = self;
    }

    @Generated(hash = 743929026)
    public ReportCategory() {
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

    public String getColor() {
        return this.color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDisplayType() {
        return this.displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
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
    @Generated(hash = -1413815445)
    public List<ReportTask> getTasks() {
        if (tasks == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ReportTaskDao targetDao = daoSession.getReportTaskDao();
            List<ReportTask> tasksNew = targetDao._queryReportCategory_Tasks(id);
            synchronized (this) {
                if (tasks == null) {
                    tasks = tasksNew;
                }
            }
        }
        return tasks;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = -1628124664)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getReportCategoryDao() : null;
    }
}
