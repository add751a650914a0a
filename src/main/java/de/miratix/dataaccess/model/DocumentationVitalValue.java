package de.miratix.dataaccess.model;

import de.miratix.dataaccess.AlertConverter;
import de.miratix.dataaccess.DocumentationAlert;
import de.miratix.dataaccess.UnitConverter;
import de.miratix.dataaccess.VitalValuesUnit;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DocumentationVitalValue {
    @Id(autoincrement = true)
    private Long id;

    private String uuid;
    private String tempId; //temporary id

    private Long tourId;

    private boolean valueCompleted;

    private Long PatientId;

    private Date dateTime;

    private Double bloodSugar;
    private String dose;
    private Integer bloodPressureSys;
    private Integer bloodPressureDia;
    private Integer pulse;
    private Double temperature;
    private Double weight;

    @Convert(converter = UnitConverter.class, columnType = String.class)
    private VitalValuesUnit bloodSugarUnit;

    @Convert(converter = AlertConverter.class, columnType = String.class)
    private List<DocumentationAlert> documentationalerts;

    private Boolean isDeleted;

    @Generated(hash = 1114536972)
    public DocumentationVitalValue(Long id, String uuid, String tempId,
            Long tourId, boolean valueCompleted, Long PatientId, Date dateTime,
            Double bloodSugar, String dose, Integer bloodPressureSys,
            Integer bloodPressureDia, Integer pulse, Double temperature,
            Double weight, VitalValuesUnit bloodSugarUnit,
            List<DocumentationAlert> documentationalerts, Boolean isDeleted) {
        this.id = id;
        this.uuid = uuid;
        this.tempId = tempId;
        this.tourId = tourId;
        this.valueCompleted = valueCompleted;
        this.PatientId = PatientId;
        this.dateTime = dateTime;
        this.bloodSugar = bloodSugar;
        this.dose = dose;
        this.bloodPressureSys = bloodPressureSys;
        this.bloodPressureDia = bloodPressureDia;
        this.pulse = pulse;
        this.temperature = temperature;
        this.weight = weight;
        this.bloodSugarUnit = bloodSugarUnit;
        this.documentationalerts = documentationalerts;
        this.isDeleted = isDeleted;
    }

    @Generated(hash = 1141625795)
    public DocumentationVitalValue() {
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

    public String getTempId() {
        return this.tempId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public Long getTourId() {
        return this.tourId;
    }

    public void setTourId(Long tourId) {
        this.tourId = tourId;
    }

    public boolean getValueCompleted() {
        return this.valueCompleted;
    }

    public void setValueCompleted(boolean valueCompleted) {
        this.valueCompleted = valueCompleted;
    }

    public Long getPatientId() {
        return this.PatientId;
    }

    public void setPatientId(Long PatientId) {
        this.PatientId = PatientId;
    }

    public Date getDateTime() {
        return this.dateTime;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    public Double getBloodSugar() {
        return this.bloodSugar;
    }

    public void setBloodSugar(Double bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public Integer getBloodPressureSys() {
        return this.bloodPressureSys;
    }

    public void setBloodPressureSys(Integer bloodPressureSys) {
        this.bloodPressureSys = bloodPressureSys;
    }

    public Integer getBloodPressureDia() {
        return this.bloodPressureDia;
    }

    public void setBloodPressureDia(Integer bloodPressureDia) {
        this.bloodPressureDia = bloodPressureDia;
    }

    public Integer getPulse() {
        return this.pulse;
    }

    public void setPulse(Integer pulse) {
        this.pulse = pulse;
    }

    public Double getTemperature() {
        return this.temperature;
    }

    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    public Double getWeight() {
        return this.weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public VitalValuesUnit getBloodSugarUnit() {
        return this.bloodSugarUnit;
    }

    public void setBloodSugarUnit(VitalValuesUnit bloodSugarUnit) {
        this.bloodSugarUnit = bloodSugarUnit;
    }

    public List<DocumentationAlert> getDocumentationalerts() {
        return this.documentationalerts;
    }

    public void setDocumentationalerts(List<DocumentationAlert> documentationalerts) {
        this.documentationalerts = documentationalerts;
    }

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 1668225176)
    private transient DocumentationVitalValueDao myDao;

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
    * Entity must attached to an entity context.
    */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
    * Entity must attached to an entity context.
    */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public String getDose() {
        return dose;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public Boolean getIsDeleted() {
        return this.isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1129573034)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDocumentationVitalValueDao() : null;
    }
}
