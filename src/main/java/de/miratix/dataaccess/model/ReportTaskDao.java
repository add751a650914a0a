/*
 * Maps ReportTask objects to the REPORT_TASK table and back, creates or drops the table, and lists
 * tasks by category id. bindValues writes the seven fields into parameters 1 to 7, and the
 * readEntity methods read them from cursor offsets 0 to 6, in the order fixed by Properties and
 * CREATE TABLE. ReportCategory.getTasks calls _queryReportCategory_Tasks with the category's id.
 * attachEntity gives each task the shared DaoSession so its getOptions can load options.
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
 * DAO for table "REPORT_TASK".
 */
public class ReportTaskDao extends AbstractDao<ReportTask, Long> {

    public static final String TABLENAME = "REPORT_TASK";

    /**
     * Properties of entity ReportTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PresentationType = new Property(2, String.class, "presentationType", false, "PRESENTATION_TYPE");
        /**
         * The column name ORDER is an SQL keyword, so CREATE TABLE quotes it, and unquoted SQL
         * naming this column would fail to parse.
         */
        public final static Property Order = new Property(3, Integer.class, "order", false, "ORDER");
        public final static Property InputType = new Property(4, String.class, "inputType", false, "INPUT_TYPE");
        public final static Property Self = new Property(5, String.class, "self", false, "SELF");
        /**
         * Links a task to the ReportCategory whose id it holds, and _queryReportCategory_Tasks
         * filters on it.
         */
        public final static Property CategoryId = new Property(6, Long.class, "categoryId", false, "CATEGORY_ID");
    }

    private DaoSession daoSession;

    /**
     * Built on the first _queryReportCategory_Tasks call and reused afterwards.
     */
    private Query<ReportTask> reportCategory_TasksQuery;

    public ReportTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY without AUTOINCREMENT, so it is the rowid, and SQLite may
        // reuse an id freed by a delete.
        db.execSQL("CREATE TABLE " + constraint + "\"REPORT_TASK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PRESENTATION_TYPE\" TEXT," + // 2: presentationType
                "\"ORDER\" INTEGER," + // 3: order
                "\"INPUT_TYPE\" TEXT," + // 4: inputType
                "\"SELF\" TEXT," + // 5: self
                "\"CATEGORY_ID\" INTEGER);"); // 6: categoryId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPORT_TASK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReportTask entity) {
        // Clears the previous entity's values so null fields below are stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String presentationType = entity.getPresentationType();
        if (presentationType != null) {
            stmt.bindString(3, presentationType);
        }

        Integer order = entity.getOrder();
        if (order != null) {
            // The Integer widens to long for binding, and readEntity narrows it back with getInt.
            stmt.bindLong(4, order);
        }

        String inputType = entity.getInputType();
        if (inputType != null) {
            stmt.bindString(5, inputType);
        }

        String self = entity.getSelf();
        if (self != null) {
            stmt.bindString(6, self);
        }

        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(7, categoryId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReportTask entity) {
        // Same binding for the raw Android statement, so keep both overloads alike.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String presentationType = entity.getPresentationType();
        if (presentationType != null) {
            stmt.bindString(3, presentationType);
        }

        Integer order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(4, order);
        }

        String inputType = entity.getInputType();
        if (inputType != null) {
            stmt.bindString(5, inputType);
        }

        String self = entity.getSelf();
        if (self != null) {
            stmt.bindString(6, self);
        }

        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(7, categoryId);
        }
    }

    @Override
    protected final void attachEntity(ReportTask entity) {
        super.attachEntity(entity);
        // Without a session, getOptions throws DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ReportTask readEntity(Cursor cursor, int offset) {
        // Argument order matches the constructor and column ordinals 0 to 6. NULL columns become
        // null, so a missing order stays null rather than 0.
        ReportTask entity = new ReportTask( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // presentationType
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // order
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // inputType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // self
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // categoryId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReportTask entity, int offset) {
        // Refreshes an existing task in place with the same mapping as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPresentationType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrder(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setInputType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSelf(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCategoryId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReportTask entity, long rowId) {
        // "_id" is the rowid, so the returned row id is the task's key. For example, a task
        // inserted with a null id into row 3 gets id 3.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReportTask entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReportTask entity) {
        // Needs a non-null entity; getKey above is the null-safe form.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "tasks" to-many relationship of ReportCategory. */
    public List<ReportTask> _queryReportCategory_Tasks(Long categoryId) {
        // The lock covers only the one-time build, so concurrent first calls cannot create two
        // queries.
        synchronized (this) {
            if (reportCategory_TasksQuery == null) {
                QueryBuilder<ReportTask> queryBuilder = queryBuilder();
                // The null is a placeholder, replaced through parameter 0 on each call.
                queryBuilder.where(Properties.CategoryId.eq(null));
                reportCategory_TasksQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter does not
        // disturb other threads.
        Query<ReportTask> query = reportCategory_TasksQuery.forCurrentThread();
        query.setParameter(0, categoryId);
        return query.list();
    }

}
