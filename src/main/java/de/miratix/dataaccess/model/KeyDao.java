/*
 * Maps Key objects to rows of the KEY table for greenDAO's AbstractDao, which calls bindValues to
 * write a row and readKey/readEntity to rebuild objects from cursor rows. Four places share the
 * column positions and must change together: the Properties ordinals, the CREATE TABLE column
 * order, the 1-based bind indexes and the 0-based cursor offsets. _queryTour_Keys lists the keys
 * whose TOUR_ID equals a given tour id, using one query that is built on first use and then cached
 * in a field.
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
 * DAO for table "KEY".
 */
public class KeyDao extends AbstractDao<Key, Long> {

    public static final String TABLENAME = "KEY";

    /**
     * Properties of entity Key.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor column index and the bind index minus one, so Name at ordinal
         * 1 is read from column 1 and bound at index 2; true marks the primary key stored as
         * "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Declared as primitive boolean, so the column is created NOT NULL and always holds 0 or
         * 1.
         */
        public final static Property IsChecked = new Property(2, boolean.class, "isChecked", false, "IS_CHECKED");
        public final static Property TourId = new Property(3, Long.class, "tourId", false, "TOUR_ID");
    }

    /**
     * Null until the first tour lookup, then reused by every later call.
     */
    private Query<Key> tour_KeysQuery;

    public KeyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "KEY", so running
        // it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"KEY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"IS_CHECKED\" INTEGER NOT NULL ," + // 2: isChecked
                "\"TOUR_ID\" INTEGER);"); // 3: tourId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Key entity) {
        // Clearing first leaves every slot that is not bound below as NULL, so a null field cannot
        // carry over a value bound by an earlier use of the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, so SQLite picks the next AUTOINCREMENT id, which
            // updateKeyAfterInsert then copies back into the entity.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // true is bound as 1 and false as 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(3, entity.getIsChecked() ? 1L: 0L);

        Long tourId = entity.getTourId();
        if (tourId != null) {
            stmt.bindLong(4, tourId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Key entity) {
        // Same binding as the DatabaseStatement form above; a column change must be made in both
        // methods.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getIsChecked() ? 1L: 0L);

        Long tourId = entity.getTourId();
        if (tourId != null) {
            stmt.bindLong(4, tourId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets a row whose KEY columns start after other columns be read; with offset 0
        // the id comes from column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Key readEntity(Cursor cursor, int offset) {
        // Cursor columns offset+0 to offset+3 must follow the constructor's argument order: id,
        // name, isChecked, tourId.
        Key entity = new Key( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getShort(offset + 2) != 0, // isChecked
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // tourId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Key entity, int offset) {
        // Refills an existing Key in place rather than creating a new object, with the same null
        // handling as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsChecked(cursor.getShort(offset + 2) != 0);
        entity.setTourId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Key entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the SQLite row id is the key itself; inserting with
        // a null id when the highest id ever used is 7 sets the entity's id to 8.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Key entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Key entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "keys" to-many relationship of Tour. */
    public List<Key> _queryTour_Keys(Long tourId) {
        // Only the lazy build is locked, so two threads cannot both create and store the query;
        // running the query happens outside the lock.
        synchronized (this) {
            if (tour_KeysQuery == null) {
                QueryBuilder<Key> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.TourId.eq(null));
                tour_KeysQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so setting parameter 0
        // here does not disturb a concurrent call on another thread.
        Query<Key> query = tour_KeysQuery.forCurrentThread();
        query.setParameter(0, tourId);
        // A null tourId is bound as NULL, and since "= NULL" is never true in SQL the result is
        // then an empty list.
        return query.list();
    }

}
