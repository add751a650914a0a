/*
 * Maps FamilyDoctor objects to rows of the FAMILY_DOCTOR SQLite table for greenDAO's AbstractDao,
 * which calls these methods during inserts, updates, loads and refreshes. The static createTable
 * and dropTable methods manage the schema. The bindValues overloads copy an entity's twelve fields
 * into statement parameters, and the readEntity variants rebuild or refill an entity from a cursor
 * row. Three orderings must agree: the Properties ordinals, the column order in createTable, and
 * the parameter and cursor indexes used below. All twelve fields are optional, and null maps to
 * SQL NULL in both directions.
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
 * DAO for table "FAMILY_DOCTOR".
 */
public class FamilyDoctorDao extends AbstractDao<FamilyDoctor, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "FAMILY_DOCTOR";

    /**
     * Properties of entity FamilyDoctor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal is the field's position in the row, so Id at ordinal 0 is read from
         * cursor offset+0 and bound as parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property AcademicTitle = new Property(2, String.class, "academicTitle", false, "ACADEMIC_TITLE");
        public final static Property FirstName = new Property(3, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(4, String.class, "lastName", false, "LAST_NAME");
        public final static Property Street = new Property(5, String.class, "street", false, "STREET");
        public final static Property ZipCode = new Property(6, String.class, "zipCode", false, "ZIP_CODE");
        public final static Property City = new Property(7, String.class, "city", false, "CITY");
        public final static Property PhoneNumber = new Property(8, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property InstitutionSign = new Property(9, String.class, "institutionSign", false, "INSTITUTION_SIGN");
        public final static Property FacilityNumber = new Property(10, String.class, "facilityNumber", false, "FACILITY_NUMBER");
        /**
         * Comment is the last column at ordinal 11, so it is read from offset+11 and bound as
         * parameter 12.
         */
        public final static Property Comment = new Property(11, String.class, "comment", false, "COMMENT");
    }

    /**
     * Passes the configuration and the owning session to AbstractDao, which performs the actual
     * database work.
     */
    public FamilyDoctorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement begins "CREATE TABLE \"FAMILY_DOCTOR\" (" and fails
        // if the table already exists; with true the added clause makes it a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite treats it as the rowid and
        // assigns one when the bound id is NULL, and may reuse the rowid of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"FAMILY_DOCTOR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"ACADEMIC_TITLE\" TEXT," + // 2: academicTitle
                "\"FIRST_NAME\" TEXT," + // 3: firstName
                "\"LAST_NAME\" TEXT," + // 4: lastName
                "\"STREET\" TEXT," + // 5: street
                "\"ZIP_CODE\" TEXT," + // 6: zipCode
                "\"CITY\" TEXT," + // 7: city
                "\"PHONE_NUMBER\" TEXT," + // 8: phoneNumber
                "\"INSTITUTION_SIGN\" TEXT," + // 9: institutionSign
                "\"FACILITY_NUMBER\" TEXT," + // 10: facilityNumber
                "\"COMMENT\" TEXT);"); // 11: comment
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw; with true
        // the statement is ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAMILY_DOCTOR\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement; parameter indexes are 1-based, one higher than the
     * Property ordinal of the same field.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FamilyDoctor entity) {
        // Clearing first matters because null fields are skipped rather than bound: a reused
        // statement would otherwise keep the previous entity's value, while a cleared parameter is
        // bound as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite picks the rowid, which
        // updateKeyAfterInsert later copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String academicTitle = entity.getAcademicTitle();
        if (academicTitle != null) {
            stmt.bindString(3, academicTitle);
        }

        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(4, firstName);
        }

        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(5, lastName);
        }

        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(6, street);
        }

        String zipCode = entity.getZipCode();
        if (zipCode != null) {
            stmt.bindString(7, zipCode);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(8, city);
        }

        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(9, phoneNumber);
        }

        String institutionSign = entity.getInstitutionSign();
        if (institutionSign != null) {
            stmt.bindString(10, institutionSign);
        }

        String facilityNumber = entity.getFacilityNumber();
        if (facilityNumber != null) {
            stmt.bindString(11, facilityNumber);
        }

        String comment = entity.getComment();
        if (comment != null) {
            // Parameter 12 is the last placeholder; adding a field means extending both overloads
            // and both readEntity variants at the matching position.
            stmt.bindString(12, comment);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement; the
     * two must stay identical, index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FamilyDoctor entity) {
        // Same reason as the other overload: skipped null fields must come out as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String academicTitle = entity.getAcademicTitle();
        if (academicTitle != null) {
            stmt.bindString(3, academicTitle);
        }

        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(4, firstName);
        }

        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(5, lastName);
        }

        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(6, street);
        }

        String zipCode = entity.getZipCode();
        if (zipCode != null) {
            stmt.bindString(7, zipCode);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(8, city);
        }

        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(9, phoneNumber);
        }

        String institutionSign = entity.getInstitutionSign();
        if (institutionSign != null) {
            stmt.bindString(10, institutionSign);
        }

        String facilityNumber = entity.getFacilityNumber();
        if (facilityNumber != null) {
            stmt.bindString(11, facilityNumber);
        }

        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(12, comment);
        }
    }

    /**
     * Reads only the key column; offset is where this entity's columns begin in the row, so with
     * offset 0 the id comes from column 0, and with offset 12 from column 12.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first so a NULL id yields a null Long rather than whatever getLong
        // produces for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a fresh entity from columns offset to offset+11, in the argument order of the
     * twelve-argument constructor; any NULL column becomes null.
     */
    @Override
    public FamilyDoctor readEntity(Cursor cursor, int offset) {
        FamilyDoctor entity = new FamilyDoctor( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // academicTitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // firstName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lastName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // street
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zipCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // city
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // phoneNumber
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // institutionSign
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // facilityNumber
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // comment
        );
        return entity;
    }

    /**
     * Refills an existing instance with the same column mapping instead of allocating one,
     * overwriting every field including the id.
     */
    @Override
    public void readEntity(Cursor cursor, FamilyDoctor entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAcademicTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirstName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLastName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStreet(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZipCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCity(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhoneNumber(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setInstitutionSign(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFacilityNumber(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setComment(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    /**
     * Called after an insert with the rowid SQLite assigned; because _id aliases the rowid, this
     * equals the stored key, and keeping it on the entity lets later updates and deletes find the
     * row.
     */
    @Override
    protected final Long updateKeyAfterInsert(FamilyDoctor entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for an entity that has not been inserted yet.
     */
    @Override
    public Long getKey(FamilyDoctor entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls entity.getId() directly, so the entity must not be null; true
     * means the entity already carries an id.
     */
    @Override
    public boolean hasKey(FamilyDoctor entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells the base class that entities are mutable, so it may refresh an existing
     * instance through the three-argument readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
