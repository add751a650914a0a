/*
 * Maps Handover records to the HANDOVER table through greenDAO's AbstractDao, which calls the bind
 * and read methods during inserts, updates and loads. Seven fields are stored: strings as TEXT,
 * Long values as INTEGER, and the two Date fields as INTEGER milliseconds since the epoch. Dates
 * are converted when bound and converted back when read. The Properties ordinals, the createTable
 * column order, the bind parameter indexes (ordinal plus one) and the cursor offsets must all stay
 * aligned.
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
 * DAO for table "HANDOVER".
 */
public class HandoverDao extends AbstractDao<Handover, Long> {

    public static final String TABLENAME = "HANDOVER";

    /**
     * Properties of entity Handover.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property TourId = new Property(2, Long.class, "tourId", false, "TOUR_ID");
        /**
         * Declared as Date although the column is INTEGER; the conversion happens in bindValues
         * and readEntity, not here.
         */
        public final static Property CreatedAt = new Property(3, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(4, Date.class, "updatedAt", false, "UPDATED_AT");
        public final static Property UpdatedBy = new Property(5, Long.class, "updatedBy", false, "UPDATED_BY");
        public final static Property Text = new Property(6, String.class, "text", false, "TEXT");
    }

    public HandoverDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that only grow and are not reused after deletes,
        // unlike the plain INTEGER PRIMARY KEY of FAMILY_DOCTOR.
        db.execSQL("CREATE TABLE " + constraint + "\"HANDOVER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UUID\" TEXT," + // 1: uuid
                "\"TOUR_ID\" INTEGER," + // 2: tourId
                "\"CREATED_AT\" INTEGER," + // 3: createdAt
                "\"UPDATED_AT\" INTEGER," + // 4: updatedAt
                "\"UPDATED_BY\" INTEGER," + // 5: updatedBy
                "\"TEXT\" TEXT);"); // 6: text
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HANDOVER\"";
        db.execSQL(sql);
    }

    /**
     * Binds parameters 1 to 7 from ordinals 0 to 6; null fields are skipped, and clearBindings
     * leaves them NULL instead of holding a value from an earlier entity.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Handover entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        Long tourId = entity.getTourId();
        if (tourId != null) {
            stmt.bindLong(3, tourId);
        }

        Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            // A Date is stored as getTime(), its millisecond count; a Date 1500 ms after the epoch
            // is bound as 1500 and read back by new Date(1500), so millisecond precision survives
            // the round trip.
            stmt.bindLong(4, createdAt.getTime());
        }

        Date updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(5, updatedAt.getTime());
        }

        Long updatedBy = entity.getUpdatedBy();
        if (updatedBy != null) {
            stmt.bindLong(6, updatedBy);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(7, text);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw SQLiteStatement; any change to one must be
     * made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Handover entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        Long tourId = entity.getTourId();
        if (tourId != null) {
            stmt.bindLong(3, tourId);
        }

        Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(4, createdAt.getTime());
        }

        Date updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(5, updatedAt.getTime());
        }

        Long updatedBy = entity.getUpdatedBy();
        if (updatedBy != null) {
            stmt.bindLong(6, updatedBy);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(7, text);
        }
    }

    /**
     * Reads only the id at the row's offset, for callers that need the key without building the
     * entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Creates a new entity from columns offset to offset+6; NULL columns become null, and the two
     * date columns are wrapped in new Date only when present.
     */
    @Override
    public Handover readEntity(Cursor cursor, int offset) {
        Handover entity = new Handover( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // tourId
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // createdAt
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // updatedAt
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // updatedBy
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // text
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance, id included, using the same column mapping
     * as the constructor-based variant.
     */
    @Override
    public void readEntity(Cursor cursor, Handover entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTourId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCreatedAt(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        entity.setUpdatedAt(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setUpdatedBy(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setText(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /**
     * Copies the rowid SQLite assigned into the entity, so that later updates and deletes address
     * the right row.
     */
    @Override
    protected final Long updateKeyAfterInsert(Handover entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Handover entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity; getKey tolerates null, but this method dereferences it.
     */
    @Override
    public boolean hasKey(Handover entity) {
        return entity.getId() != null;
    }

    /**
     * True lets the base class refill existing Handover instances in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
