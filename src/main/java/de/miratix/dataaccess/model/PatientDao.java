/*
 * Maps Patient objects to rows of the PATIENT table for greenDAO's AbstractDao, which calls the
 * binding, reading and key methods here during inserts, updates and loads. The Properties
 * ordinals, the columns in createTable, the bind indexes and the cursor offsets share one column
 * order, so a change to one must be repeated in all. Unlike a plain DAO it keeps the DaoSession
 * and hands it to every Patient it attaches. Patient's lazy relation getters then use that session
 * to load the family doctor and the lists of medicines, insurances, contacts, members,
 * documentation values and reports.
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
 * DAO for table "PATIENT".
 */
public class PatientDao extends AbstractDao<Patient, Long> {

    public static final String TABLENAME = "PATIENT";

    /**
     * Properties of entity Patient.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n means parameter n + 1 on write and cursor column offset + n on read;
         * FamilyDoctorId with ordinal 18, for example, binds at 19 and reads at offset + 18.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Self = new Property(1, String.class, "self", false, "SELF");
        public final static Property FirstName = new Property(2, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(3, String.class, "lastName", false, "LAST_NAME");
        /**
         * A Date has no SQLite type, so it is kept in an INTEGER column as milliseconds since the
         * epoch.
         */
        public final static Property Birthday = new Property(4, Date.class, "birthday", false, "BIRTHDAY");
        public final static Property Gender = new Property(5, String.class, "gender", false, "GENDER");
        public final static Property MarriedState = new Property(6, String.class, "marriedState", false, "MARRIED_STATE");
        public final static Property Latitude = new Property(7, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(8, Double.class, "longitude", false, "LONGITUDE");
        public final static Property Street = new Property(9, String.class, "street", false, "STREET");
        public final static Property Additional = new Property(10, String.class, "additional", false, "ADDITIONAL");
        public final static Property Zip = new Property(11, String.class, "zip", false, "ZIP");
        public final static Property City = new Property(12, String.class, "city", false, "CITY");
        public final static Property KeyNumber = new Property(13, String.class, "keyNumber", false, "KEY_NUMBER");
        public final static Property EmergencyNumber = new Property(14, String.class, "emergencyNumber", false, "EMERGENCY_NUMBER");
        public final static Property NursingDegree = new Property(15, String.class, "nursingDegree", false, "NURSING_DEGREE");
        public final static Property Allergies = new Property(16, String.class, "allergies", false, "ALLERGIES");
        /**
         * LivingWill is the only primitive field, hence the only column declared NOT NULL.
         */
        public final static Property LivingWill = new Property(17, boolean.class, "livingWill", false, "LIVING_WILL");
        /**
         * Holds the key that Patient.getFamilyDoctor loads through FamilyDoctorDao; a null value
         * means no family doctor is linked.
         */
        public final static Property FamilyDoctorId = new Property(18, Long.class, "familyDoctorId", false, "FAMILY_DOCTOR_ID");
    }

    /**
     * The base class receives the session too; this copy exists so attachEntity can pass it to
     * each Patient.
     */
    private DaoSession daoSession;

