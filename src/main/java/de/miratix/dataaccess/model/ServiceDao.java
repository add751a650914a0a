/*
 * Maps Service objects to the SERVICE table for greenDAO and resolves the list of services
 * belonging to a mission. The bindValues overloads write the eight fields into parameters 1 to 8
 * in Properties order, and readEntity rebuilds a Service from a cursor row. attachEntity hands the
 * session to each entity it is called with, so that entity's getService can load its ServiceItem.
 * _queryMission_Services builds one shared query on MISSION_ID on first use and reruns it on each
 * call with a new mission id.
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
 * DAO for table "SERVICE".
 */
public class ServiceDao extends AbstractDao<Service, Long> {

    public static final String TABLENAME = "SERVICE";

    /**
     * Properties of entity Service.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals match the column order in createTable, the bind indexes (ordinal + 1) and the
         * cursor reads (offset + ordinal); SetByUser is a primitive boolean, so its column is NOT
         * NULL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Self = new Property(1, String.class, "self", false, "SELF");
        public final static Property MissionId = new Property(2, Long.class, "missionId", false, "MISSION_ID");
        public final static Property AmountScheduled = new Property(3, Float.class, "amountScheduled", false, "AMOUNT_SCHEDULED");
        public final static Property Amount = new Property(4, Float.class, "amount", false, "AMOUNT");
        public final static Property IsCkecked = new Property(5, Boolean.class, "isCkecked", false, "IS_CKECKED");
        public final static Property SetByUser = new Property(6, boolean.class, "setByUser", false, "SET_BY_USER");
        public final static Property ServiceItemId = new Property(7, Long.class, "serviceItemId", false, "SERVICE_ITEM_ID");
    }

    private DaoSession daoSession;

    /**
     * Built once by _queryMission_Services while holding the lock on this DAO, then reused for
     * every mission id.
     */
    private Query<Service> mission_ServicesQuery;

    public ServiceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept here because attachEntity passes it on to each entity.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SERVICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SELF\" TEXT," + // 1: self
                "\"MISSION_ID\" INTEGER," + // 2: missionId
                "\"AMOUNT_SCHEDULED\" REAL," + // 3: amountScheduled
                "\"AMOUNT\" REAL," + // 4: amount
                "\"IS_CKECKED\" INTEGER," + // 5: isCkecked
                "\"SET_BY_USER\" INTEGER NOT NULL ," + // 6: setByUser
                "\"SERVICE_ITEM_ID\" INTEGER);"); // 7: serviceItemId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Service entity) {
        // Removes values bound for a previous entity, so each null field below stays unbound and
        // is stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String self = entity.getSelf();
        if (self != null) {
            stmt.bindString(2, self);
        }

        Long missionId = entity.getMissionId();
        if (missionId != null) {
            stmt.bindLong(3, missionId);
        }

        Float amountScheduled = entity.getAmountScheduled();
        if (amountScheduled != null) {
            // The Float is widened to double for binding and stored in a REAL column; 2.5f goes in
            // as 2.5 and readEntity reads it back with getFloat as 2.5f.
            stmt.bindDouble(4, amountScheduled);
        }

        Float amount = entity.getAmount();
        if (amount != null) {
            stmt.bindDouble(5, amount);
        }

        Boolean isCkecked = entity.getIsCkecked();
        if (isCkecked != null) {
            // The nullable Boolean has three stored states: true as 1, false as 0 and null as
            // NULL.
            stmt.bindLong(6, isCkecked ? 1L: 0L);
        }
        // Always bound because setByUser is a primitive and its column is NOT NULL; false is
        // written as 0.
        stmt.bindLong(7, entity.getSetByUser() ? 1L: 0L);

        Long serviceItemId = entity.getServiceItemId();
        if (serviceItemId != null) {
            stmt.bindLong(8, serviceItemId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Service entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String self = entity.getSelf();
        if (self != null) {
            stmt.bindString(2, self);
        }

        Long missionId = entity.getMissionId();
        if (missionId != null) {
            stmt.bindLong(3, missionId);
        }

        Float amountScheduled = entity.getAmountScheduled();
        if (amountScheduled != null) {
            stmt.bindDouble(4, amountScheduled);
        }

        Float amount = entity.getAmount();
        if (amount != null) {
            stmt.bindDouble(5, amount);
        }

        Boolean isCkecked = entity.getIsCkecked();
        if (isCkecked != null) {
            stmt.bindLong(6, isCkecked ? 1L: 0L);
        }
        stmt.bindLong(7, entity.getSetByUser() ? 1L: 0L);

        Long serviceItemId = entity.getServiceItemId();
        if (serviceItemId != null) {
            stmt.bindLong(8, serviceItemId);
        }
    }

    @Override
    protected final void attachEntity(Service entity) {
        super.attachEntity(entity);
        // Without this session, Service.getService throws DaoException because the entity counts
        // as detached.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Service readEntity(Cursor cursor, int offset) {
        // Any nonzero short in IS_CKECKED or SET_BY_USER reads as true; SET_BY_USER has no isNull
        // check because the schema forbids NULL there.
        Service entity = new Service( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // self
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // missionId
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // amountScheduled
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // amount
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // isCkecked
            cursor.getShort(offset + 6) != 0, // setByUser
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // serviceItemId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Service entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSelf(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMissionId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setAmountScheduled(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setAmount(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setIsCkecked(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setSetByUser(cursor.getShort(offset + 6) != 0);
        entity.setServiceItemId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(Service entity, long rowId) {
        // SERVICE._id is AUTOINCREMENT, so SQLite gives each new row an id above any used before
        // in this table, and this copies that id onto the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Service entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Service entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "services" to-many relationship of Mission. */
    public List<Service> _queryMission_Services(Long missionId) {
        // The lock ensures the shared query is built only once even when several threads call at
        // the same time.
        synchronized (this) {
            if (mission_ServicesQuery == null) {
                QueryBuilder<Service> queryBuilder = queryBuilder();
                // eq(null) only sets up parameter 0 as the MISSION_ID condition; the real id is
                // filled in on each call below.
                queryBuilder.where(Properties.MissionId.eq(null));
                mission_ServicesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance for the calling thread, so setting the parameter
        // here does not change the id another thread queries with; for missionId 7 the list holds
        // every Service whose MISSION_ID is 7.
        Query<Service> query = mission_ServicesQuery.forCurrentThread();
        query.setParameter(0, missionId);
        return query.list();
    }

}
