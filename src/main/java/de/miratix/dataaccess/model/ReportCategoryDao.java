/*
 * Maps ReportCategory objects to rows of the REPORT_CATEGORY table and back, and creates or drops
 * that table. Writes go through bindValues, which copies the five fields into statement
 * parameters. Reads go through readKey and the two readEntity methods, which pull the same five
 * fields from cursor columns. Property ordinals, CREATE TABLE column order, bind indexes and
 * cursor offsets must stay in step: field n sits at column n and at parameter n+1. attachEntity
 * gives each entity the shared DaoSession so ReportCategory.getTasks can resolve its tasks through
 * ReportTaskDao.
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
 * DAO for table "REPORT_CATEGORY".
 */
public class ReportCategoryDao extends AbstractDao<ReportCategory, Long> {

    public static final String TABLENAME = "REPORT_CATEGORY";

    /**
     * Properties of entity ReportCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the column position used by readKey and readEntity, and the true flag marks
         * this property as the primary key, stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Color = new Property(2, String.class, "color", false, "COLOR");
        public final static Property DisplayType = new Property(3, String.class, "displayType", false, "DISPLAY_TYPE");
        public final static Property Self = new Property(4, String.class, "self", false, "SELF");
    }

    /**
     * Kept so attachEntity can give each category it attaches the same session.
     */
    private DaoSession daoSession;

    public ReportCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY without AUTOINCREMENT, so in SQLite it is the rowid and an
        // id freed by a delete may be handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"REPORT_CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"COLOR\" TEXT," + // 2: color
                "\"DISPLAY_TYPE\" TEXT," + // 3: displayType
                "\"SELF\" TEXT);"); // 4: self
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPORT_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReportCategory entity) {
        // Clears values left from the previous entity, so a null field below stays unbound and is
        // stored as NULL instead of an old value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQLite parameters are 1-based, so column ordinal 0 binds at index 1.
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

        String displayType = entity.getDisplayType();
        if (displayType != null) {
            stmt.bindString(4, displayType);
        }

        String self = entity.getSelf();
        if (self != null) {
            stmt.bindString(5, self);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReportCategory entity) {
        // Same binding as the DatabaseStatement overload, for the raw Android statement, so both
        // must change together.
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

        String displayType = entity.getDisplayType();
        if (displayType != null) {
            stmt.bindString(4, displayType);
        }

        String self = entity.getSelf();
        if (self != null) {
            stmt.bindString(5, self);
        }
    }

    @Override
    protected final void attachEntity(ReportCategory entity) {
        super.attachEntity(entity);
        // Without this the entity keeps a null session, and getTasks throws DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the same reader works
        // when they follow other columns in a row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ReportCategory readEntity(Cursor cursor, int offset) {
        // Argument order must match the constructor and column ordinals 0 to 4, and a NULL column
        // becomes null rather than 0 or an empty string.
        ReportCategory entity = new ReportCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // color
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // displayType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // self
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReportCategory entity, int offset) {
        // Refreshes an existing instance in place, with the same column mapping as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDisplayType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSelf(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReportCategory entity, long rowId) {
        // Because "_id" is the rowid, the row id SQLite reports is the key. For example, a
        // category inserted with a null id that SQLite stores as row 7 gets id 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReportCategory entity) {
        // Null-safe, unlike hasKey, which needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReportCategory entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
