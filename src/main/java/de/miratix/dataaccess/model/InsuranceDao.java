/*
 * Maps Insurance records to the INSURANCE table for greenDAO's AbstractDao and also serves the
 * lookup of all insurances that carry one patient id. The bind and read methods convert four
 * fields whose Properties ordinals, column order, 1-based parameter indexes and cursor offsets
 * line up. The patient lookup query is built once, on first use. After that it is reused per
 * thread, with the patient id supplied as its only parameter.
 */
package de.miratix.dataaccess.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "INSURANCE".
 */
public class InsuranceDao extends AbstractDao<Insurance, Long> {

    public static final String TABLENAME = "INSURANCE";

    /**
     * Properties of entity Insurance.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property InsuranceNumber = new Property(2, String.class, "insuranceNumber", false, "INSURANCE_NUMBER");
        /**
         * createTable declares no foreign-key constraint on this column; the link to a patient
         * exists only through the matching done by _queryPatient_Insurances.
         */
        public final static Property PatientId = new Property(3, Long.class, "patientId", false, "PATIENT_ID");
    }

    /**
     * Cached query, null until first use; its creation is guarded by synchronized(this) in
     * _queryPatient_Insurances.
     */
    private Query<Insurance> patient_InsurancesQuery;

    public InsuranceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, ids of deleted rows are never handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"INSURANCE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"INSURANCE_NUMBER\" TEXT," + // 2: insuranceNumber
                "\"PATIENT_ID\" INTEGER);"); // 3: patientId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSURANCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Insurance entity) {
        // Clearing makes skipped null fields bind as NULL rather than keep a value from the
        // previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String insuranceNumber = entity.getInsuranceNumber();
        if (insuranceNumber != null) {
            stmt.bindString(3, insuranceNumber);
        }

        Long patientId = entity.getPatientId();
        if (patientId != null) {
            // A null patientId is not bound, so the row stores NULL in PATIENT_ID.
            stmt.bindLong(4, patientId);
        }
    }

    /**
     * Must mirror the DatabaseStatement overload, index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Insurance entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String insuranceNumber = entity.getInsuranceNumber();
        if (insuranceNumber != null) {
            stmt.bindString(3, insuranceNumber);
        }

        Long patientId = entity.getPatientId();
        if (patientId != null) {
            stmt.bindLong(4, patientId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 holds the id; a NULL becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Insurance readEntity(Cursor cursor, int offset) {
        // Arguments follow the four-argument constructor, so column offset+3 becomes the patient
        // id.
        Insurance entity = new Insurance( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // insuranceNumber
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // patientId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Insurance entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInsuranceNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPatientId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    /**
     * Stores the SQLite-assigned rowid in the entity so later updates and deletes target that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(Insurance entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Insurance entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Insurance entity) {
        // Assumes a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "insurances" to-many relationship of Patient. */
    public List<Insurance> _queryPatient_Insurances(Long patientId) {
        // Locking on the DAO means concurrent first calls build the query only once; the null
        // check sits inside the lock so a second thread sees the query the first one stored.
        synchronized (this) {
            if (patient_InsurancesQuery == null) {
                QueryBuilder<Insurance> queryBuilder = queryBuilder();
                // eq(null) only reserves a placeholder; it becomes parameter 0, which each call
                // fills with the real patient id.
                queryBuilder.where(Properties.PatientId.eq(null));
                patient_InsurancesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy, so setting the parameter here does not
        // interfere with other threads using the shared query.
        Query<Insurance> query = patient_InsurancesQuery.forCurrentThread();
        query.setParameter(0, patientId);
        // Runs the query and returns all matching insurances, or an empty list when none match.
        return query.list();
    }

}
