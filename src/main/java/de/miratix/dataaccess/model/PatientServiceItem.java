package de.miratix.dataaccess.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class PatientServiceItem {
    @Id(autoincrement = true)
    private Long id;

    private Long sectionId;
    private Long patientId;

    @Generated(hash = 1035705044)
    public PatientServiceItem(Long id, Long sectionId, Long patientId) {
        this.id = id;
        this.sectionId = sectionId;
        this.patientId = patientId;
    }

    @Generated(hash = -549279405)
    public PatientServiceItem() {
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

    public Long getPatientId() {
        return this.patientId;
    }

    public void setPatientId(Long patientId) {
        this.patientId = patientId;
    }
}
