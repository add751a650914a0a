/*
 * Hosts the mission screens. It builds a MissionViewModel from the intent extras and binds it to
 * the layout. The view model then drives navigation inside the nav host: it switches between the
 * list and pager destinations and requests back navigation. Menu actions go to the view model
 * together with the NavController. The lifecycle hooks reload data on restart and save it on
 * pause.
 */
package de.miratix.ui.activities.mission

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import de.miratix.R
import de.miratix.databinding.ActivityMissionBinding
import de.miratix.extensions.addOnPropertyChanged
import de.miratix.extensions.safeUnbox
import de.miratix.extensions.setupCustomViewWithTitle
import de.miratix.ui.viewmodels.ViewModelWithBundle

class MissionActivity : AppCompatActivity()
{
    /**
     * Created on first access with a factory that receives the intent extras. Fragments that ask
     * this activity's ViewModelProvider for MissionViewModel get this same instance.
     */
    private val missionViewModel: MissionViewModel by lazy {
        ViewModelProvider(
            this, ViewModelWithBundle.Factory(intent?.extras)
        ).get(MissionViewModel::class.java) as MissionViewModel
    }

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Bind Activity-Layout and missionViewModel
        DataBindingUtil.setContentView<ActivityMissionBinding>(this, R.layout.activity_mission)
            .apply {
                lifecycleOwner = this@MissionActivity
                viewModel = missionViewModel
            }

        // Navigate depending on isMissionListContainer()
        missionViewModel.isMissionListContainer.addOnPropertyChanged {
            // This listener is registered before navController is assigned below, so the property
            // must only change after onCreate has finished. True leads to the list destination,
            // false to the pager.
            navController.navigate(
                if (missionViewModel.isMissionListContainer.safeUnbox()) {
                    R.id.action_nav_root_to_mission_list
                } else {
                    R.id.action_nav_root_to_mission_pager
                }
            )
        }

        // Observe if navigateBack() should be executed
        missionViewModel.navigateBack.observe(this, Observer<Boolean> { refresh ->
            if (refresh) {
                // A true value goes through the same back path as the Up button, so the slide-back
                // animation applies as well.
                onBackPressed()
            }
        })

        // Get NavController
        navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        // Setup Toolbar
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The title view is inflated without a parent. The title is null when observableTour holds
        // no tour.
        val customToolbarTitle = layoutInflater.inflate(R.layout.appbar_title, null)
        setupCustomViewWithTitle(
            customToolbarTitle, missionViewModel.observableTour.get()?.getName()
        )
    }

    /**
     * Always inflates the add-value menu. Fragments adjust item visibility in
     * onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean = menuInflater.run {
        inflate(R.menu.add_new_value, menu)
        true
    }

    override fun onBackPressed()
    {
        // The transition override must come after super so that it replaces the pop animation with
        // a left-to-right slide.
        super.onBackPressed()
        // override popExitAnimation
        this.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    /**
     * Each handled item passes this activity and the NavController to the view model, which
     * decides where to go. Handled items still return false, and unknown ids fall back to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            false
        }

        R.id.addNewValueMenuItem -> {
            missionViewModel.addNewValue(this, navController)
            false
        }

        R.id.showChart -> {
            missionViewModel.showChart(this, navController)
            false
        }

        R.id.createNewReport -> {
            missionViewModel.createNewReport(this, navController)
            false
        }

        R.id.saveReport -> {
            missionViewModel.saveReport(this, navController)
            false
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onRestart()
    {
        super.onRestart()
        // Reloads data when the activity returns from the stopped state, which pairs with the save
        // in onPause.
        missionViewModel.refreshData()
    }

    override fun onPause()
    {
        super.onPause()
        missionViewModel.saveData(this)
    }
}
