/*
 * Maps Mission objects to the 13-column MISSION table for greenDAO's AbstractDao. Writing goes
 * through the two bindValues methods, which turn nullable numbers into longs and Date fields into
 * millisecond counts, and reading goes through readKey and the two readEntity methods, which
 * reverse that mapping. Unlike the plain DAOs, it keeps the DaoSession and hands it to each loaded
 * Mission in attachEntity, which Mission's lazy getters for scheduled, patient, special,
 * missionPeriod and services need. _queryTour_Missions returns the missions whose TOUR_ID equals a
 * given tour id, through a query built once and cached.
 */
package de.miratix.dataaccess.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "MISSION".
 */
public class MissionDao extends AbstractDao<Mission, Long> {

    public static final String TABLENAME = "MISSION";

    /**
     * Properties of entity Mission.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal of each property is its cursor column and its bind index minus one; these 13
         * ordinals must stay in the same order as the CREATE TABLE columns and both bindValues
         * methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property Self = new Property(2, String.class, "self", false, "SELF");
        public final static Property SortRanking = new Property(3, Integer.class, "sortRanking", false, "SORT_RANKING");
        /**
         * Start and Stop are Date properties but are stored as INTEGER millisecond counts.
         */
        public final static Property Start = new Property(4, Date.class, "start", false, "START");
        public final static Property Stop = new Property(5, Date.class, "stop", false, "STOP");
        public final static Property Notice = new Property(6, String.class, "notice", false, "NOTICE");
        public final static Property ScheduledId = new Property(7, Long.class, "scheduledId", false, "SCHEDULED_ID");
        public final static Property MissionPeriodId = new Property(8, Long.class, "missionPeriodId", false, "MISSION_PERIOD_ID");
        /**
         * Type is an Integer stored as INTEGER and read back with getInt.
         */
        public final static Property Type = new Property(9, Integer.class, "type", false, "TYPE");
        public final static Property PatientId = new Property(10, Long.class, "patientId", false, "PATIENT_ID");
        public final static Property SpecialId = new Property(11, Long.class, "specialId", false, "SPECIAL_ID");
        public final static Property TourId = new Property(12, Long.class, "tourId", false, "TOUR_ID");
    }

    /**
     * Kept so attachEntity can pass it to each loaded Mission; without it Mission's relation
     * getters throw DaoException.
     */
    private DaoSession daoSession;

    /**
     * Built on first use by _queryTour_Missions and reused afterwards.
     */
    private Query<Mission> tour_MissionsQuery;

    public MissionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is inserted only when ifNotExists is true; otherwise the CREATE fails on
        // an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id here is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may give a new row the
        // id of a deleted row that had the highest id.
        db.execSQL("CREATE TABLE " + constraint + "\"MISSION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UUID\" TEXT," + // 1: uuid
                "\"SELF\" TEXT," + // 2: self
                "\"SORT_RANKING\" INTEGER," + // 3: sortRanking
                "\"START\" INTEGER," + // 4: start
                "\"STOP\" INTEGER," + // 5: stop
                "\"NOTICE\" TEXT," + // 6: notice
                "\"SCHEDULED_ID\" INTEGER," + // 7: scheduledId
                "\"MISSION_PERIOD_ID\" INTEGER," + // 8: missionPeriodId
                "\"TYPE\" INTEGER," + // 9: type
                "\"PATIENT_ID\" INTEGER," + // 10: patientId
                "\"SPECIAL_ID\" INTEGER," + // 11: specialId
                "\"TOUR_ID\" INTEGER);"); // 12: tourId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS the DROP fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MISSION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Mission entity) {
        // Every slot starts as NULL, so any field skipped below because it is null stores NULL
        // rather than a value from an earlier binding.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL and SQLite assigns a row id, which updateKeyAfterInsert
            // copies back into the entity.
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

        Integer sortRanking = entity.getSortRanking();
        if (sortRanking != null) {
            // Integer values are widened to long for binding; readEntity narrows them back with
            // getInt.
            stmt.bindLong(4, sortRanking);
        }

        Date start = entity.getStart();
        if (start != null) {
            // Stored as milliseconds since the epoch: a start of new Date(1000) binds 1000, and
            // readEntity rebuilds it as new Date(1000).
            stmt.bindLong(5, start.getTime());
        }

        Date stop = entity.getStop();
        if (stop != null) {
            stmt.bindLong(6, stop.getTime());
        }

        String notice = entity.getNotice();
        if (notice != null) {
            stmt.bindString(7, notice);
        }

        Long scheduledId = entity.getScheduledId();
        if (scheduledId != null) {
            // The foreign-key ids in slots 8, 9, 11, 12 and 13 are the same values Mission's
            // to-one getters pass to load().
            stmt.bindLong(8, scheduledId);
        }

        Long missionPeriodId = entity.getMissionPeriodId();
        if (missionPeriodId != null) {
            stmt.bindLong(9, missionPeriodId);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(10, type);
        }

        Long patientId = entity.getPatientId();
        if (patientId != null) {
            stmt.bindLong(11, patientId);
        }

        Long specialId = entity.getSpecialId();
        if (specialId != null) {
            stmt.bindLong(12, specialId);
        }

        Long tourId = entity.getTourId();
        if (tourId != null) {
            // A null tourId stores NULL, so this mission is never returned by _queryTour_Missions.
            stmt.bindLong(13, tourId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Mission entity) {
        // Android SQLiteStatement twin of the method above; both must bind the same 13 slots in
        // the same order.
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

        Integer sortRanking = entity.getSortRanking();
        if (sortRanking != null) {
            stmt.bindLong(4, sortRanking);
        }

        Date start = entity.getStart();
        if (start != null) {
            stmt.bindLong(5, start.getTime());
        }

        Date stop = entity.getStop();
        if (stop != null) {
            stmt.bindLong(6, stop.getTime());
        }

        String notice = entity.getNotice();
        if (notice != null) {
            stmt.bindString(7, notice);
        }

        Long scheduledId = entity.getScheduledId();
        if (scheduledId != null) {
            stmt.bindLong(8, scheduledId);
        }

        Long missionPeriodId = entity.getMissionPeriodId();
        if (missionPeriodId != null) {
            stmt.bindLong(9, missionPeriodId);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(10, type);
        }

        Long patientId = entity.getPatientId();
        if (patientId != null) {
            stmt.bindLong(11, patientId);
        }

        Long specialId = entity.getSpecialId();
        if (specialId != null) {
            stmt.bindLong(12, specialId);
        }

        Long tourId = entity.getTourId();
        if (tourId != null) {
            stmt.bindLong(13, tourId);
        }
    }

    @Override
    protected final void attachEntity(Mission entity) {
        // The base class handles its own attachment first; the session is then set on the entity,
        // which also gives Mission its own DAO for update().
        super.attachEntity(entity);
        // Without this, getScheduled, getPatient, getSpecial, getMissionPeriod, getServices and
        // update on a loaded Mission would throw "Entity is detached from DAO context".
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Tests for NULL first, since getLong would report a NULL key as 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Mission readEntity(Cursor cursor, int offset) {
        // Arguments must follow the constructor's parameter order, which matches columns offset+0
        // to offset+12; a swapped pair of Long columns would compile but load the wrong ids.
        Mission entity = new Mission( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // self
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // sortRanking
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // start
            cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)), // stop
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // notice
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // scheduledId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // missionPeriodId
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // type
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // patientId
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // specialId
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // tourId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Mission entity, int offset) {
        // Refreshes an existing Mission in place with the same column mapping; it sets only the id
        // columns, so a relation object that is already cached is reloaded only when a getter sees
        // the id change.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSelf(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSortRanking(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setStart(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setStop(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
        entity.setNotice(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setScheduledId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setMissionPeriodId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setType(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setPatientId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setSpecialId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setTourId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(Mission entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the row id of the insert is the mission's id, so it
        // is written back into the entity and returned.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Mission entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Mission entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "missions" to-many relationship of Tour. */
    public List<Mission> _queryTour_Missions(Long tourId) {
        // Guards only the one-time build, so two threads cannot both create and store the query;
        // running it happens outside the lock.
        synchronized (this) {
            if (tour_MissionsQuery == null) {
                QueryBuilder<Mission> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.TourId.eq(null));
                tour_MissionsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance owned by the calling thread, so the parameter
        // set next cannot race with another thread's call.
        Query<Mission> query = tour_MissionsQuery.forCurrentThread();
        query.setParameter(0, tourId);
        // A null tourId compares TOUR_ID with NULL, which is never true in SQL, so the result is
        // an empty list.
        return query.list();
    }

}
