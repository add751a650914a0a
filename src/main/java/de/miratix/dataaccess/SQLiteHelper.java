/*
 * Opens the app's greenDAO SQLite database under one fixed file name and moves an older schema
 * forward one version at a time through DatabaseUpgrader.
 */
package de.miratix.dataaccess;

import android.content.Context;

import de.miratix.dataaccess.model.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class SQLiteHelper extends DaoMaster.OpenHelper {
    /**
     * The pieces join to "care_smart-caresmart2.db". Changing this name points the app at a
     * different, empty database file.
     */
    public static final String DATABASE_NAME = "care_smart-".concat("caresmart2").concat(".db");

    public SQLiteHelper(Context context) {
        // Passing null as the cursor factory makes SQLite use its default cursors.
        super(context, DATABASE_NAME, null);
    }

    /**
     * For example, an old version of 10 runs the steps to 11, 12, 13 and 14 in that order, while
     * 13 runs only the step to 14. Any version outside 1 to 13 throws instead of upgrading.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // cases 1 to 12 fall through so that each upgrade step runs in sequence
        switch (oldVersion) {
            case 1:
                DatabaseUpgrader.upgradeToVersion2(db);

            case 2:
                DatabaseUpgrader.upgradeToVersion3(db);

            case 3:
                DatabaseUpgrader.upgradeToVersion4(db);

            case 4:
                DatabaseUpgrader.upgradeToVersion5(db);

            case 5:
                DatabaseUpgrader.upgradeToVersion6(db);

            case 6:
                DatabaseUpgrader.upgradeToVersion7(db);

            case 7:
                DatabaseUpgrader.upgradeToVersion8(db);

            case 8:
                DatabaseUpgrader.upgradeToVersion9(db);

            case 9:
                DatabaseUpgrader.upgradeToVersion10(db);

            case 10:
                DatabaseUpgrader.upgradeToVersion11(db);

            case 11:
                DatabaseUpgrader.upgradeToVersion12(db);

            case 12:
                DatabaseUpgrader.upgradeToVersion13(db);

            case 13:
                DatabaseUpgrader.upgradeToVersion14(db);
                break;

            default:
                throw new IllegalStateException("onUpgrade() with unknown oldVersion" + oldVersion);
        }
    }

}
