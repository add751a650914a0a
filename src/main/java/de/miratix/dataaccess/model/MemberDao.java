/*
 * Maps Member objects to the MEMBER table for greenDAO's AbstractDao. The bindValues pair writes
 * the five fields into statement slots 1 to 5, and readKey and the two readEntity methods read
 * them back from cursor columns offset+0 to offset+4. Null fields become SQL NULL on write and
 * null again on read. _queryPatient_Members returns the members whose PATIENT_ID equals a given
 * patient id, using a query built on first use and cached in a field.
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
 * DAO for table "MEMBER".
 */
public class MemberDao extends AbstractDao<Member, Long> {

    public static final String TABLENAME = "MEMBER";

    /**
     * Properties of entity Member.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps to cursor column 0 and bind index 1; true makes it the primary key stored
         * as "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Type, Name and Number are all TEXT at ordinals 1 to 3, so their bind indexes are 2 to 4.
         */
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Number = new Property(3, String.class, "number", false, "NUMBER");
        /**
         * Ordinal 4 is the last column: cursor column offset+4 and bind index 5.
         */
        public final static Property PatientId = new Property(4, Long.class, "patientId", false, "PATIENT_ID");
    }

    /**
     * Stays null until the first patient lookup builds it.
     */
    private Query<Member> patient_MembersQuery;

    /**
     * Unlike a DAO that keeps its session, this one only passes it to AbstractDao and attaches
     * nothing to the entities it loads.
     */
    public MemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating an existing
        // table raises an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MEMBER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"NAME\" TEXT," + // 2: name
                "\"NUMBER\" TEXT," + // 3: number
                "\"PATIENT_ID\" INTEGER);"); // 4: patientId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMBER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Member entity) {
        // Every slot starts as NULL, so a null field that is skipped below cannot keep a value
        // left over from an earlier binding.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // When id is null the slot stays NULL and SQLite assigns the next AUTOINCREMENT id,
            // which updateKeyAfterInsert writes back.
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            // Each string is bound only when non-null; an empty string is still bound and stored
            // as an empty value, not NULL.
            stmt.bindString(2, type);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(4, number);
        }

        Long patientId = entity.getPatientId();
        if (patientId != null) {
            // A null patientId stores NULL, so that member is never returned by
            // _queryPatient_Members.
            stmt.bindLong(5, patientId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Member entity) {
        // Same slot layout as the DatabaseStatement version above; a column added to one must be
        // added to both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(4, number);
        }

        Long patientId = entity.getPatientId();
        if (patientId != null) {
            stmt.bindLong(5, patientId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks for NULL first because getLong would turn a NULL key into 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Member readEntity(Cursor cursor, int offset) {
        // Column order must match the constructor's argument order: id, type, name, number,
        // patientId.
        Member entity = new Member( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // number
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // patientId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Member entity, int offset) {
        // Overwrites the fields of an existing Member instead of creating a new one, with the same
        // NULL-to-null mapping as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPatientId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Member entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the SQLite row id returned by the insert is the member's
        // id; an insert with a null id when the highest id ever used is 12 sets id to 13.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Member entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Member entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "members" to-many relationship of Patient. */
    public List<Member> _queryPatient_Members(Long patientId) {
        // The lock covers only the lazy build, so concurrent first calls cannot each create and
        // store a query.
        synchronized (this) {
            if (patient_MembersQuery == null) {
                QueryBuilder<Member> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PatientId.eq(null));
                patient_MembersQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance owned by the calling thread, so the parameter set
        // next does not leak into another thread's call.
        Query<Member> query = patient_MembersQuery.forCurrentThread();
        query.setParameter(0, patientId);
        // Binding a null patientId compares PATIENT_ID with NULL, which is never true in SQL, so
        // the list is empty.
        return query.list();
    }

}
