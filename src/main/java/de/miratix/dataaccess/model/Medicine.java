package de.miratix.dataaccess.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Medicine {
    @Id(autoincrement = true)
    private Long id;

    private Long patientId;

    @Generated(hash = -178975905)
    public Medicine(Long id, Long patientId) {
        this.id = id;
        this.patientId = patientId;
    }

    @Generated(hash = -1033543702)
    public Medicine() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPatientId() {
        return this.patientId;
    }

    public void setPatientId(Long patientId) {
        this.patientId = patientId;
    }
}
