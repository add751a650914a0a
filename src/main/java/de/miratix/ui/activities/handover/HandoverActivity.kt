/*
 * Hosts the handover navigation graph below a toolbar whose custom title shows the tour name. Its
 * view model is built from the intent extras, and fragments share it through activity scope. The
 * save menu item passes this activity and the nav controller to the view model. When navigateBack
 * emits true, the activity pops back and hands "handoverAdded" = true to the previous entry.
 */
package de.miratix.ui.activities.handover

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import de.miratix.R
import de.miratix.databinding.ActivityHandoverBinding
import de.miratix.extensions.setupCustomViewWithTitle
import de.miratix.ui.viewmodels.ViewModelWithBundle

class HandoverActivity : AppCompatActivity() {
    /**
     * The extras may be null; the factory receives them as they are.
     */
    private val handoverViewModel: HandoverViewModel by lazy {
        val args = intent?.extras
        ViewModelProvider(this, ViewModelWithBundle.Factory(args))[HandoverViewModel::class.java]
    }
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityHandoverBinding>(
            this,
            R.layout.activity_handover
        )

        binding.apply {
            this.lifecycleOwner = this@HandoverActivity
            viewModel = handoverViewModel
        }

        // The observer is bound to this activity's lifecycle, and false values are ignored.
        handoverViewModel.navigateBack.observe(this) {
            if (it) {
                popBackWithArgument(this, "handoverAdded", true)
            }
        }

        // navController is lateinit, so it must be set here before any menu item is handled.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        setSupportActionBar(findViewById(R.id.toolbar))

        val layout = layoutInflater.inflate(
            R.layout.appbar_title,
            null
        )

        // If there is no tour or name, null is passed as the title.
        setupCustomViewWithTitle(layout, handoverViewModel.tour.get()?.getName())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present
        menuInflater.inflate(R.menu.add_new_value, menu)
        // Returning true lets the inflated menu be displayed.
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The transition runs after the default back handling.
        overridePendingTransition(
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.saveReport -> handoverViewModel.createNewInformation(this, navController)
        }
        // Returns false for every item, handled or not.
        return false
    }
}
