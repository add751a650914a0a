package de.miratix.ui.fragments

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import de.miratix.R

/**
 * The settings screen: stores the mission-end alarm switch and its lead time in minutes in the
 * default shared preferences, where AlarmIntentService and the mission screens read them.
 */
class SettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
    }
}
