/*
 * Builds a database file by hand in the layout of schema 9, then launches the app from the splash
 * screen so that it opens that older file. The test then expects the main screen's tour list to
 * hold exactly the one tour inserted under the old schema, so the upgrade has to keep that row and
 * its link to a schedule. Order matters: the app must first be registered and restarted, and the
 * file replaced, before the next launch opens it.
 */
package de.miratix;

import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.RecyclerView;

import org.joda.time.DateTime;
import org.junit.Test;
import org.greenrobot.greendao.database.StandardDatabase;

import de.miratix.dataaccess.SQLiteHelper;
import de.miratix.dataaccess.model.DaoMaster;
import de.miratix.ui.activities.LoginActivity_;
import de.miratix.ui.activities.MainActivity_;
import de.miratix.ui.activities.SplashActivity_;

/** A database an older app version left behind. */
public class DatabaseUpgradeTest extends AppTest {

    /** A database of schema 9: its own tables as upgrades 2 to 9 left them, the others as upgrade 9 created them. */
    private static void schema9(SQLiteDatabase db) {
        // The eight tables are created with raw SQL so that their columns stay those of schema 9,
        // not those of the current generated entities.
        db.execSQL("CREATE TABLE TOUR (_id INTEGER PRIMARY KEY, UUID TEXT, SELF TEXT, NAME TEXT, START INTEGER, STOP INTEGER, SCHEDULED_ID INTEGER, TRANSPORTATION_ID INTEGER)");
        db.execSQL("CREATE TABLE MISSION (_id INTEGER PRIMARY KEY, UUID TEXT, SELF TEXT, SORT_RANKING INTEGER, START INTEGER, STOP INTEGER, SCHEDULED_ID INTEGER, TYPE INTEGER, PATIENT_ID INTEGER, SPECIAL_ID INTEGER, TOUR_ID INTEGER, NOTICE TEXT, MISSION_PERIOD_ID INTEGER)");
        db.execSQL("CREATE TABLE USER (_id INTEGER PRIMARY KEY AUTOINCREMENT, SIGN TEXT, NAME TEXT, PASSWORD_HASH TEXT, TOUR_LIST_LINK TEXT, PATIENT_LIST_LINK TEXT, SPECIAL_LIST_LINK TEXT)");
        db.execSQL("CREATE TABLE DOCUMENTATION_VITAL_VALUE (_id INTEGER PRIMARY KEY, UUID TEXT, PATIENT_ID INTEGER, DATE_TIME INTEGER, BLOOD_SUGAR REAL, BLOOD_PRESSURE_SYS INTEGER, BLOOD_PRESSURE_DIA INTEGER, PULSE INTEGER, TEMPERATURE REAL, WEIGHT REAL, BLOOD_SUGAR_UNIT TEXT, DOCUMENTATIONALERTS TEXT, VALUE_COMPLETED INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE PATIENT (_id INTEGER PRIMARY KEY, SELF TEXT, FIRST_NAME TEXT, LAST_NAME TEXT, GENDER TEXT, MARRIED_STATE TEXT, LATITUDE REAL, LONGITUDE REAL, STREET TEXT, ADDITIONAL TEXT, ZIP TEXT, CITY TEXT, KEY_NUMBER TEXT, EMERGENCY_NUMBER TEXT, NURSING_DEGREE TEXT, ALLERGIES TEXT, LIVING_WILL INTEGER NOT NULL, FAMILY_DOCTOR_ID INTEGER)");
        db.execSQL("CREATE TABLE SPECIAL (_id INTEGER PRIMARY KEY, SELF TEXT, NAME TEXT, LONGITUDE REAL, LATITUDE REAL, STREET TEXT, ZIP TEXT, CITY TEXT, NOTICE TEXT)");
        db.execSQL("CREATE TABLE SERVICE (_id INTEGER PRIMARY KEY AUTOINCREMENT, SELF TEXT, MISSION_ID INTEGER, AMOUNT_SCHEDULED REAL, AMOUNT REAL, IS_CKECKED INTEGER, SERVICE_ITEM_ID INTEGER, SET_BY_USER INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE SERVICE_ITEM (_id INTEGER PRIMARY KEY, NAME TEXT, SELF TEXT)");
        // With its ifNotExists flag true, createAllTables skips the tables already made and adds
        // every other table of the current model, such as SCHEDULED, which the inserts below need.
        DaoMaster.createAllTables(new StandardDatabase(db), true);
        // Sets the stored user_version to 9, which tells the app's helper, when it next opens the
        // file, which schema the file has.
        db.setVersion(9);
    }

    @Test
    public void aDatabaseOfAnOlderVersionIsUpgradedAtStartAndItsToursShown() {
        LoginActivity_ login = registerByQr();
        restartApp();
        // the file the older version left: its tour of today, not yet in the backend's list
        login.deleteDatabase(SQLiteHelper.DATABASE_NAME);
        // Opened directly on the app's own database path, bypassing the app's helper, so no
        // upgrade runs while the old rows are written.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(login.getDatabasePath(SQLiteHelper.DATABASE_NAME), null);
        schema9(db);
        // The slot begins at 14:00 today, local time, so the tour falls on today's date at
        // whatever time the test runs.
        db.execSQL("INSERT INTO SCHEDULED (_id, BEGIN, DURATION) VALUES (1, ?, 3600)", new Object[]{DateTime.now().withTime(14, 0, 0, 0).getMillis()});
        // SCHEDULED_ID 1 ties the tour to the slot inserted just above.
        db.execSQL("INSERT INTO TOUR (_id, NAME, SCHEDULED_ID) VALUES (7, 'Spättour alt', 1)");
        // The user's _id comes from AUTOINCREMENT, and its name matches the one typed at login
        // below.
        db.execSQL("INSERT INTO USER (NAME, PATIENT_LIST_LINK) VALUES ('pflege1', 'http://host/patient?userId=5')");
        // Closed before the launch so that the app's own connection opens a finished file.
        db.close();

        // launch starts the splash screen, and next returns the activity it went on to, here the
        // login screen.
        LoginActivity_ again = (LoginActivity_) next(launch(SplashActivity_.class));
        type(again, R.id.userName, "pflege1");
        typePassword(again, "geheim");
        again.findViewById(R.id.btnLogin).performClick();
        MainActivity_ main = (MainActivity_) next(again);
        RecyclerView tours = main.findViewById(R.id.recyclerView);
        // The condition holds only when exactly one row is shown, so any extra tour keeps it
        // false.
        waitFor("the tours", () -> tours.getAdapter() != null && tours.getAdapter().getItemCount() == 1);
        String row = rows(tours).get(0);
        // The row text is also the assertion message, so a failure shows what the row contained.
        assertTrue(row, row.contains("Spättour alt"));
    }
}