    public PatientDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true a second call on an existing table does nothing; with false it
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" as INTEGER PRIMARY KEY aliases SQLite's rowid, so inserting a Patient whose id is
        // null lets SQLite choose the key; every column except LIVING_WILL and the key may hold
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PATIENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SELF\" TEXT," + // 1: self
                "\"FIRST_NAME\" TEXT," + // 2: firstName
                "\"LAST_NAME\" TEXT," + // 3: lastName
                "\"BIRTHDAY\" INTEGER," + // 4: birthday
                "\"GENDER\" TEXT," + // 5: gender
                "\"MARRIED_STATE\" TEXT," + // 6: marriedState
                "\"LATITUDE\" REAL," + // 7: latitude
                "\"LONGITUDE\" REAL," + // 8: longitude
                "\"STREET\" TEXT," + // 9: street
                "\"ADDITIONAL\" TEXT," + // 10: additional
                "\"ZIP\" TEXT," + // 11: zip
                "\"CITY\" TEXT," + // 12: city
                "\"KEY_NUMBER\" TEXT," + // 13: keyNumber
                "\"EMERGENCY_NUMBER\" TEXT," + // 14: emergencyNumber
                "\"NURSING_DEGREE\" TEXT," + // 15: nursingDegree
                "\"ALLERGIES\" TEXT," + // 16: allergies
                "\"LIVING_WILL\" INTEGER NOT NULL ," + // 17: livingWill
                "\"FAMILY_DOCTOR_ID\" INTEGER);"); // 18: familyDoctorId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table discards every stored patient; ifExists keeps the call from failing
        // when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PATIENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Patient entity) {
        // A reused statement keeps earlier bindings, and each null field below skips its bind, so
        // clearing first makes those parameters NULL instead of leftover values from the previous
        // patient.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String self = entity.getSelf();
        if (self != null) {
            stmt.bindString(2, self);
        }

        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(3, firstName);
        }

        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(4, lastName);
        }

        // The date is bound as epoch milliseconds; a Date 1000 ms after the epoch is stored as
        // 1000 and readEntity rebuilds it with new Date(1000).
        Date birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindLong(5, birthday.getTime());
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(6, gender);
        }

        String marriedState = entity.getMarriedState();
        if (marriedState != null) {
            stmt.bindString(7, marriedState);
        }

        // Coordinates go into REAL columns; a null Double leaves NULL, which stays distinct from
        // 0.0, itself a valid coordinate.
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(8, latitude);
        }

        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(9, longitude);
        }

        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(10, street);
        }

        String additional = entity.getAdditional();
        if (additional != null) {
            stmt.bindString(11, additional);
        }

        String zip = entity.getZip();
        if (zip != null) {
            stmt.bindString(12, zip);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(13, city);
        }

        String keyNumber = entity.getKeyNumber();
        if (keyNumber != null) {
            stmt.bindString(14, keyNumber);
        }

        String emergencyNumber = entity.getEmergencyNumber();
        if (emergencyNumber != null) {
            stmt.bindString(15, emergencyNumber);
        }

        String nursingDegree = entity.getNursingDegree();
        if (nursingDegree != null) {
            stmt.bindString(16, nursingDegree);
        }

        String allergies = entity.getAllergies();
        if (allergies != null) {
            stmt.bindString(17, allergies);
        }
        // Stored as 1 or 0, matching the getShort(...) != 0 test used when reading.
        stmt.bindLong(18, entity.getLivingWill() ? 1L: 0L);

        // Leaving this unbound for a null id stores NULL, so the patient is linked to no family
        // doctor.
        Long familyDoctorId = entity.getFamilyDoctorId();
        if (familyDoctorId != null) {
            stmt.bindLong(19, familyDoctorId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Patient entity) {
        // Same binding as the DatabaseStatement overload but for Android's own statement type; the
        // two must stay identical column for column.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String self = entity.getSelf();
        if (self != null) {
            stmt.bindString(2, self);
        }

        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(3, firstName);
        }

        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(4, lastName);
        }

        Date birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindLong(5, birthday.getTime());
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(6, gender);
        }

        String marriedState = entity.getMarriedState();
        if (marriedState != null) {
            stmt.bindString(7, marriedState);
        }

        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(8, latitude);
        }

        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(9, longitude);
        }

        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(10, street);
        }

        String additional = entity.getAdditional();
        if (additional != null) {
            stmt.bindString(11, additional);
        }

        String zip = entity.getZip();
        if (zip != null) {
            stmt.bindString(12, zip);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(13, city);
        }

        String keyNumber = entity.getKeyNumber();
        if (keyNumber != null) {
            stmt.bindString(14, keyNumber);
        }

        String emergencyNumber = entity.getEmergencyNumber();
        if (emergencyNumber != null) {
            stmt.bindString(15, emergencyNumber);
        }

        String nursingDegree = entity.getNursingDegree();
        if (nursingDegree != null) {
            stmt.bindString(16, nursingDegree);
        }

        String allergies = entity.getAllergies();
        if (allergies != null) {
            stmt.bindString(17, allergies);
        }
        stmt.bindLong(18, entity.getLivingWill() ? 1L: 0L);

        Long familyDoctorId = entity.getFamilyDoctorId();
        if (familyDoctorId != null) {
            stmt.bindLong(19, familyDoctorId);
        }
    }

    @Override
    protected final void attachEntity(Patient entity) {
        // After the base class's attach step the entity gets the session; without it every
        // relation getter on Patient throws DaoException because the entity is detached.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the row, which is past 0 when a query
        // selects other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Patient readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull before reading, so a NULL latitude stays null
        // instead of becoming 0.0 and a NULL birthday stays null instead of becoming a Date at the
        // epoch.
        Patient entity = new Patient( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // self
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // firstName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lastName
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // birthday
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // gender
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // marriedState
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // latitude
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // longitude
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // street
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // additional
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // zip
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // city
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // keyNumber
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // emergencyNumber
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // nursingDegree
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // allergies
            cursor.getShort(offset + 17) != 0, // livingWill
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18) // familyDoctorId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Patient entity, int offset) {
        // Overwrites every field of an existing Patient in place; a changed familyDoctorId makes
        // the next getFamilyDoctor reload, but to-many lists already fetched stay cached until
        // reset or refetched.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSelf(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFirstName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBirthday(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setGender(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMarriedState(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLatitude(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setLongitude(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setStreet(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAdditional(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setZip(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCity(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setKeyNumber(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setEmergencyNumber(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNursingDegree(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAllergies(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLivingWill(cursor.getShort(offset + 17) != 0);
        entity.setFamilyDoctorId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
    }

    @Override
    protected final Long updateKeyAfterInsert(Patient entity, long rowId) {
        // Copies the rowid SQLite assigned, which is the new _id for this table, into the entity
        // so later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Patient entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Patient entity) {
        // Unlike getKey this calls a method on the entity, so a null argument throws
        // NullPointerException; a patient with no id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
