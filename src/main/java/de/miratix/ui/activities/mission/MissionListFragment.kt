/*
 * Shows the mission list. The fragment binds its own MissionListViewModel, built from the host
 * activity's intent extras. It hands that view model the activity-scoped MissionViewModel, so the
 * list and the activity share state. It also takes part in the options menu: it shows the chart
 * item and lets the list view model configure the add item.
 */
package de.miratix.ui.activities.mission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import de.miratix.R
import de.miratix.databinding.FragmentMissionListBinding
import de.miratix.ui.viewmodels.ViewModelWithBundle

class MissionListFragment : Fragment()
{
    // Access MissionViewModel from MissionActivity
    private val missionViewModel: MissionViewModel by lazy {
        // Uses the activity as the ViewModelStoreOwner, so this returns the instance
        // MissionActivity created. It throws if the fragment is not attached to an activity.
        activity?.run { ViewModelProvider(this).get(MissionViewModel::class.java) } ?: throw Exception(
            "Invalid Activity"
        )
    }

    /**
     * Scoped to this fragment, so it is kept for as long as the fragment, not the activity.
     */
    private val missionListViewModel: MissionListViewModel by lazy {
        ViewModelProvider(
            this, ViewModelWithBundle.Factory(activity?.intent?.extras)
        ).get(MissionListViewModel::class.java) as MissionListViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View
    {
        // Without this flag, onPrepareOptionsMenu below would not be called for this fragment.
        setHasOptionsMenu(true)

        // Bind Fragment-Layout and missionListViewModel
        return DataBindingUtil.inflate<FragmentMissionListBinding>(
            layoutInflater, R.layout.fragment_mission_list, container, false
        ).apply {
            lifecycleOwner = this@MissionListFragment
            viewModel = missionListViewModel
            // Runs while the binding is built, so the list view model is linked before the view is
            // returned.
            missionListViewModel.setupViewModel(missionViewModel)
        }.root
    }

    override fun onPrepareOptionsMenu(menu: Menu)
    {
        super.onPrepareOptionsMenu(menu)

        // The chart item is forced visible here, while the add item's state is left to
        // missionListViewModel.
        menu.findItem(R.id.showChart).isVisible = true
        missionListViewModel.setupMenuItem(menu.findItem(R.id.addNewValueMenuItem))
    }
}
