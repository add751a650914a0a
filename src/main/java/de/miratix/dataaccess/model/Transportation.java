package de.miratix.dataaccess.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Transportation {
    @Id
    private Long id;

    private String self;
    private String name;
    private String licensePlate;

    @Generated(hash = 543042730)
    public Transportation(Long id, String self, String name, String licensePlate) {
        this.id = id;
        this.self = self;
        this.name = name;
        this.licensePlate = licensePlate;
    }

    @Generated(hash = -670593956)
    public Transportation() {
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

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLicensePlate() {
        return this.licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }
}
