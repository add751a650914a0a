/*
 * Maps PatientServiceItem rows, each an id plus a sectionId and a patientId, to the
 * PATIENT_SERVICE_ITEM table for greenDAO's AbstractDao, which calls these methods to bind
 * statements and rebuild objects from cursors. Properties, createTable, bindValues and readEntity
 * share the column order id, sectionId, patientId, so a column change has to be made in all of
 * them. The DAO keeps no session field and overrides no attachEntity, so entities get no relation
 * links or update() of their own.
 */
package de.miratix.dataaccess.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PATIENT_SERVICE_ITEM".
 */
public class PatientServiceItemDao extends AbstractDao<PatientServiceItem, Long> {

    public static final String TABLENAME = "PATIENT_SERVICE_ITEM";

    /**
     * Properties of entity PatientServiceItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are column positions: each is bound at ordinal + 1 and read at offset +
         * ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SectionId = new Property(1, Long.class, "sectionId", false, "SECTION_ID");
        public final static Property PatientId = new Property(2, Long.class, "patientId", false, "PATIENT_ID");
    }

    public PatientServiceItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There is no UNIQUE constraint, so the same sectionId and patientId pair can be stored
        // any number of times. _id is an INTEGER PRIMARY KEY, so it is the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"PATIENT_SERVICE_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SECTION_ID\" INTEGER," + // 1: sectionId
                "\"PATIENT_ID\" INTEGER);"); // 2: patientId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PATIENT_SERVICE_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PatientServiceItem entity) {
        // Null fields are skipped rather than bound, so clearing the reused statement first is
        // what makes them NULL instead of keeping the previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the next AUTOINCREMENT
        // key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindLong(2, sectionId);
        }

        Long patientId = entity.getPatientId();
        if (patientId != null) {
            stmt.bindLong(3, patientId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PatientServiceItem entity) {
        // Same mapping as the DatabaseStatement overload, for the SQLiteStatement path; both must
        // change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindLong(2, sectionId);
        }

        Long patientId = entity.getPatientId();
        if (patientId != null) {
            stmt.bindLong(3, patientId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, and the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PatientServiceItem readEntity(Cursor cursor, int offset) {
        // isNull is checked first because getLong cannot return null, so a NULL sectionId would
        // otherwise come back as a number.
        PatientServiceItem entity = new PatientServiceItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // sectionId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // patientId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PatientServiceItem entity, int offset) {
        // Refills an existing object in place with the same mapping as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSectionId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPatientId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(PatientServiceItem entity, long rowId) {
        // rowId is the value SQLite stored in _id, since that column is the rowid; it becomes the
        // entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PatientServiceItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PatientServiceItem entity) {
        // Unlike getKey, this reads entity directly, so entity must be non-null; a null id means
        // the row has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
