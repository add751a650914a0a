package de.miratix.dataaccess.model;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
public class Service {
    @Id(autoincrement = true)
    private Long id;

    private String self;
    private Long missionId;
    private Float amountScheduled;
    private Float amount;
    private Boolean isCkecked;
    private boolean setByUser;
    private Long serviceItemId;

    @ToOne(joinProperty = "serviceItemId")
    private ServiceItem service;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 1972974149)
    private transient ServiceDao myDao;

    @Generated(hash = 751334648)
    private transient Long service__resolvedKey;

    @Generated(hash = 660156260)
    public Service(Long id, String self, Long missionId, Float amountScheduled, Float amount,
            Boolean isCkecked, boolean setByUser, Long serviceItemId) {
        this.id = id;
        this.self = self;
        this.missionId = missionId;
        this.amountScheduled = amountScheduled;
        this.amount = amount;
        this.isCkecked = isCkecked;
        this.setByUser = setByUser;
        this.serviceItemId = serviceItemId;
    }

    @Generated(hash = -2073538601)
    public Service() {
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

    public Long getMissionId() {
        return this.missionId;
    }

    public void setMissionId(Long missionId) {
        this.missionId = missionId;
    }

    public Float getAmountScheduled() {
        return this.amountScheduled;
    }

    public void setAmountScheduled(Float amountScheduled) {
        this.amountScheduled = amountScheduled;
    }

    public Float getAmount() {
        return this.amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public Boolean getIsCkecked() {
        return this.isCkecked;
    }

    public void setIsCkecked(Boolean isCkecked) {
        this.isCkecked = isCkecked;
    }

    public boolean getSetByUser() {
        return this.setByUser;
    }

    public void setSetByUser(boolean setByUser) {
        this.setByUser = setByUser;
    }

    public Long getServiceItemId() {
        return this.serviceItemId;
    }

    public void setServiceItemId(Long serviceItemId) {
        this.serviceItemId = serviceItemId;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1327256000)
    public ServiceItem getService() {
        Long __key = this.serviceItemId;
        if (service__resolvedKey == null || !service__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ServiceItemDao targetDao = daoSession.getServiceItemDao();
            ServiceItem serviceNew = targetDao.load(__key);
            synchronized (this) {
                service = serviceNew;
                service__resolvedKey = __key;
            }
        }
        return service;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1716759508)
    public void setService(ServiceItem service) {
        synchronized (this) {
            this.service = service;
            serviceItemId = service == null ? null : service.getId();
            service__resolvedKey = serviceItemId;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = -1990515763)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getServiceDao() : null;
    }
}
