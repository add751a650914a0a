/*
 * Maps Special entities to the SQLite table SPECIAL through greenDAO's AbstractDao. createTable
 * and dropTable manage the nine-column schema, the bindValues overloads write an entity into
 * statement parameters, and readKey and readEntity turn a cursor row back into a key or an entity.
 * Properties ordinals, the CREATE TABLE column order, the bind indexes (ordinal plus one) and the
 * cursor offsets (offset plus ordinal) follow one layout, so a field change must touch all four.
 * After an insert, updateKeyAfterInsert stores the new row id in the entity.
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
 * DAO for table "SPECIAL".
 */
public class SpecialDao extends AbstractDao<Special, Long> {

    public static final String TABLENAME = "SPECIAL";

    /**
     * Properties of entity Special.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal must match the column position used in createTable and readEntity, and Id
         * maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Self = new Property(1, String.class, "self", false, "SELF");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Longitude = new Property(3, Double.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(4, Double.class, "latitude", false, "LATITUDE");
        public final static Property Street = new Property(5, String.class, "street", false, "STREET");
        public final static Property Zip = new Property(6, String.class, "zip", false, "ZIP");
        public final static Property City = new Property(7, String.class, "city", false, "CITY");
        public final static Property Notice = new Property(8, String.class, "notice", false, "NOTICE");
    }

    /**
     * Kept so attachEntity can hand it to each Special this DAO attaches.
     */
    private DaoSession daoSession;

    public SpecialDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads "CREATE TABLE IF NOT EXISTS", so running it on
        // an existing database does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY without AUTOINCREMENT, so in SQLite it is the rowid: a null
        // id on insert lets SQLite pick one, and ids of deleted rows may be reused.
        db.execSQL("CREATE TABLE " + constraint + "\"SPECIAL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SELF\" TEXT," + // 1: self
                "\"NAME\" TEXT," + // 2: name
                "\"LONGITUDE\" REAL," + // 3: longitude
                "\"LATITUDE\" REAL," + // 4: latitude
                "\"STREET\" TEXT," + // 5: street
                "\"ZIP\" TEXT," + // 6: zip
                "\"CITY\" TEXT," + // 7: city
                "\"NOTICE\" TEXT);"); // 8: notice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPECIAL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Special entity) {
        // After clearing, every parameter not bound below is NULL, so null fields are stored as
        // NULL and no value from an earlier bind carries over.
        stmt.clearBindings();

        // Parameter indexes are 1-based, one more than the ordinal: id (ordinal 0) goes to
        // parameter 1, notice (ordinal 8) to parameter 9.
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

        // A null coordinate stays NULL in the row instead of becoming 0.0.
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(4, longitude);
        }

        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(5, latitude);
        }

        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(6, street);
        }

        String zip = entity.getZip();
        if (zip != null) {
            stmt.bindString(7, zip);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(8, city);
        }

        String notice = entity.getNotice();
        if (notice != null) {
            stmt.bindString(9, notice);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload for the platform SQLiteStatement type; both
     * must keep identical indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Special entity) {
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

        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(4, longitude);
        }

        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(5, latitude);
        }

        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(6, street);
        }

        String zip = entity.getZip();
        if (zip != null) {
            stmt.bindString(7, zip);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(8, city);
        }

        String notice = entity.getNotice();
        if (notice != null) {
            stmt.bindString(9, notice);
        }
    }

    /**
     * Runs the base attach step first, then passes this DAO's session to the entity.
     */
    @Override
    protected final void attachEntity(Special entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; a NULL key column yields
        // null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Special readEntity(Cursor cursor, int offset) {
        // Column i is read at offset + i in Properties order, e.g. with offset 0 longitude comes
        // from column 3 and notice from column 8; NULL columns become null fields.
        Special entity = new Special( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // self
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // longitude
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // latitude
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // street
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zip
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // city
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // notice
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Special entity, int offset) {
        // Overwrites every field of an existing entity using the same layout as the constructing
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSelf(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLongitude(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setLatitude(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setStreet(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZip(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCity(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNotice(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(Special entity, long rowId) {
        // Because "_id" aliases the rowid, rowId is the stored key; a Special inserted with a null
        // id that lands in row 42 ends with id 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Special entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Special entity) {
        // entity must be non-null here; true once an id is set, for instance by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on SPECIAL rows.
        return true;
    }

}
