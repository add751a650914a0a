/*
 * Shows SettingsFragment under a settings toolbar title with back navigation, and hides the first
 * options menu item each time the menu is prepared.
 */
package de.miratix.ui.activities

import android.os.Bundle
import android.view.Menu
import de.miratix.R
import de.miratix.ui.fragments.SettingsFragment

class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        setToolBarTitle(getString(R.string.menu_title_settings))
        setupBackNaviagtion(true)
        // Replace rather than add, so the container holds a single fragment even when onCreate
        // runs again after recreation.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, SettingsFragment()).commit()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.getItem(0).setVisible(false)
        return super.onPrepareOptionsMenu(menu)
    }
}
