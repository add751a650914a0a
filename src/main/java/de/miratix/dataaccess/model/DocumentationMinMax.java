package de.miratix.dataaccess.model;

import de.miratix.dataaccess.ValuesTypeConverter;
import de.miratix.dataaccess.VitalValuesType;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DocumentationMinMax {
    @Id(autoincrement = true)
    private Long id;

    private String name;
    private Long PatientId;
    @Convert(converter = ValuesTypeConverter.class, columnType = String.class)
    private VitalValuesType type;
    private String min;
    private String max;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 1111062620)
    private transient DocumentationMinMaxDao myDao;

    @Generated(hash = -1165360377)
    public DocumentationMinMax(Long id, String name, Long PatientId, VitalValuesType type,
            String min, String max) {
        this.id = id;
        this.name = name;
        this.PatientId = PatientId;
        this.type = type;
        this.min = min;
        this.max = max;
    }

    @Generated(hash = 734216046)
    public DocumentationMinMax() {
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

    public Long getPatientId() {
        return this.PatientId;
    }

    public void setPatientId(Long PatientId) {
        this.PatientId = PatientId;
    }

    public VitalValuesType getType() {
        return this.type;
    }

    public void setType(VitalValuesType type) {
        this.type = type;
    }

    public String getMin() {
        return this.min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return this.max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1963901590)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDocumentationMinMaxDao() : null;
    }
}
