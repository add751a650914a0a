/*
 * Maps MissionPeriod objects to rows of the MISSION_PERIOD table for greenDAO's AbstractDao, which
 * makes the calls into this class. The Properties ordinals, the column order in createTable, the
 * bind indexes in both bindValues overloads and the cursor offsets in both readEntity overloads
 * all follow one column order. A column that is added or moved must therefore change in all of
 * them together. Writes go from the entity through bindValues to SQLite, reads go from a cursor
 * through readEntity, and the key is written back after an insert.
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
 * DAO for table "MISSION_PERIOD".
 */
public class MissionPeriodDao extends AbstractDao<MissionPeriod, Long> {

    public static final String TABLENAME = "MISSION_PERIOD";

    /**
     * Properties of entity MissionPeriod.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position: a column is bound at ordinal plus one, because
         * statement parameters count from 1, and read at cursor offset plus ordinal, so Name with
         * ordinal 1 binds at 2 and reads at offset + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Color = new Property(2, String.class, "color", false, "COLOR");
        public final static Property To24h = new Property(3, boolean.class, "to24h", false, "TO24H");
        /**
         * ORDER is an SQL keyword, so this column name works only because createTable wraps every
         * identifier in double quotes.
         */
        public final static Property Order = new Property(4, int.class, "order", false, "ORDER");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
        public final static Property Self = new Property(6, String.class, "self", false, "SELF");
        public final static Property Comment = new Property(7, String.class, "comment", false, "COMMENT");
    }

    public MissionPeriodDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false it fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" as INTEGER PRIMARY KEY aliases SQLite's rowid, so a row inserted without an id
        // gets one assigned; TO24H, ORDER and STATUS are NOT NULL because their Java fields are
        // primitives.
        db.execSQL("CREATE TABLE " + constraint + "\"MISSION_PERIOD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"COLOR\" TEXT," + // 2: color
                "\"TO24H\" INTEGER NOT NULL ," + // 3: to24h
                "\"ORDER\" INTEGER NOT NULL ," + // 4: order
                "\"STATUS\" INTEGER NOT NULL ," + // 5: status
                "\"SELF\" TEXT," + // 6: self
                "\"COMMENT\" TEXT);"); // 7: comment
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MISSION_PERIOD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MissionPeriod entity) {
        // A reused statement keeps earlier bindings, and a null field below skips its bind, so
        // clearing first is what makes that parameter NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }
        // Booleans are stored as 1 or 0, which readEntity turns back with getShort(...) != 0.
        stmt.bindLong(4, entity.getTo24h() ? 1L: 0L);
        stmt.bindLong(5, entity.getOrder());
        stmt.bindLong(6, entity.getStatus());

        String self = entity.getSelf();
        if (self != null) {
            stmt.bindString(7, self);
        }

        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(8, comment);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MissionPeriod entity) {
        // Same binding as the DatabaseStatement overload but for Android's own statement type; the
        // two must stay identical column for column.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }
        stmt.bindLong(4, entity.getTo24h() ? 1L: 0L);
        stmt.bindLong(5, entity.getOrder());
        stmt.bindLong(6, entity.getStatus());

        String self = entity.getSelf();
        if (self != null) {
            stmt.bindString(7, self);
        }

        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(8, comment);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the row, which is past 0 when a query
        // selects other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MissionPeriod readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull first, so a NULL id comes back as null rather
        // than as the 0 that getLong would return.
        MissionPeriod entity = new MissionPeriod( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // color
            cursor.getShort(offset + 3) != 0, // to24h
            cursor.getInt(offset + 4), // order
            cursor.getInt(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // self
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // comment
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MissionPeriod entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTo24h(cursor.getShort(offset + 3) != 0);
        entity.setOrder(cursor.getInt(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setSelf(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setComment(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(MissionPeriod entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the rowid SQLite assigned is the new _id; copying it
        // into the entity lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MissionPeriod entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MissionPeriod entity) {
        // Unlike getKey this calls a method on the entity, so a null argument throws
        // NullPointerException; an entity with no id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
