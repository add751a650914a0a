/*
 * Maps TaskOption entities to the TASK_OPTION table and finds the options that belong to a task
 * id. Properties, createTable, both bindValues overloads and the readEntity methods share one
 * five-column layout in ordinal order. Unlike the other DAOs here it keeps no session and does not
 * override attachEntity. _queryReportTask_Options builds its query once, caches it in
 * reportTask_OptionsQuery and reruns it on each call with a new task id.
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
 * DAO for table "TASK_OPTION".
 */
public class TaskOptionDao extends AbstractDao<TaskOption, Long> {

    public static final String TABLENAME = "TASK_OPTION";

    /**
     * Properties of entity TaskOption.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TaskId = new Property(1, Long.class, "taskId", false, "TASK_ID");
        public final static Property Status = new Property(2, Integer.class, "status", false, "STATUS");
        public final static Property Option = new Property(3, String.class, "option", false, "OPTION");
        public final static Property Text = new Property(4, String.class, "text", false, "TEXT");
    }

    /**
     * Null until the first _queryReportTask_Options call builds it; reused afterwards.
     */
    private Query<TaskOption> reportTask_OptionsQuery;

    public TaskOptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after the highest
        // row is deleted. TASK_ID holds the owning task's id and carries no foreign-key
        // constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_OPTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TASK_ID\" INTEGER," + // 1: taskId
                "\"STATUS\" INTEGER," + // 2: status
                "\"OPTION\" TEXT," + // 3: option
                "\"TEXT\" TEXT);"); // 4: text
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_OPTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskOption entity) {
        // After clearing, every parameter not bound below is NULL, so null fields are written as
        // NULL and nothing from a previous bind remains.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(2, taskId);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            // The Integer status is widened to long for binding; readEntity reads it back with
            // getInt.
            stmt.bindLong(3, status);
        }

        String option = entity.getOption();
        if (option != null) {
            stmt.bindString(4, option);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload; both must keep the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskOption entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(2, taskId);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(3, status);
        }

        String option = entity.getOption();
        if (option != null) {
            stmt.bindString(4, option);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TaskOption readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal: with offset 0, TASK_ID is column 1 and TEXT
        // column 4. NULL columns become null fields, not 0.
        TaskOption entity = new TaskOption( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // taskId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // status
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // option
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // text
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TaskOption entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStatus(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setOption(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(TaskOption entity, long rowId) {
        // Copies the new row's id into the entity, so a TaskOption inserted without an id has one
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TaskOption entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskOption entity) {
        // entity must be non-null; reports whether an id has been assigned.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "options" to-many relationship of ReportTask. */
    public List<TaskOption> _queryReportTask_Options(Long taskId) {
        // Locking on the DAO means concurrent first calls build and store only one query.
        synchronized (this) {
            if (reportTask_OptionsQuery == null) {
                QueryBuilder<TaskOption> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; each call fills in the actual value through
                // setParameter.
                queryBuilder.where(Properties.TaskId.eq(null));
                reportTask_OptionsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so setting the
        // parameter here does not change the value another thread is using.
        Query<TaskOption> query = reportTask_OptionsQuery.forCurrentThread();
        query.setParameter(0, taskId);
        // Returns every TaskOption whose TASK_ID equals taskId; an id with no options gives an
        // empty list, and a null taskId matches nothing because "= NULL" is never true in SQL.
        return query.list();
    }

}
