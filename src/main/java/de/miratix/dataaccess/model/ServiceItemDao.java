/*
 * Maps ServiceItem objects to the SERVICE_ITEM table for greenDAO; Service.getService loads them
 * by id through this DAO. The bindValues overloads write the five fields into parameters 1 to 5 in
 * Properties order, and readEntity reads them back, keeping NULL columns as null fields. Unlike
 * SCHEDULED and SERVICE, _id here has no AUTOINCREMENT, so an id set on the entity is stored as
 * given and only a null id is chosen by SQLite.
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
 * DAO for table "SERVICE_ITEM".
 */
public class ServiceItemDao extends AbstractDao<ServiceItem, Long> {

    public static final String TABLENAME = "SERVICE_ITEM";

    /**
     * Properties of entity ServiceItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals follow createTable's column order, so bindValues uses ordinal + 1 and
         * readEntity uses offset + ordinal; a new column has to be kept in step in all three
         * places.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SectionId = new Property(1, Long.class, "sectionId", false, "SECTION_ID");
        public final static Property ServiceName = new Property(2, String.class, "serviceName", false, "SERVICE_NAME");
        public final static Property SectionName = new Property(3, String.class, "sectionName", false, "SECTION_NAME");
        public final static Property Self = new Property(4, String.class, "self", false, "SELF");
    }

    public ServiceItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without AUTOINCREMENT, a row inserted with no id usually gets one above the largest _id
        // present, and an id can be handed out again after the highest row is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"SERVICE_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SECTION_ID\" INTEGER," + // 1: sectionId
                "\"SERVICE_NAME\" TEXT," + // 2: serviceName
                "\"SECTION_NAME\" TEXT," + // 3: sectionName
                "\"SELF\" TEXT);"); // 4: self
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVICE_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ServiceItem entity) {
        // Clears earlier bindings, so unbound parameters below insert as NULL rather than as
        // values of the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A set id is bound and becomes the row key as given, for example id 42 is stored as
            // _id 42; a duplicate _id makes the insert fail on the primary key constraint.
            stmt.bindLong(1, id);
        }

        Long sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindLong(2, sectionId);
        }

        String serviceName = entity.getServiceName();
        if (serviceName != null) {
            stmt.bindString(3, serviceName);
        }

        String sectionName = entity.getSectionName();
        if (sectionName != null) {
            stmt.bindString(4, sectionName);
        }

        String self = entity.getSelf();
        if (self != null) {
            stmt.bindString(5, self);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ServiceItem entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindLong(2, sectionId);
        }

        String serviceName = entity.getServiceName();
        if (serviceName != null) {
            stmt.bindString(3, serviceName);
        }

        String sectionName = entity.getSectionName();
        if (sectionName != null) {
            stmt.bindString(4, sectionName);
        }

        String self = entity.getSelf();
        if (self != null) {
            stmt.bindString(5, self);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ServiceItem readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL SECTION_ID becomes a null sectionId
        // rather than a number.
        ServiceItem entity = new ServiceItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // sectionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // serviceName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sectionName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // self
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ServiceItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSectionId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setServiceName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSectionName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSelf(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ServiceItem entity, long rowId) {
        // Copies the row id SQLite used back onto the entity; with id 42 bound at insert, rowId is
        // also 42, so only a null id actually changes here.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ServiceItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ServiceItem entity) {
        // A null id means the entity has no key yet, which is the case before its first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
