/*
 * Maps DocumentationMinMax entities to rows of the DOCUMENTATION_MIN_MAX table and back.
 * Properties fixes each field's ordinal and column, and createTable lays out the columns in that
 * order. The bindValues overloads write the fields to statement parameters numbered ordinal plus
 * one, and both readEntity methods read the cursor at offset plus ordinal. The type field passes
 * through a ValuesTypeConverter in both directions, and the patient lookup reuses one query that
 * is built on first use.
 */
package de.miratix.dataaccess.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import de.miratix.dataaccess.ValuesTypeConverter;
import de.miratix.dataaccess.VitalValuesType;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * @see org.greenrobot.greendao.AbstractDao
 */
public class DocumentationMinMaxDao extends AbstractDao<DocumentationMinMax, Long> {

    public static final String TABLENAME = "DOCUMENTATION_MIN_MAX";

    /**
     * Properties of entity DocumentationMinMax.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in column _id. These ordinals must stay in step
         * with the createTable column order, the bind indexes and the cursor offsets; changing
         * only one of them mixes up columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PatientId = new Property(2, Long.class, "PatientId", false, "PATIENT_ID");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Min = new Property(4, String.class, "min", false, "MIN");
        public final static Property Max = new Property(5, String.class, "max", false, "MAX");
    };

    /**
     * Converts VitalValuesType to the text stored in TYPE and back again. The write path and the
     * read path share this one instance.
     */
    private final ValuesTypeConverter typeConverter = new ValuesTypeConverter();

    /**
     * Stays null when the config-only constructor is used, in which case attachEntity hands
     * entities a null session.
     */
    private DaoSession daoSession;

    private Query<DocumentationMinMax> patient_DocumentationMinMaxQuery;

    public DocumentationMinMaxDao(DaoConfig config) {
        super(config);
    }

    public DocumentationMinMaxDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOCUMENTATION_MIN_MAX\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PATIENT_ID\" INTEGER," + // 2: PatientId
                "\"TYPE\" TEXT," + // 3: type
                "\"MIN\" TEXT," + // 4: min
                "\"MAX\" TEXT);"); // 5: max
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOCUMENTATION_MIN_MAX\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DocumentationMinMax entity) {
        // The statement is reused across entities. Clearing it first leaves every skipped null
        // field as NULL rather than the previous entity's value. Indexes are ordinal plus one
        // because SQLite parameters start at 1; for example, Min has ordinal 4 and binds at 5.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite chooses the key, and updateKeyAfterInsert then
        // copies it back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Long PatientId = entity.getPatientId();
        if (PatientId != null) {
            stmt.bindLong(3, PatientId);
        }

        VitalValuesType type = entity.getType();
        if (type != null) {
            stmt.bindString(4, typeConverter.convertToDatabaseValue(type));
        }

        String min = entity.getMin();
        if (min != null) {
            stmt.bindString(5, min);
        }

        String max = entity.getMax();
        if (max != null) {
            stmt.bindString(6, max);
        }
    }

    /**
     * Performs the same binding as the overload above for the platform statement type, so the two
     * must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DocumentationMinMax entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Long PatientId = entity.getPatientId();
        if (PatientId != null) {
            stmt.bindLong(3, PatientId);
        }

        VitalValuesType type = entity.getType();
        if (type != null) {
            stmt.bindString(4, typeConverter.convertToDatabaseValue(type));
        }

        String min = entity.getMin();
        if (min != null) {
            stmt.bindString(5, min);
        }

        String max = entity.getMax();
        if (max != null) {
            stmt.bindString(6, max);
        }
    }

    @Override
    protected final void attachEntity(DocumentationMinMax entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DocumentationMinMax readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. With offset 6, id is read
        // from column 6 and max from column 11, and any SQL NULL column becomes a null field.
        DocumentationMinMax entity = new DocumentationMinMax( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // PatientId
                cursor.isNull(offset + 3) ? null : typeConverter.convertToEntityProperty(cursor.getString(offset + 3)), // type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // min
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // max
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DocumentationMinMax entity, int offset) {
        // Refreshes an existing instance in place, using the same column positions as the
        // constructor-based read above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPatientId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : typeConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setMin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMax(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(DocumentationMinMax entity, long rowId) {
        // rowId is the key SQLite assigned on insert. Storing it makes hasKey return true
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DocumentationMinMax entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DocumentationMinMax entity) {
        // Unlike getKey, this dereferences entity directly, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "DocumentationMinMax" to-many relationship of Patient. */
    public List<DocumentationMinMax> _queryPatient_DocumentationMinMax(Long PatientId) {
        // The lock makes concurrent first callers build the query only once. The eq(null)
        // condition only reserves parameter 0, which is filled on every call.
        synchronized (this) {
            if (patient_DocumentationMinMaxQuery == null) {
                QueryBuilder<DocumentationMinMax> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PatientId.eq(null));
                patient_DocumentationMinMaxQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so setting parameter 0
        // here does not interfere with other threads using the cached query.
        Query<DocumentationMinMax> query = patient_DocumentationMinMaxQuery.forCurrentThread();
        query.setParameter(0, PatientId);
        return query.list();
    }

}
