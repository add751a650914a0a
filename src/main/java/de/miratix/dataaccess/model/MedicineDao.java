/*
 * Maps Medicine objects to the two-column MEDICINE table for greenDAO's AbstractDao: bindValues
 * writes id and patientId into a statement, and readKey/readEntity rebuild objects from a cursor
 * row starting at a given column offset. _queryPatient_Medicines returns the medicines whose
 * PATIENT_ID equals a patient id, through a query built once and cached.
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
 * DAO for table "MEDICINE".
 */
public class MedicineDao extends AbstractDao<Medicine, Long> {

    public static final String TABLENAME = "MEDICINE";

    /**
     * Properties of entity Medicine.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is cursor column 0 and bind index 1; true marks it as the key column named
         * "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 means cursor column 1 and bind index 2, matching the CREATE TABLE order below.
         */
        public final static Property PatientId = new Property(1, Long.class, "patientId", false, "PATIENT_ID");
    }

    /**
     * Created lazily by _queryPatient_Medicines and kept for the DAO's lifetime.
     */
    private Query<Medicine> patient_MedicinesQuery;

    public MedicineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so creating an existing table is skipped rather than
        // raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MEDICINE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PATIENT_ID\" INTEGER);"); // 1: patientId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEDICINE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Medicine entity) {
        // Resets every slot to NULL first, so a field skipped because it is null cannot keep a
        // value from an earlier binding.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Leaving id unbound lets SQLite generate it from the AUTOINCREMENT primary key.
            stmt.bindLong(1, id);
        }

        Long patientId = entity.getPatientId();
        if (patientId != null) {
            // A null patientId leaves the column NULL, and such a row is never returned by the
            // patient lookup below.
            stmt.bindLong(2, patientId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Medicine entity) {
        // Android SQLiteStatement counterpart of the method above; both must bind the same slots.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long patientId = entity.getPatientId();
        if (patientId != null) {
            stmt.bindLong(2, patientId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL instead of the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Medicine readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow cursor columns offset+0 and offset+1: id, then patientId.
        Medicine entity = new Medicine( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // patientId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Medicine entity, int offset) {
        // In-place variant: overwrites the fields of an existing Medicine from the same columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPatientId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(Medicine entity, long rowId) {
        // The SQLite row id of the new row is the _id value, so it is written back into the entity
        // and returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Medicine entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Medicine entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "medicines" to-many relationship of Patient. */
    public List<Medicine> _queryPatient_Medicines(Long patientId) {
        // Guards the one-time build so concurrent first calls cannot each create and store a
        // query.
        synchronized (this) {
            if (patient_MedicinesQuery == null) {
                QueryBuilder<Medicine> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PatientId.eq(null));
                patient_MedicinesQuery = queryBuilder.build();
            }
        }
        // Each thread works on its own instance, so the parameter set next stays private to this
        // call.
        Query<Medicine> query = patient_MedicinesQuery.forCurrentThread();
        query.setParameter(0, patientId);
        // A null patientId is bound as NULL, which no row equals in SQL, so the list comes back
        // empty.
        return query.list();
    }

}
