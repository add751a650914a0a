/*
 * Stand-in for SQLCipher's net.sqlcipher.Cursor (SQLCipher ships only Android-native libraries,
 * which cannot load on the JVM). A plain wrapper of the cursor Android's own SQLite returns.
 */
package net.sqlcipher;

import android.database.CursorWrapper;

public class Cursor extends CursorWrapper {

    public Cursor(android.database.Cursor cursor) {
        super(cursor);
    }
}
