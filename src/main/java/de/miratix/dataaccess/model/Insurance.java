package de.miratix.dataaccess.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Insurance {
    @Id(autoincrement = true)
    private Long id;

    private String name;
    private String insuranceNumber;
    private Long patientId;

    @Generated(hash = -1999403485)
    public Insurance(Long id, String name, String insuranceNumber, Long patientId) {
        this.id = id;
        this.name = name;
        this.insuranceNumber = insuranceNumber;
        this.patientId = patientId;
    }

    @Generated(hash = 1249692156)
    public Insurance() {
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

    public String getInsuranceNumber() {
        return this.insuranceNumber;
    }

    public void setInsuranceNumber(String insuranceNumber) {
        this.insuranceNumber = insuranceNumber;
    }

    public Long getPatientId() {
        return this.patientId;
    }

    public void setPatientId(Long patientId) {
        this.patientId = patientId;
    }
}
