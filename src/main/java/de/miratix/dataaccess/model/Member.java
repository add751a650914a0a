package de.miratix.dataaccess.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Member {
    @Id(autoincrement = true)
    private Long id;

    private String type;
    private String name;
    private String number;
    private Long patientId;

    @Generated(hash = -1731461932)
    public Member(Long id, String type, String name, String number, Long patientId) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.number = number;
        this.patientId = patientId;
    }

    @Generated(hash = -2063725046)
    public Member() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Long getPatientId() {
        return this.patientId;
    }

    public void setPatientId(Long patientId) {
        this.patientId = patientId;
    }
}
