/*
 * Ties 25 DAOs, CONTACT through USER, to one database at schema version 14. The same list of DAOs
 * appears three times: in createAllTables, in dropAllTables and in the constructor's
 * registrations, so a new entity needs an entry in all three. The constructor records each DAO's
 * configuration, and newSession hands that shared map to a DaoSession that serves the DAOs. The
 * nested open helpers decide what happens to the tables when the database file is first created or
 * is found at an older version.
 */
package de.miratix.dataaccess.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 14): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Stored in the database file; raising it makes the open helper call onUpgrade on devices that
     * hold an older file.
     */
    public static final int SCHEMA_VERSION = 14;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ContactDao.createTable(db, ifNotExists);
        DocumentationMinMaxDao.createTable(db, ifNotExists);
        DocumentationVitalValueDao.createTable(db, ifNotExists);
        FamilyDoctorDao.createTable(db, ifNotExists);
        HandoverDao.createTable(db, ifNotExists);
        InsuranceDao.createTable(db, ifNotExists);
        KeyDao.createTable(db, ifNotExists);
        MedicineDao.createTable(db, ifNotExists);
        MemberDao.createTable(db, ifNotExists);
        MissionDao.createTable(db, ifNotExists);
        MissionPeriodDao.createTable(db, ifNotExists);
        PatientDao.createTable(db, ifNotExists);
        PatientReportTaskDao.createTable(db, ifNotExists);
        PatientServiceItemDao.createTable(db, ifNotExists);
        ReportDao.createTable(db, ifNotExists);
        ReportCategoryDao.createTable(db, ifNotExists);
        ReportTaskDao.createTable(db, ifNotExists);
        ScheduledDao.createTable(db, ifNotExists);
        ServiceDao.createTable(db, ifNotExists);
        ServiceItemDao.createTable(db, ifNotExists);
        SpecialDao.createTable(db, ifNotExists);
        TaskOptionDao.createTable(db, ifNotExists);
        TourDao.createTable(db, ifNotExists);
        TransportationDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, tables that an older schema never had are skipped instead of making
        // the drop fail.
        ContactDao.dropTable(db, ifExists);
        DocumentationMinMaxDao.dropTable(db, ifExists);
        DocumentationVitalValueDao.dropTable(db, ifExists);
        FamilyDoctorDao.dropTable(db, ifExists);
        HandoverDao.dropTable(db, ifExists);
        InsuranceDao.dropTable(db, ifExists);
        KeyDao.dropTable(db, ifExists);
        MedicineDao.dropTable(db, ifExists);
        MemberDao.dropTable(db, ifExists);
        MissionDao.dropTable(db, ifExists);
        MissionPeriodDao.dropTable(db, ifExists);
        PatientDao.dropTable(db, ifExists);
        PatientReportTaskDao.dropTable(db, ifExists);
        PatientServiceItemDao.dropTable(db, ifExists);
        ReportDao.dropTable(db, ifExists);
        ReportCategoryDao.dropTable(db, ifExists);
        ReportTaskDao.dropTable(db, ifExists);
        ScheduledDao.dropTable(db, ifExists);
        ServiceDao.dropTable(db, ifExists);
        ServiceItemDao.dropTable(db, ifExists);
        SpecialDao.dropTable(db, ifExists);
        TaskOptionDao.dropTable(db, ifExists);
        TourDao.dropTable(db, ifExists);
        TransportationDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration reads that DAO's table and properties into daoConfigMap, which every
        // session built below shares.
        registerDaoClass(ContactDao.class);
        registerDaoClass(DocumentationMinMaxDao.class);
        registerDaoClass(DocumentationVitalValueDao.class);
        registerDaoClass(FamilyDoctorDao.class);
        registerDaoClass(HandoverDao.class);
        registerDaoClass(InsuranceDao.class);
        registerDaoClass(KeyDao.class);
        registerDaoClass(MedicineDao.class);
        registerDaoClass(MemberDao.class);
        registerDaoClass(MissionDao.class);
        registerDaoClass(MissionPeriodDao.class);
        registerDaoClass(PatientDao.class);
        registerDaoClass(PatientReportTaskDao.class);
        registerDaoClass(PatientServiceItemDao.class);
        registerDaoClass(ReportDao.class);
        registerDaoClass(ReportCategoryDao.class);
        registerDaoClass(ReportTaskDao.class);
        registerDaoClass(ScheduledDao.class);
        registerDaoClass(ServiceDao.class);
        registerDaoClass(ServiceItemDao.class);
        registerDaoClass(SpecialDao.class);
        registerDaoClass(TaskOptionDao.class);
        registerDaoClass(TourDao.class);
        registerDaoClass(TransportationDao.class);
        registerDaoClass(UserDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so two loads of the same row in one session
        // return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // The caller picks the identity scope, e.g. None to get a fresh object on every load.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Passes SCHEMA_VERSION so the platform's open helper can compare it with the version
            // stored in the file.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate only runs for a new file that has no tables yet; any
            // table already present would make its CREATE fail.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping must come before onCreate, which creates without IF NOT EXISTS and would
            // fail on any table left behind, e.g. when going from version 13 to 14.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
