/*
 * Maps Tour entities to the TOUR table and back, with Properties ordinals, CREATE TABLE column
 * order, bind indexes and cursor offsets all following one nine-column layout. Date fields are
 * stored as INTEGER milliseconds and rebuilt as Date objects on read. attachEntity passes this
 * DAO's session to each Tour it attaches; Tour's relation getters for scheduled, transportation,
 * keys and missions, and its update method, use that session and throw DaoException when they need
 * it and none is set. updateKeyAfterInsert writes the new row id back into the entity.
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
 * DAO for table "TOUR".
 */
public class TourDao extends AbstractDao<Tour, Long> {

    public static final String TABLENAME = "TOUR";

    /**
     * Properties of entity Tour.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property Self = new Property(2, String.class, "self", false, "SELF");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        /**
         * Start, Stop and LastSync are Date properties stored in INTEGER columns as epoch
         * milliseconds.
         */
        public final static Property Start = new Property(4, Date.class, "start", false, "START");
        public final static Property Stop = new Property(5, Date.class, "stop", false, "STOP");
        public final static Property LastSync = new Property(6, Date.class, "lastSync", false, "LAST_SYNC");
        /**
         * ScheduledId and TransportationId are the join properties behind Tour's scheduled and
         * transportation to-one relations.
         */
        public final static Property ScheduledId = new Property(7, Long.class, "scheduledId", false, "SCHEDULED_ID");
        public final static Property TransportationId = new Property(8, Long.class, "transportationId", false, "TRANSPORTATION_ID");
    }

    /**
     * Held so attachEntity can pass it to each Tour, which derives its own TourDao from it.
     */
    private DaoSession daoSession;

    public TourDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY without AUTOINCREMENT, so it is the SQLite rowid and a null
        // id on insert lets SQLite choose one. SCHEDULED_ID and TRANSPORTATION_ID carry no
        // foreign-key constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"TOUR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UUID\" TEXT," + // 1: uuid
                "\"SELF\" TEXT," + // 2: self
                "\"NAME\" TEXT," + // 3: name
                "\"START\" INTEGER," + // 4: start
                "\"STOP\" INTEGER," + // 5: stop
                "\"LAST_SYNC\" INTEGER," + // 6: lastSync
                "\"SCHEDULED_ID\" INTEGER," + // 7: scheduledId
                "\"TRANSPORTATION_ID\" INTEGER);"); // 8: transportationId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOUR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Tour entity) {
        // After clearing, any parameter not bound below is NULL, so null fields are stored as NULL
        // and earlier values cannot carry over.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        String self = entity.getSelf();
        if (self != null) {
            stmt.bindString(3, self);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        Date start = entity.getStart();
        if (start != null) {
            // A Date is stored as its getTime millisecond count: a start 1500 ms after the epoch
            // is bound as 1500 and read back as new Date(1500).
            stmt.bindLong(5, start.getTime());
        }

        Date stop = entity.getStop();
        if (stop != null) {
            stmt.bindLong(6, stop.getTime());
        }

        Date lastSync = entity.getLastSync();
        if (lastSync != null) {
            stmt.bindLong(7, lastSync.getTime());
        }

        // Only the id is written; the related Scheduled row itself is not saved by this DAO.
        Long scheduledId = entity.getScheduledId();
        if (scheduledId != null) {
            stmt.bindLong(8, scheduledId);
        }

        Long transportationId = entity.getTransportationId();
        if (transportationId != null) {
            stmt.bindLong(9, transportationId);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload for SQLiteStatement; change both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Tour entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        String self = entity.getSelf();
        if (self != null) {
            stmt.bindString(3, self);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        Date start = entity.getStart();
        if (start != null) {
            stmt.bindLong(5, start.getTime());
        }

        Date stop = entity.getStop();
        if (stop != null) {
            stmt.bindLong(6, stop.getTime());
        }

        Date lastSync = entity.getLastSync();
        if (lastSync != null) {
            stmt.bindLong(7, lastSync.getTime());
        }

        Long scheduledId = entity.getScheduledId();
        if (scheduledId != null) {
            stmt.bindLong(8, scheduledId);
        }

        Long transportationId = entity.getTransportationId();
        if (transportationId != null) {
            stmt.bindLong(9, transportationId);
        }
    }

    @Override
    protected final void attachEntity(Tour entity) {
        super.attachEntity(entity);
        // Without this call a loaded Tour keeps a null daoSession and myDao, so its relation
        // getters and update throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Tour readEntity(Cursor cursor, int offset) {
        // Column i is read at offset + i; with offset 0, START is column 4 and TRANSPORTATION_ID
        // column 8. A NULL date column stays null instead of becoming the epoch.
        Tour entity = new Tour( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // self
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // start
            cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)), // stop
            cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)), // lastSync
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // scheduledId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // transportationId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Tour entity, int offset) {
        // Refreshes a Tour in place. Its cached keys and missions lists are not cleared, but the
        // to-one getters reload once scheduledId or transportationId differs from the key they
        // last resolved.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSelf(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStart(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setStop(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
        entity.setLastSync(cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)));
        entity.setScheduledId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setTransportationId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(Tour entity, long rowId) {
        // rowId is the stored "_id", since that column aliases the rowid; the Tour's keys and
        // missions queries then use this id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Tour entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Tour entity) {
        // entity must be non-null; true once an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates, which Tour.update relies on.
        return true;
    }

}
