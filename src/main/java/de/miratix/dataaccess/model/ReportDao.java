/*
 * Maps Report objects to the REPORT table and back, creates or drops the table, and lists reports
 * by patient id. bindValues writes the ten fields into parameters 1 to 10, and the readEntity
 * methods read them back from cursor offsets 0 to 9, in the order fixed by Properties and CREATE
 * TABLE. Both Date fields are kept as INTEGER millisecond values. attachEntity hands the shared
 * DaoSession to each report so Report.getTasks can load its tasks. The patient query is built
 * once, cached in a field and reused on every later call.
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
 * DAO for table "REPORT".
 */
public class ReportDao extends AbstractDao<Report, Long> {

    public static final String TABLENAME = "REPORT";

    /**
     * Properties of entity Report.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TourId = new Property(1, Long.class, "tourId", false, "TOUR_ID");
        public final static Property PatientId = new Property(2, Long.class, "patientId", false, "PATIENT_ID");
        public final static Property Uuid = new Property(3, String.class, "uuid", false, "UUID");
        public final static Property Text = new Property(4, String.class, "text", false, "TEXT");
        /**
         * Date properties live in INTEGER columns, and bindValues and readEntity convert them
         * through Date.getTime and new Date(long).
         */
        public final static Property CreatedAt = new Property(5, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(6, Date.class, "updatedAt", false, "UPDATED_AT");
        public final static Property UserId = new Property(7, Long.class, "userId", false, "USER_ID");
        public final static Property ApiHz = new Property(8, String.class, "apiHz", false, "API_HZ");
        public final static Property Self = new Property(9, String.class, "self", false, "SELF");
    }

    /**
     * Handed to each entity in attachEntity.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to _queryPatient_DocumentationReport and reused afterwards, and
     * guarded by this DAO's lock.
     */
    private Query<Report> patient_DocumentationReportQuery;

    public ReportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row. UUID is UNIQUE, so
        // inserting a second report with the same non-null uuid fails with a constraint error,
        // while several rows may hold a NULL uuid.
        db.execSQL("CREATE TABLE " + constraint + "\"REPORT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TOUR_ID\" INTEGER," + // 1: tourId
                "\"PATIENT_ID\" INTEGER," + // 2: patientId
                "\"UUID\" TEXT UNIQUE ," + // 3: uuid
                "\"TEXT\" TEXT," + // 4: text
                "\"CREATED_AT\" INTEGER," + // 5: createdAt
                "\"UPDATED_AT\" INTEGER," + // 6: updatedAt
                "\"USER_ID\" INTEGER," + // 7: userId
                "\"API_HZ\" TEXT," + // 8: apiHz
                "\"SELF\" TEXT);"); // 9: self
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPORT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Report entity) {
        // Clears values from the previous entity so each null field below is stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long tourId = entity.getTourId();
        if (tourId != null) {
            stmt.bindLong(2, tourId);
        }

        Long patientId = entity.getPatientId();
        if (patientId != null) {
            stmt.bindLong(3, patientId);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(4, uuid);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }

        Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            // Stored as milliseconds since the epoch, so a Date holding 1500 ms is written as
            // 1500.
            stmt.bindLong(6, createdAt.getTime());
        }

        Date updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(7, updatedAt.getTime());
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(8, userId);
        }

        String apiHz = entity.getApiHz();
        if (apiHz != null) {
            stmt.bindString(9, apiHz);
        }

        String self = entity.getSelf();
        if (self != null) {
            stmt.bindString(10, self);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Report entity) {
        // Mirror of the DatabaseStatement overload for the raw Android statement; keep both in
        // step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long tourId = entity.getTourId();
        if (tourId != null) {
            stmt.bindLong(2, tourId);
        }

        Long patientId = entity.getPatientId();
        if (patientId != null) {
            stmt.bindLong(3, patientId);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(4, uuid);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }

        Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(6, createdAt.getTime());
        }

        Date updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(7, updatedAt.getTime());
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(8, userId);
        }

        String apiHz = entity.getApiHz();
        if (apiHz != null) {
            stmt.bindString(9, apiHz);
        }

        String self = entity.getSelf();
        if (self != null) {
            stmt.bindString(10, self);
        }
    }

    @Override
    protected final void attachEntity(Report entity) {
        super.attachEntity(entity);
        // Gives the report its session; without it getTasks throws DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Report readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, which matches column ordinals 0 to 9. The date
        // columns become Date objects, and each NULL column becomes null.
        Report entity = new Report( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // tourId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // patientId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uuid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // text
            cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)), // createdAt
            cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)), // updatedAt
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // userId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // apiHz
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // self
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Report entity, int offset) {
        // Refreshes an existing report in place, using the same mapping as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTourId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPatientId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUuid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreatedAt(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
        entity.setUpdatedAt(cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)));
        entity.setUserId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setApiHz(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSelf(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(Report entity, long rowId) {
        // The rowid SQLite returns after an insert equals "_id", so it becomes the report's id.
        // For example, a report inserted with a null id that lands in row 12 gets id 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Report entity) {
        // Returns null for a null entity, whereas hasKey needs a non-null one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Report entity) {
        // False when the id is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "documentationReport" to-many relationship of Patient. */
    public List<Report> _queryPatient_DocumentationReport(Long patientId) {
        // Only building the cached query needs the lock. Without it, two threads arriving first
        // could each build a query and race on the field.
        synchronized (this) {
            if (patient_DocumentationReportQuery == null) {
                QueryBuilder<Report> queryBuilder = queryBuilder();
                // The null is a placeholder, and each call sets the real patient id through
                // parameter 0.
                queryBuilder.where(Properties.PatientId.eq(null));
                patient_DocumentationReportQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy of the query, so setting the parameter
        // here does not clash with another thread running the same query.
        Query<Report> query = patient_DocumentationReportQuery.forCurrentThread();
        query.setParameter(0, patientId);
        // Runs the query and returns the reports whose PATIENT_ID matches patientId.
        return query.list();
    }

}
