/*
 * Maps PatientReportTask objects to and from the PATIENT_REPORT_TASK table for greenDAO's
 * AbstractDao, which calls the methods here: bindValues fills insert and update statements,
 * readKey and readEntity rebuild keys and objects from cursor rows, and updateKeyAfterInsert
 * writes the new row id back. Properties, createTable, bindValues and readEntity share one column
 * order, so any column change must be made in all four. attachEntity hands this DAO's session to
 * each entity so it can lazily resolve its task and lastModifiedBy links. A cached, parameterized
 * query lists the tasks of one report id.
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
 * DAO for table "PATIENT_REPORT_TASK".
 */
public class PatientReportTaskDao extends AbstractDao<PatientReportTask, Long> {

    /**
     * createTable and dropTable spell the same name out as a literal, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "PATIENT_REPORT_TASK";

    /**
     * Properties of entity PatientReportTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position. bindValues binds it at ordinal + 1 because SQLite
         * parameters count from 1, and readEntity reads it at offset + ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property ReportId = new Property(2, Long.class, "reportId", false, "REPORT_ID");
        public final static Property ReportTaskId = new Property(3, Long.class, "reportTaskId", false, "REPORT_TASK_ID");
        public final static Property Status = new Property(4, Integer.class, "status", false, "STATUS");
        /**
         * Stored as an INTEGER of epoch milliseconds: bindValues writes Date.getTime() and
         * readEntity wraps the long back in a Date.
         */
        public final static Property LastModifiedAt = new Property(5, Date.class, "lastModifiedAt", false, "LAST_MODIFIED_AT");
        public final static Property LastModifiedById = new Property(6, Long.class, "lastModifiedById", false, "LAST_MODIFIED_BY_ID");
        public final static Property ApiHz = new Property(7, String.class, "apiHz", false, "API_HZ");
        public final static Property Self = new Property(8, String.class, "self", false, "SELF");
    }

    /**
     * Passed to each attached entity in attachEntity so that the entity's getTask and
     * getLastModifiedBy can reach the ReportTask and User DAOs.
     */
    private DaoSession daoSession;

    /**
     * Built once, on the first call to _queryReport_Tasks, and then shared; each caller uses a
     * per-thread copy of it.
     */
    private Query<PatientReportTask> report_TasksQuery;

    public PatientReportTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UUID is UNIQUE, so inserting a second row with the same non-null uuid fails with a
        // constraint error, though SQLite still allows many rows whose UUID is NULL. Because _id
        // is an INTEGER PRIMARY KEY it is the rowid itself, which updateKeyAfterInsert depends on.
        db.execSQL("CREATE TABLE " + constraint + "\"PATIENT_REPORT_TASK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UUID\" TEXT UNIQUE ," + // 1: uuid
                "\"REPORT_ID\" INTEGER," + // 2: reportId
                "\"REPORT_TASK_ID\" INTEGER," + // 3: reportTaskId
                "\"STATUS\" INTEGER," + // 4: status
                "\"LAST_MODIFIED_AT\" INTEGER," + // 5: lastModifiedAt
                "\"LAST_MODIFIED_BY_ID\" INTEGER," + // 6: lastModifiedById
                "\"API_HZ\" TEXT," + // 7: apiHz
                "\"SELF\" TEXT);"); // 8: self
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PATIENT_REPORT_TASK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PatientReportTask entity) {
        // The statement is reused across entities and a null field is skipped rather than bound,
        // so clearing first is what makes it NULL; without it, a task whose apiHz is null would be
        // saved with the apiHz of the entity bound before it.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, so on insert SQLite picks the next AUTOINCREMENT
        // key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        Long reportId = entity.getReportId();
        if (reportId != null) {
            stmt.bindLong(3, reportId);
        }

        Long reportTaskId = entity.getReportTaskId();
        if (reportTaskId != null) {
            stmt.bindLong(4, reportTaskId);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            // The Integer status is widened to long because SQLite has a single integer storage
            // type.
            stmt.bindLong(5, status);
        }

        Date lastModifiedAt = entity.getLastModifiedAt();
        if (lastModifiedAt != null) {
            // Only the millisecond count is stored, so no time zone is kept; reading it back gives
            // the same instant.
            stmt.bindLong(6, lastModifiedAt.getTime());
        }

        Long lastModifiedById = entity.getLastModifiedById();
        if (lastModifiedById != null) {
            stmt.bindLong(7, lastModifiedById);
        }

        String apiHz = entity.getApiHz();
        if (apiHz != null) {
            stmt.bindString(8, apiHz);
        }

        String self = entity.getSelf();
        if (self != null) {
            stmt.bindString(9, self);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PatientReportTask entity) {
        // Same mapping as the DatabaseStatement overload, used on the Android SQLiteStatement
        // path, so both overloads must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        Long reportId = entity.getReportId();
        if (reportId != null) {
            stmt.bindLong(3, reportId);
        }

        Long reportTaskId = entity.getReportTaskId();
        if (reportTaskId != null) {
            stmt.bindLong(4, reportTaskId);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(5, status);
        }

        Date lastModifiedAt = entity.getLastModifiedAt();
        if (lastModifiedAt != null) {
            stmt.bindLong(6, lastModifiedAt.getTime());
        }

        Long lastModifiedById = entity.getLastModifiedById();
        if (lastModifiedById != null) {
            stmt.bindLong(7, lastModifiedById);
        }

        String apiHz = entity.getApiHz();
        if (apiHz != null) {
            stmt.bindString(8, apiHz);
        }

        String self = entity.getSelf();
        if (self != null) {
            stmt.bindString(9, self);
        }
    }

    @Override
    protected final void attachEntity(PatientReportTask entity) {
        super.attachEntity(entity);
        // Without this session the entity's getTask, getLastModifiedBy and update() throw
        // DaoException because it counts as detached.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's columns; offset lets the same code read from a
        // cursor where those columns start later.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PatientReportTask readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because getLong, getInt and the Date
        // constructor cannot yield null, so a NULL column would otherwise come back as a number.
        PatientReportTask entity = new PatientReportTask( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // reportId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // reportTaskId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // status
            cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)), // lastModifiedAt
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // lastModifiedById
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // apiHz
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // self
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PatientReportTask entity, int offset) {
        // Refills an existing object in place with the same mapping as the constructor path.
        // Changing reportTaskId or lastModifiedById here leaves the cached relation alone; the
        // entity's getters reload it only when its key differs from the last one resolved.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReportId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setReportTaskId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setLastModifiedAt(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
        entity.setLastModifiedById(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setApiHz(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSelf(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(PatientReportTask entity, long rowId) {
        // rowId is the value SQLite gave _id, since that column is the rowid; for example, the
        // first insert into a newly created table sets id to 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PatientReportTask entity) {
        // Returns null both for a null entity and for one that has never been inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PatientReportTask entity) {
        // Unlike getKey, this reads entity directly, so entity must be non-null; a null id means
        // the row has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update() on the entity and the DAO's update calls.
        return true;
    }

    /** Internal query to resolve the "tasks" to-many relationship of Report. */
    public List<PatientReportTask> _queryReport_Tasks(Long reportId) {
        // The lock only guards building the shared query, so two threads cannot both create it.
        synchronized (this) {
            if (report_TasksQuery == null) {
                QueryBuilder<PatientReportTask> queryBuilder = queryBuilder();
                // The null is a placeholder that setParameter replaces on every call.
                queryBuilder.where(Properties.ReportId.eq(null));
                report_TasksQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own Query instance, so setting its parameter
        // cannot race with other threads.
        Query<PatientReportTask> query = report_TasksQuery.forCurrentThread();
        // Parameter 0 is the single ReportId placeholder; for example, reportId 7 lists every row
        // whose REPORT_ID is 7.
        query.setParameter(0, reportId);
        return query.list();
    }

}
