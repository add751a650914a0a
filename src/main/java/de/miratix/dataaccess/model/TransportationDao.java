/*
 * Maps Transportation objects to rows of the TRANSPORTATION table and back, on top of greenDAO's
 * AbstractDao. The column order in Properties (id, self, name, licensePlate) fixes several things
 * at once: the schema in createTable, the 1-based parameter positions in both bindValues
 * overloads, and the 0-based cursor offsets in both readEntity methods. All of these must change
 * together. After an insert, updateKeyAfterInsert copies the SQLite row id back into the entity.
 * From then on, getKey and hasKey report that id to the base class.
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
 * DAO for table "TRANSPORTATION".
 */
public class TransportationDao extends AbstractDao<Transportation, Long> {

    /**
     * Must match the name quoted in createTable and dropTable, which spell it out rather than use
     * this constant.
     */
    public static final String TABLENAME = "TRANSPORTATION";

    /**
     * Properties of entity Transportation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark the primary key, stored in the "_id" column. Each
         * ordinal is also the offset readEntity adds to the cursor position.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Self = new Property(1, String.class, "self", false, "SELF");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property LicensePlate = new Property(3, String.class, "licensePlate", false, "LICENSE_PLATE");
    }

    public TransportationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" declared INTEGER PRIMARY KEY aliases SQLite's rowid, so a row inserted with a null
        // id gets a fresh one assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"TRANSPORTATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SELF\" TEXT," + // 1: self
                "\"NAME\" TEXT," + // 2: name
                "\"LICENSE_PLATE\" TEXT);"); // 3: licensePlate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRANSPORTATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Transportation entity) {
        // Resetting all parameters to NULL first means a null field skipped below is stored as
        // NULL. Otherwise a reused statement would keep the value of the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based: position = property ordinal + 1, so id is 1 and
            // licensePlate is 4.
            stmt.bindLong(1, id);
        }

        String self = entity.getSelf();
        if (self != null) {
            stmt.bindString(2, self);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String licensePlate = entity.getLicensePlate();
        if (licensePlate != null) {
            stmt.bindString(4, licensePlate);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement; keep both overloads in step with each other
     * and with the schema.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Transportation entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String self = entity.getSelf();
        if (self != null) {
            stmt.bindString(2, self);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String licensePlate = entity.getLicensePlate();
        if (licensePlate != null) {
            stmt.bindString(4, licensePlate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; with offset 0 the key is
        // column 0. A NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Transportation readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so SQL NULL becomes Java null instead of
        // whatever getLong or getString return for NULL.
        Transportation entity = new Transportation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // self
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // licensePlate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Transportation entity, int offset) {
        // Refreshes an existing instance in place, reading the same offsets as the constructing
        // variant.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSelf(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLicensePlate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Transportation entity, long rowId) {
        // Example: inserting an entity with null id makes SQLite return row id 5; the entity's id
        // becomes 5 and 5 is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Transportation entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Transportation entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities are mutable through setters, which the three-argument readEntity relies on to
        // refresh them in place.
        return true;
    }

}
