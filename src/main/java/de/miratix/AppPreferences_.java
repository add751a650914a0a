/*
 * Backs the AppPreferences keys with a private SharedPreferences file named after the context's
 * class. Each getter returns a field helper bound to a fixed key and to the same default the
 * interface declares, so reading an absent key yields that default. Values are written either
 * through a field's put, as Backend does, or through edit(), which returns an editor over the same
 * file naming the same four keys.
 */
package de.miratix;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences_
    extends org.androidannotations.api.sharedpreferences.SharedPreferencesHelper
{


    public AppPreferences_(Context context) {
        // The file name joins the shortened class name of the context with "_AppPreferences".
        // Backend_ passes the application context, so the name comes from the application class
        // and one file serves every user of that singleton.
        super(context.getSharedPreferences(getLocalClassName(context)+"_AppPreferences", Context.MODE_PRIVATE));
    }

    public AppPreferences_.AppPreferencesEditor_ edit() {
        return new AppPreferences_.AppPreferencesEditor_(getSharedPreferences());
    }

    /**
     * Example: package "de.miratix" and class "de.miratix.ui.Main" give "ui.Main". A class
     * outside the package keeps its full name.
     */
    private static String getLocalClassName(Context context) {
        String packageName = context.getPackageName();
        String className = context.getClass().getName();
        int packageNameLength = packageName.length();
        // The character right after the package prefix must be '.', so in package "de.miratix" a
        // class "de.miratixx.A" keeps its full name instead of being cut. A class name no longer
        // than the package name keeps it too.
        if (!className.startsWith(packageName) || className.length() <= packageNameLength || className.charAt(packageNameLength) != '.') {
            return className;
        }
        return className.substring((packageNameLength + 1));
    }

    public org.androidannotations.api.sharedpreferences.BooleanPrefField databaseInitialized() {
        // Reading gives false while the key is absent, matching the interface default.
        return booleanField("databaseInitialized", false);
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField topLevelLinks() {
        return stringField("topLevelLinks", "");
    }

    public org.androidannotations.api.sharedpreferences.BooleanPrefField acceptDataProcessing() {
        // Unlike the other three keys, this one reads as true while unset.
        return booleanField("acceptDataProcessing", true);
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField lastVersion() {
        return stringField("lastVersion", "");
    }

    /**
     * Editor over the same file and keys. It can only be built through edit(), because its
     * constructor is package-private.
     */
    public static final class AppPreferencesEditor_
        extends org.androidannotations.api.sharedpreferences.EditorHelper<AppPreferences_.AppPreferencesEditor_>
    {


        AppPreferencesEditor_(SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        public org.androidannotations.api.sharedpreferences.BooleanPrefEditorField<AppPreferences_ .AppPreferencesEditor_ > databaseInitialized() {
            return booleanField("databaseInitialized");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<AppPreferences_ .AppPreferencesEditor_ > topLevelLinks() {
            return stringField("topLevelLinks");
        }

        public org.androidannotations.api.sharedpreferences.BooleanPrefEditorField<AppPreferences_ .AppPreferencesEditor_ > acceptDataProcessing() {
            return booleanField("acceptDataProcessing");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<AppPreferences_ .AppPreferencesEditor_ > lastVersion() {
            return stringField("lastVersion");
        }

    }

}
