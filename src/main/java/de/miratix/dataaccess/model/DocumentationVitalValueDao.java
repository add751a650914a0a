/*
 * Maps DocumentationVitalValue entities to and from rows of the DOCUMENTATION_VITAL_VALUE SQLite
 * table for greenDAO. createTable and dropTable manage the schema. bindValues writes entity fields
 * into insert or update statements by 1-based parameter index, and readEntity reads them back from
 * a cursor at offset plus column ordinal; both follow the column order fixed in Properties. Two
 * converter instances turn the blood sugar unit and the alert list into TEXT columns and back.
 * attachEntity hands the session to each managed entity so its own delete, refresh and update
 * calls work, and the per-patient query is built once and then reused on each thread.
 */
package de.miratix.dataaccess.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import de.miratix.dataaccess.AlertConverter;
import de.miratix.dataaccess.DocumentationAlert;
import de.miratix.dataaccess.UnitConverter;
import de.miratix.dataaccess.VitalValuesUnit;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Entities are keyed by their Long id, which lives in the "_id" column.
 */
public class DocumentationVitalValueDao extends AbstractDao<DocumentationVitalValue, Long> {

    /**
     * The same table name is also written literally inside the SQL of createTable and dropTable,
     * so a rename has to change all three places.
     */
    public static final String TABLENAME = "DOCUMENTATION_VITAL_VALUE";

