package de.miratix.dataaccess.model;

import java.util.Date;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Handover {
    @Id(autoincrement = true)
    private Long id;

    private String uuid;
    private Long tourId;
    private Date createdAt;
    private Date updatedAt;
    private Long updatedBy;
    private String text;

    @Generated(hash = -1499683238)
    public Handover(Long id, String uuid, Long tourId, Date createdAt, Date updatedAt,
            Long updatedBy, String text) {
        this.id = id;
        this.uuid = uuid;
        this.tourId = tourId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.updatedBy = updatedBy;
        this.text = text;
    }

    @Generated(hash = 120499379)
    public Handover() {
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

    public Long getTourId() {
        return this.tourId;
    }

    public void setTourId(Long tourId) {
        this.tourId = tourId;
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

    public Long getUpdatedBy() {
        return this.updatedBy;
    }

    public void setUpdatedBy(Long updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
