/*
 * Maps Contact objects to rows of the CONTACT table through greenDAO. The Properties ordinals, the
 * column order in createTable, the 1-based bind indices and the cursor offsets all follow the same
 * order: id, name, number, patientId. A column that is added or moved must change in each of those
 * places. Writes go through the two bindValues overloads and reads through readKey and readEntity,
 * and after an insert the new row id is copied back into the entity. Patient's contacts list is
 * filled through _queryPatient_Contacts, which reuses one prepared query on PATIENT_ID.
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
 * DAO for table "CONTACT".
 */
public class ContactDao extends AbstractDao<Contact, Long> {

    public static final String TABLENAME = "CONTACT";

    /**
     * Properties of entity Contact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, kept in the "_id" column; each ordinal is that field's
         * cursor position counted from the read offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Number = new Property(2, String.class, "number", false, "NUMBER");
        public final static Property PatientId = new Property(3, Long.class, "patientId", false, "PATIENT_ID");
    }

    /**
     * Built on first use and then shared by all callers, while each thread runs its own copy taken
     * from forCurrentThread.
     */
    private Query<Contact> patient_ContactsQuery;

    public ContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists an existing table is left alone; without it, creating the table a
        // second time makes the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows; PATIENT_ID is a plain
        // integer with no foreign-key constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"NUMBER\" TEXT," + // 2: number
                "\"PATIENT_ID\" INTEGER);"); // 3: patientId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Contact entity) {
        // Cleared first so that a null field, which is skipped below, is written as SQL NULL
        // rather than the value left bound from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indices start at 1, so index 1 holds column 0 (id) and index 4 holds column 3
            // (patientId).
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(3, number);
        }

        Long patientId = entity.getPatientId();
        if (patientId != null) {
            stmt.bindLong(4, patientId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Contact entity) {
        // Same binding as the DatabaseStatement overload, for a raw SQLiteStatement; both must
        // keep the same order.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(3, number);
        }

        Long patientId = entity.getPatientId();
        if (patientId != null) {
            stmt.bindLong(4, patientId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the same reader also works
        // on rows joined with other tables.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Contact readEntity(Cursor cursor, int offset) {
        Contact entity = new Contact( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // number
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // patientId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Contact entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor call
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPatientId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Contact entity, long rowId) {
        // The row id SQLite assigned becomes the entity's id, so a later update or delete of this
        // object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Contact entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Contact entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update existing CONTACT rows by key.
        return true;
    }

    /** Internal query to resolve the "contacts" to-many relationship of Patient. */
    public List<Contact> _queryPatient_Contacts(Long patientId) {
        synchronized (this) {
            // The query is built once with a null placeholder, inside the lock so two threads
            // cannot both build it.
            if (patient_ContactsQuery == null) {
                QueryBuilder<Contact> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PatientId.eq(null));
                patient_ContactsQuery = queryBuilder.build();
            }
        }
        Query<Contact> query = patient_ContactsQuery.forCurrentThread();
        // Parameter 0 is the PATIENT_ID placeholder; setting it on the per-thread copy leaves the
        // queries of other threads untouched.
        query.setParameter(0, patientId);
        return query.list();
    }

}
