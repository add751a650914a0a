/*
 * Maps Scheduled objects to rows of the SCHEDULED table for greenDAO's AbstractDao, which calls
 * these methods while inserting, loading and refreshing. The two bindValues overloads write an
 * entity's fields into statement parameters 1 to 3, readEntity copies a cursor row back, and both
 * follow the column order declared in Properties. After an insert, updateKeyAfterInsert stores the
 * new row id on the entity, so getKey and hasKey see it from then on.
 */
package de.miratix.dataaccess.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SCHEDULED".
 */
public class ScheduledDao extends AbstractDao<Scheduled, Long> {

    public static final String TABLENAME = "SCHEDULED";

    /**
     * Properties of entity Scheduled.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column index: bindValues uses ordinal plus one as the parameter
         * index and readEntity reads offset plus ordinal, so reordering here means changing
         * createTable and both of those too.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Begin = new Property(1, Date.class, "begin", false, "BEGIN");
        public final static Property Duration = new Property(2, Long.class, "duration", false, "DURATION");
    }

    public ScheduledDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SCHEDULED\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BEGIN\" INTEGER," + // 1: begin
                "\"DURATION\" INTEGER);"); // 2: duration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHEDULED\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Scheduled entity) {
        // Drops values bound for an earlier entity, so a null field below leaves its parameter
        // unbound and is written as SQL NULL instead of an old value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Date begin = entity.getBegin();
        if (begin != null) {
            // Stores the Date as milliseconds since the epoch; a Date of 90000 ms becomes BEGIN =
            // 90000, and readEntity turns it back with new Date(90000).
            stmt.bindLong(2, begin.getTime());
        }

        Long duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(3, duration);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Scheduled entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Date begin = entity.getBegin();
        if (begin != null) {
            stmt.bindLong(2, begin.getTime());
        }

        Long duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(3, duration);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Scheduled readEntity(Cursor cursor, int offset) {
        // The isNull checks keep NULL columns as null fields rather than turning them into
        // numbers.
        Scheduled entity = new Scheduled( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)), // begin
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // duration
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Scheduled entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBegin(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setDuration(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Scheduled entity, long rowId) {
        // An INTEGER PRIMARY KEY column is SQLite's rowid, so rowId equals the new _id; storing it
        // lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Scheduled entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Scheduled entity) {
        // A Scheduled built without an id reports no key until updateKeyAfterInsert sets one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
