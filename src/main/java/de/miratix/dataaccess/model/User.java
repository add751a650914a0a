package de.miratix.dataaccess.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class User {
    @Id
    private Long id;

    private String sign;
    private String name;
    private String passwordHash;
    private String tourListLink;
    private String patientListLink;
    private String specialListLink;

    @Generated(hash = 724067331)
    public User(Long id, String sign, String name, String passwordHash, String tourListLink,
            String patientListLink, String specialListLink) {
        this.id = id;
        this.sign = sign;
        this.name = name;
        this.passwordHash = passwordHash;
        this.tourListLink = tourListLink;
        this.patientListLink = patientListLink;
        this.specialListLink = specialListLink;
    }

    @Generated(hash = 61061179)
    public User() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPasswordHash() {
        return this.passwordHash;
    }

    public void setPasswordHash(String passwordHash) {
        this.passwordHash = passwordHash;
    }

    public String getTourListLink() {
        return this.tourListLink;
    }

    public void setTourListLink(String tourListLink) {
        this.tourListLink = tourListLink;
    }

    public String getPatientListLink() {
        return this.patientListLink;
    }

    public void setPatientListLink(String patientListLink) {
        this.patientListLink = patientListLink;
    }

    public String getSpecialListLink() {
        return this.specialListLink;
    }

    public void setSpecialListLink(String specialListLink) {
        this.specialListLink = specialListLink;
    }
}
