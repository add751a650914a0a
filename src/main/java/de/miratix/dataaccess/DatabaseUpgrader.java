/*
 * Migrates the local greenDAO SQLite schema one version at a time, with each static method taking
 * it from the previous version to the one in its name. Every step runs its statements in one
 * transaction, and setTransactionSuccessful is reached only if all of them succeed. The
 * endTransaction call in finally then commits the step or rolls it back, after the exception has
 * been printed and rethrown. Steps must run in ascending order because later ones depend on
 * earlier ones; for example, version 12 reads PATIENT_LIST_LINK, which version 3 adds.
 */
package de.miratix.dataaccess;

import android.util.Log;

import de.miratix.dataaccess.model.DaoMaster;

import org.greenrobot.greendao.database.Database;

class DatabaseUpgrader {

    private static final String TAG = "DatabaseUpgrader";

    /**
     * Adds a nullable UUID text column to TOUR and MISSION; existing rows get NULL there.
     */
    public static void upgradeToVersion2(Database db) {
        try {
            Log.d(TAG, "upgradeToVersion2()");
            db.beginTransaction();
            db.execSQL("ALTER TABLE TOUR ADD 'UUID' TEXT;");
            db.execSQL("ALTER TABLE MISSION ADD 'UUID' TEXT;");
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Rethrowing passes the original exception on after logging; endTransaction in finally
            // still runs and, with no success mark, undoes both ALTERs.
            throw ex;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Adds the link columns to USER that upgradeToVersion12 later reads to derive each user id.
     */
    public static void upgradeToVersion3(Database db) {
        try {
            Log.d(TAG, "upgradeToVersion3()");
            db.beginTransaction();
            db.execSQL("ALTER TABLE USER ADD 'PATIENT_LIST_LINK' TEXT;");
            db.execSQL("ALTER TABLE USER ADD 'SPECIAL_LIST_LINK' TEXT;");
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        } finally {
            db.endTransaction();
        }
    }

    public static void upgradeToVersion4(Database db) {
        try {
            Log.d(TAG, "upgradeToVersion4()");
            db.beginTransaction();
            // MISSION changed in v004
            DaoMaster.createAllTables(db, true);
            // createAllTables just above runs with ifNotExists true, so it only creates tables
            // still missing from the old schema and leaves existing MISSION data in place before
            // the column is added.
            db.execSQL("ALTER TABLE MISSION ADD 'NOTICE' TEXT;");
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * A NOT NULL column can only be added with a default, so existing DOCUMENTATION_VITAL_VALUE
     * rows read VALUE_COMPLETED as 0.
     */
    public static void upgradeToVersion5(Database db) {
        try {
            Log.d(TAG, "upgradeToVersion5()");
            db.beginTransaction();
            // DOCUMENTATION_VITAL_VALUE changed in v005
            db.execSQL("ALTER TABLE DOCUMENTATION_VITAL_VALUE ADD 'VALUE_COMPLETED' INTEGER NOT NULL DEFAULT 0;");
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        } finally {
            db.endTransaction();
        }
    }

    public static void upgradeToVersion6(Database db) {
        try {
            Log.d(TAG, "upgradeToVersion6()");
            db.beginTransaction();
            // PATIENT changed in v006
            db.execSQL("ALTER TABLE PATIENT ADD 'FAMILY_DOCTOR_ID' INTEGER;");
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        } finally {
            db.endTransaction();
        }
    }

    public static void upgradeToVersion7(Database db) {
        try {
            Log.d(TAG, "upgradeToVersion7()");
            db.beginTransaction();
            // SPECIAL changed in v007
            db.execSQL("ALTER TABLE SPECIAL ADD 'NOTICE' TEXT;");
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * As in version 5, SET_BY_USER is NOT NULL with default 0, which every existing SERVICE row
     * receives.
     */
    public static void upgradeToVersion8(Database db) {
        try {
            Log.d(TAG, "upgradeToVersion8()");
            db.beginTransaction();
            // SERVICE changed in v008
            db.execSQL("ALTER TABLE SERVICE ADD 'SET_BY_USER' INTEGER NOT NULL DEFAULT 0;");
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        } finally {
            db.endTransaction();
        }
    }

    public static void upgradeToVersion9(Database db) {
        try {
            Log.d(TAG, "upgradeToVersion9()");
            db.beginTransaction();
            // MISSION changed in v009
            DaoMaster.createAllTables(db, true);
            // As in version 4, missing tables are created first with ifNotExists true;
            // MISSION_PERIOD_ID stays NULL for existing missions.
            db.execSQL("ALTER TABLE MISSION ADD 'MISSION_PERIOD_ID' INTEGER;");
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        } finally {
            db.endTransaction();
        }
    }

    public static void upgradeToVersion10(Database db) {
        try {
            Log.d(TAG, "upgradeToVersion10()");
            db.beginTransaction();
            // PATIENT changed in v010
            db.execSQL("ALTER TABLE PATIENT ADD 'BIRTHDAY' INTEGER;");
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        } finally {
            db.endTransaction();
        }
    }

    public static void upgradeToVersion11(Database db) {
        try {
            Log.d(TAG, "upgradeToVersion11()");
            db.beginTransaction();
            // TOUR changed in v011
            db.execSQL("ALTER TABLE TOUR ADD LAST_SYNC INTEGER;");
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Adds two DOCUMENTATION_VITAL_VALUE columns and rebuilds USER and SERVICE_ITEM by copying,
     * dropping and renaming, since SQLite's ALTER TABLE cannot redefine existing columns.
     */
    public static void upgradeToVersion12(Database db) {
        try {
            Log.d(TAG, "upgradeToVersion12()");
            db.beginTransaction();

            // create new tables
            DaoMaster.createAllTables(db, true);

            // DOCUMENTATION_VITAL_VALUE changed in v012
            db.execSQL("ALTER TABLE DOCUMENTATION_VITAL_VALUE ADD 'TEMP_ID' TEXT;");
            db.execSQL("ALTER TABLE DOCUMENTATION_VITAL_VALUE ADD 'TOUR_ID' INTEGER;");

            // USER changed in v012; the id is taken from the userId parameter of PATIENT_LIST_LINK
            db.execSQL("CREATE TABLE USER_TMP ("
                    + "_id INTEGER PRIMARY KEY,"
                    + "SIGN TEXT,"
                    + "NAME TEXT,"
                    + "PASSWORD_HASH TEXT,"
                    + "TOUR_LIST_LINK TEXT,"
                    + "PATIENT_LIST_LINK TEXT,"
                    + "SPECIAL_LIST_LINK TEXT);");
            // The new _id is everything after 'userId=' in PATIENT_LIST_LINK. For 'a?userId=42'
            // (length 11), INSTR gives 3, so SUBSTR starts at 10 and asks for 9 characters; it
            // gets '42' because only two remain, and the INTEGER PRIMARY KEY column stores 42. If
            // 'userId=' is absent, INSTR returns 0 and the value starts at the link's seventh
            // character. A non-integer result or a repeated id fails the insert and rolls the step
            // back. SIGN starts as NULL.
            db.execSQL("INSERT INTO USER_TMP (_id, SIGN, NAME, PASSWORD_HASH, TOUR_LIST_LINK, PATIENT_LIST_LINK, SPECIAL_LIST_LINK) " +
                    "SELECT SUBSTR(PATIENT_LIST_LINK, INSTR(PATIENT_LIST_LINK, 'userId=') +7, LENGTH(PATIENT_LIST_LINK) - INSTR(PATIENT_LIST_LINK, 'userId=') +1), NULL, NAME, PASSWORD_HASH, TOUR_LIST_LINK, PATIENT_LIST_LINK, SPECIAL_LIST_LINK " +
                    "FROM USER;");
            // USER is dropped only after USER_TMP holds its rows, and the rename restores the USER
            // name for the rebuilt table.
            db.execSQL("DROP TABLE USER;");
            db.execSQL("ALTER TABLE USER_TMP RENAME TO USER;");

            // SERVICE_ITEM changed in v012
            db.execSQL("CREATE TABLE SERVICE_ITEM_TMP ("
                    + "_id INTEGER PRIMARY KEY ,"
                    + "SECTION_ID INTEGER,"
                    + "SERVICE_NAME TEXT,"
                    + "SECTION_NAME TEXT,"
                    + "SELF TEXT);");
            // Carries over _id and SELF, moves the old NAME into SERVICE_NAME and leaves the new
            // SECTION_ID and SECTION_NAME as NULL; old columns not listed here are lost with the
            // old table.
            db.execSQL("INSERT INTO SERVICE_ITEM_TMP (_id, SECTION_ID, SERVICE_NAME, SECTION_NAME, SELF) " +
                    "SELECT _id, NULL, NAME, NULL, SELF " +
                    "FROM SERVICE_ITEM;");
            db.execSQL("DROP TABLE SERVICE_ITEM;");
            db.execSQL("ALTER TABLE SERVICE_ITEM_TMP RENAME TO SERVICE_ITEM;");

            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Missing tables are created first, then existing DOCUMENTATION_VITAL_VALUE rows gain a DOSE
     * column holding NULL.
     */
    public static void upgradeToVersion13(Database db) {
        try {
            Log.d(TAG, "upgradeToVersion13()");
            db.beginTransaction();

            // create new tables
            DaoMaster.createAllTables(db, true);

            // DOCUMENTATION_VITAL_VALUE changed in v013
            db.execSQL("ALTER TABLE DOCUMENTATION_VITAL_VALUE ADD 'DOSE' TEXT;");

            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Existing rows get IS_DELETED as 0, since a NOT NULL column needs a default.
     */
    public static void upgradeToVersion14(Database db) {
        try {
            Log.d(TAG, "upgradeToVersion14()");
            db.beginTransaction();

            // create new tables
            DaoMaster.createAllTables(db, true);

            // DOCUMENTATION_VITAL_VALUE changed in v014
            db.execSQL("ALTER TABLE DOCUMENTATION_VITAL_VALUE ADD 'IS_DELETED' INTEGER NOT NULL DEFAULT 0;");

            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        } finally {
            db.endTransaction();
        }
    }
}