    /**
     * Properties of entity DocumentationVitalValue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the 0-based column position: readEntity reads column offset + ordinal,
         * and bindValues binds parameter ordinal + 1, so Id is read at offset + 0 and bound at
         * index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property TempId = new Property(2, String.class, "tempId", false, "TEMP_ID");
        public final static Property TourId = new Property(3, Long.class, "tourId", false, "TOUR_ID");
        /**
         * A primitive boolean, so the column is NOT NULL and bindValues always binds it.
         */
        public final static Property ValueCompleted = new Property(4, boolean.class, "valueCompleted", false, "VALUE_COMPLETED");
        public final static Property PatientId = new Property(5, Long.class, "PatientId", false, "PATIENT_ID");
        /**
         * Stored as an INTEGER of epoch milliseconds taken from Date.getTime().
         */
        public final static Property DateTime = new Property(6, Date.class, "dateTime", false, "DATE_TIME");
        public final static Property BloodSugar = new Property(7, Double.class, "bloodSugar", false, "BLOOD_SUGAR");
        public final static Property Dose = new Property(8, String.class, "dose", false, "DOSE");
        public final static Property BloodPressureSys = new Property(9, Integer.class, "bloodPressureSys", false, "BLOOD_PRESSURE_SYS");
        public final static Property BloodPressureDia = new Property(10, Integer.class, "bloodPressureDia", false, "BLOOD_PRESSURE_DIA");
        public final static Property Pulse = new Property(11, Integer.class, "pulse", false, "PULSE");
        public final static Property Temperature = new Property(12, Double.class, "temperature", false, "TEMPERATURE");
        public final static Property Weight = new Property(13, Double.class, "weight", false, "WEIGHT");
        /**
         * Declared with String type because the column holds the converter's text, not the
         * VitalValuesUnit itself.
         */
        public final static Property BloodSugarUnit = new Property(14, String.class, "bloodSugarUnit", false, "BLOOD_SUGAR_UNIT");
        /**
         * The alert list is likewise stored as a single TEXT value produced by
         * documentationalertsConverter.
         */
        public final static Property Documentationalerts = new Property(15, String.class, "documentationalerts", false, "DOCUMENTATIONALERTS");
        /**
         * Nullable Boolean, stored as 1, 0 or NULL so that all three states survive a round trip.
         */
        public final static Property IsDeleted = new Property(16, Boolean.class, "isDeleted", false, "IS_DELETED");
    }

    /**
     * Whatever text convertToDatabaseValue writes is later handed to convertToEntityProperty, so
     * the two directions of each converter have to stay in agreement.
     */
    private final UnitConverter bloodSugarUnitConverter = new UnitConverter();
    private final AlertConverter documentationalertsConverter = new AlertConverter();

    /**
     * Passed to every entity in attachEntity; it stays null when the single-argument constructor
     * is used.
     */
    private DaoSession daoSession;

    /**
     * Built lazily and cached by _queryPatient_DocumentationVitalValues.
     */
    private Query<DocumentationVitalValue> patient_DocumentationVitalValuesQuery;

    /**
     * Without a session, attachEntity passes null, so entities get no DAO and their delete,
     * refresh and update methods throw DaoException.
     */
    public DocumentationVitalValueDao(DaoConfig config) {
        super(config);
    }
    
    public DocumentationVitalValueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS", so it does not
        // fail against a table that is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The trailing comments give each column's ordinal, matching Properties. Only _id and
        // VALUE_COMPLETED carry constraints; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DOCUMENTATION_VITAL_VALUE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UUID\" TEXT," + // 1: uuid
                "\"TEMP_ID\" TEXT," + // 2: tempId
                "\"TOUR_ID\" INTEGER," + // 3: tourId
                "\"VALUE_COMPLETED\" INTEGER NOT NULL ," + // 4: valueCompleted
                "\"PATIENT_ID\" INTEGER," + // 5: PatientId
                "\"DATE_TIME\" INTEGER," + // 6: dateTime
                "\"BLOOD_SUGAR\" REAL," + // 7: bloodSugar
                "\"DOSE\" TEXT," + // 8: dose
                "\"BLOOD_PRESSURE_SYS\" INTEGER," + // 9: bloodPressureSys
                "\"BLOOD_PRESSURE_DIA\" INTEGER," + // 10: bloodPressureDia
                "\"PULSE\" INTEGER," + // 11: pulse
                "\"TEMPERATURE\" REAL," + // 12: temperature
                "\"WEIGHT\" REAL," + // 13: weight
                "\"BLOOD_SUGAR_UNIT\" TEXT," + // 14: bloodSugarUnit
                "\"DOCUMENTATIONALERTS\" TEXT," + // 15: documentationalerts
                "\"IS_DELETED\" INTEGER);"); // 16: isDeleted
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOCUMENTATION_VITAL_VALUE\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, one parameter per column in ordinal
     * order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DocumentationVitalValue entity) {
        // Fields that are null skip their bind, so clearing first makes those parameters NULL
        // instead of keeping a value bound for an earlier entity on the same reused statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, letting SQLite pick the row id on insert;
        // updateKeyAfterInsert then copies it into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        String tempId = entity.getTempId();
        if (tempId != null) {
            stmt.bindString(3, tempId);
        }
 
        Long tourId = entity.getTourId();
        if (tourId != null) {
            stmt.bindLong(4, tourId);
        }
        // Always bound: true becomes 1 and false becomes 0.
        stmt.bindLong(5, entity.getValueCompleted() ? 1L: 0L);
 
        Long PatientId = entity.getPatientId();
        if (PatientId != null) {
            stmt.bindLong(6, PatientId);
        }
 
        Date dateTime = entity.getDateTime();
        if (dateTime != null) {
            // For example, a Date of 1000 milliseconds after the epoch is stored as the integer
            // 1000.
            stmt.bindLong(7, dateTime.getTime());
        }
 
        Double bloodSugar = entity.getBloodSugar();
        if (bloodSugar != null) {
            stmt.bindDouble(8, bloodSugar);
        }
 
        String dose = entity.getDose();
        if (dose != null) {
            stmt.bindString(9, dose);
        }
 
        Integer bloodPressureSys = entity.getBloodPressureSys();
        if (bloodPressureSys != null) {
            // The Integer is widened to long because the statement binds only long integers.
            stmt.bindLong(10, bloodPressureSys);
        }
 
        Integer bloodPressureDia = entity.getBloodPressureDia();
        if (bloodPressureDia != null) {
            stmt.bindLong(11, bloodPressureDia);
        }
 
        Integer pulse = entity.getPulse();
        if (pulse != null) {
            stmt.bindLong(12, pulse);
        }
 
        Double temperature = entity.getTemperature();
        if (temperature != null) {
            stmt.bindDouble(13, temperature);
        }
 
        Double weight = entity.getWeight();
        if (weight != null) {
            stmt.bindDouble(14, weight);
        }
 
        VitalValuesUnit bloodSugarUnit = entity.getBloodSugarUnit();
        if (bloodSugarUnit != null) {
            // The enum is stored as the converter's string.
            stmt.bindString(15, bloodSugarUnitConverter.convertToDatabaseValue(bloodSugarUnit));
        }
 
        List<DocumentationAlert> documentationalerts = entity.getDocumentationalerts();
        if (documentationalerts != null) {
            stmt.bindString(16, documentationalertsConverter.convertToDatabaseValue(documentationalerts));
        }
 
        Boolean isDeleted = entity.getIsDeleted();
        if (isDeleted != null) {
            // A null Boolean leaves the parameter NULL, which readEntity turns back into null.
            stmt.bindLong(17, isDeleted ? 1L: 0L);
        }
    }

    /**
     * The same binding for the platform SQLiteStatement type; any column change has to be made in
     * both overloads, identically.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DocumentationVitalValue entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        String tempId = entity.getTempId();
        if (tempId != null) {
            stmt.bindString(3, tempId);
        }
 
        Long tourId = entity.getTourId();
        if (tourId != null) {
            stmt.bindLong(4, tourId);
        }
        stmt.bindLong(5, entity.getValueCompleted() ? 1L: 0L);
 
        Long PatientId = entity.getPatientId();
        if (PatientId != null) {
            stmt.bindLong(6, PatientId);
        }
 
        Date dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindLong(7, dateTime.getTime());
        }
 
        Double bloodSugar = entity.getBloodSugar();
        if (bloodSugar != null) {
            stmt.bindDouble(8, bloodSugar);
        }
 
        String dose = entity.getDose();
        if (dose != null) {
            stmt.bindString(9, dose);
        }
 
        Integer bloodPressureSys = entity.getBloodPressureSys();
        if (bloodPressureSys != null) {
            stmt.bindLong(10, bloodPressureSys);
        }
 
        Integer bloodPressureDia = entity.getBloodPressureDia();
        if (bloodPressureDia != null) {
            stmt.bindLong(11, bloodPressureDia);
        }
 
        Integer pulse = entity.getPulse();
        if (pulse != null) {
            stmt.bindLong(12, pulse);
        }
 
        Double temperature = entity.getTemperature();
        if (temperature != null) {
            stmt.bindDouble(13, temperature);
        }
 
        Double weight = entity.getWeight();
        if (weight != null) {
            stmt.bindDouble(14, weight);
        }
 
        VitalValuesUnit bloodSugarUnit = entity.getBloodSugarUnit();
        if (bloodSugarUnit != null) {
            stmt.bindString(15, bloodSugarUnitConverter.convertToDatabaseValue(bloodSugarUnit));
        }
 
        List<DocumentationAlert> documentationalerts = entity.getDocumentationalerts();
        if (documentationalerts != null) {
            stmt.bindString(16, documentationalertsConverter.convertToDatabaseValue(documentationalerts));
        }
 
        Boolean isDeleted = entity.getIsDeleted();
        if (isDeleted != null) {
            stmt.bindLong(17, isDeleted ? 1L: 0L);
        }
    }

    @Override
    protected final void attachEntity(DocumentationVitalValue entity) {
        // The base class registers the entity first; handing over the session afterwards gives the
        // entity its DAO for active operations.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, and a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DocumentationVitalValue readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and the constructor takes
        // its arguments in column order. VALUE_COMPLETED becomes true for any non-zero value,
        // while IS_DELETED keeps NULL as null.
        DocumentationVitalValue entity = new DocumentationVitalValue( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tempId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // tourId
            cursor.getShort(offset + 4) != 0, // valueCompleted
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // PatientId
            cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)), // dateTime
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // bloodSugar
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dose
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // bloodPressureSys
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // bloodPressureDia
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // pulse
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // temperature
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // weight
            cursor.isNull(offset + 14) ? null : bloodSugarUnitConverter.convertToEntityProperty(cursor.getString(offset + 14)), // bloodSugarUnit
            cursor.isNull(offset + 15) ? null : documentationalertsConverter.convertToEntityProperty(cursor.getString(offset + 15)), // documentationalerts
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0 // isDeleted
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DocumentationVitalValue entity, int offset) {
        // Overwrites every field of an existing instance, using the same column mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTempId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTourId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        // The column is NOT NULL, so no null check is done here; any non-zero value reads as true.
        entity.setValueCompleted(cursor.getShort(offset + 4) != 0);
        entity.setPatientId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDateTime(cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)));
        entity.setBloodSugar(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setDose(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBloodPressureSys(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setBloodPressureDia(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setPulse(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setTemperature(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setWeight(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setBloodSugarUnit(cursor.isNull(offset + 14) ? null : bloodSugarUnitConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setDocumentationalerts(cursor.isNull(offset + 15) ? null : documentationalertsConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setIsDeleted(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DocumentationVitalValue entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the row id SQLite returns is the entity's id; writing
        // it back lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DocumentationVitalValue entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DocumentationVitalValue entity) {
        // Unlike getKey, this dereferences the entity, so it expects a non-null argument.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to run updates for this entity.
        return true;
    }
    
    /** Internal query to resolve the "DocumentationVitalValues" to-many relationship of Patient. */
    public List<DocumentationVitalValue> _queryPatient_DocumentationVitalValues(Long PatientId) {
        // Synchronizing on the DAO means that concurrent first calls build only one cached query.
        synchronized (this) {
            if (patient_DocumentationVitalValuesQuery == null) {
                QueryBuilder<DocumentationVitalValue> queryBuilder = queryBuilder();
                // The query is built with a placeholder value; each call replaces it at parameter
                // index 0, the only where-condition.
                queryBuilder.where(Properties.PatientId.eq(null));
                patient_DocumentationVitalValuesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's copy of the query, so setting the parameter here
        // does not change the value seen by other threads that share the cached query.
        Query<DocumentationVitalValue> query = patient_DocumentationVitalValuesQuery.forCurrentThread();
        query.setParameter(0, PatientId);
        // Loads every row whose PATIENT_ID equals the given id; a null id binds NULL, and SQLite's
        // "=" comparison matches no row for NULL.
        return query.list();
    }

}
