/*
 * Maps User objects to rows of the USER table and back, on top of greenDAO's AbstractDao. The
 * seven properties, id first and then six text fields, fix several things at once: the column
 * order of createTable, the parameter positions 1 to 7 in both bindValues overloads, and the
 * cursor offsets 0 to 6 in both readEntity methods. Adding, removing or reordering a field
 * therefore means editing all of these in the same way. After an insert, updateKeyAfterInsert
 * writes the row id into the entity, and getKey and hasKey expose that id to the base class.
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
 * DAO for table "USER".
 */
public class UserDao extends AbstractDao<User, Long> {

    /**
     * Must equal the table name quoted in createTable and dropTable, which repeat it literally.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set maps id to "_id"; the ordinals 0 to 6 are the
         * cursor offsets used by readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sign = new Property(1, String.class, "sign", false, "SIGN");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * Stored in a plain TEXT column exactly as held in the entity; no transformation happens
         * in this DAO.
         */
        public final static Property PasswordHash = new Property(3, String.class, "passwordHash", false, "PASSWORD_HASH");
        public final static Property TourListLink = new Property(4, String.class, "tourListLink", false, "TOUR_LIST_LINK");
        public final static Property PatientListLink = new Property(5, String.class, "patientListLink", false, "PATIENT_LIST_LINK");
        public final static Property SpecialListLink = new Property(6, String.class, "specialListLink", false, "SPECIAL_LIST_LINK");
    }

    /**
     * Both arguments go straight to AbstractDao, which holds the table configuration and the
     * session.
     */
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left untouched instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes "_id" the SQLite rowid, so a null id on insert lets SQLite
        // choose the key.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SIGN\" TEXT," + // 1: sign
                "\"NAME\" TEXT," + // 2: name
                "\"PASSWORD_HASH\" TEXT," + // 3: passwordHash
                "\"TOUR_LIST_LINK\" TEXT," + // 4: tourListLink
                "\"PATIENT_LIST_LINK\" TEXT," + // 5: patientListLink
                "\"SPECIAL_LIST_LINK\" TEXT);"); // 6: specialListLink
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists this throws when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // All seven parameters start as NULL, so each null field skipped below is written as NULL.
        // Otherwise a reused statement would keep the value from the previous user.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Position equals ordinal + 1: id is 1, sign 2, and so on up to specialListLink at 7.
            stmt.bindLong(1, id);
        }

        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(2, sign);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String passwordHash = entity.getPasswordHash();
        if (passwordHash != null) {
            // A null hash is left unbound and so stored as NULL, like every other text field here.
            stmt.bindString(4, passwordHash);
        }

        String tourListLink = entity.getTourListLink();
        if (tourListLink != null) {
            stmt.bindString(5, tourListLink);
        }

        String patientListLink = entity.getPatientListLink();
        if (patientListLink != null) {
            stmt.bindString(6, patientListLink);
        }

        String specialListLink = entity.getSpecialListLink();
        if (specialListLink != null) {
            stmt.bindString(7, specialListLink);
        }
    }

    /**
     * Identical logic for the platform SQLiteStatement; both overloads must bind the same
     * positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(2, sign);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String passwordHash = entity.getPasswordHash();
        if (passwordHash != null) {
            stmt.bindString(4, passwordHash);
        }

        String tourListLink = entity.getTourListLink();
        if (tourListLink != null) {
            stmt.bindString(5, tourListLink);
        }

        String patientListLink = entity.getPatientListLink();
        if (patientListLink != null) {
            stmt.bindString(6, patientListLink);
        }

        String specialListLink = entity.getSpecialListLink();
        if (specialListLink != null) {
            stmt.bindString(7, specialListLink);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor row, which lets the entity's
        // columns sit after others in a wider result. A NULL id column yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Each value is guarded by isNull so that SQL NULL stays Java null rather than depending
        // on what the getter returns for NULL.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sign
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // passwordHash
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tourListLink
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // patientListLink
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // specialListLink
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Fills an existing User in place from the same offsets as the constructing readEntity;
        // every field is overwritten, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSign(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPasswordHash(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTourListLink(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPatientListLink(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSpecialListLink(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Example: an insert with no id returns row id 12; the entity's id becomes 12 and 12 is
        // the key reported back.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // True once the id is set, either by the caller before insert or by updateKeyAfterInsert
        // after it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Users have setters, which lets the three-argument readEntity refresh them in place.
        return true;
    }

}
