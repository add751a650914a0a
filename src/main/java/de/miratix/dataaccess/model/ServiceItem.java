package de.miratix.dataaccess.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ServiceItem {
    @Id
    private Long id;

    private Long sectionId;
    private String serviceName;
    private String sectionName;
    private String self;

    @Generated(hash = -11692698)
    public ServiceItem(Long id, Long sectionId, String serviceName, String sectionName,
            String self) {
        this.id = id;
        this.sectionId = sectionId;
        this.serviceName = serviceName;
        this.sectionName = sectionName;
        this.self = self;
    }

    @Generated(hash = -2026639926)
    public ServiceItem() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSectionId() {
        return this.sectionId;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getSectionName() {
        return this.sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSelf() {
        return this.self;
    }

    public void setSelf(String self) {
        this.self = self;
    }
}
