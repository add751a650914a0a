/*
 * Shows one tab listing vital values, with its layout bound to a VitalValuesListViewModel owned by
 * this fragment, while the mission data comes from a MissionViewModel shared through the host
 * activity. onCreateView inflates the binding and passes the shared view model to setupViewModel.
 * onPrepareOptionsMenu then hands the add-value item to the same view model. That order matters
 * because setupMenuItem watches the mission field that setupViewModel replaces.
 */
package de.miratix.ui.activities.mission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import de.miratix.R
import de.miratix.databinding.FragmentVitalValuesListBinding
import de.miratix.ui.viewmodels.ViewModelWithBundle

class VitalValuesListFragment : Fragment() {

    companion object {
        fun getInstance(tabIcon: Int, tabName: Int): VitalValuesListFragment {
            val vitalValuesListFragment = VitalValuesListFragment()
            vitalValuesListFragment.arguments = bundleOf("tabIcon" to tabIcon, "tabName" to tabName)
            return vitalValuesListFragment
        }
    }

    /**
     * Lazy and scoped to the activity, so every tab in the same activity gets the same instance.
     * Reading it before the fragment is attached throws.
     */
    private val missionViewModel: MissionViewModel by lazy {
        activity?.let {
            ViewModelProvider(
                    it
            ).get(MissionViewModel::class.java)
        }
                ?: throw Exception("Invalid Activity")
    }
    private val vitalValuesListViewModel: VitalValuesListViewModel by lazy {
        ViewModelProvider(this, ViewModelWithBundle.Factory(arguments)).get(VitalValuesListViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Without this, onPrepareOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)

        val binding = DataBindingUtil.inflate<FragmentVitalValuesListBinding>(
                layoutInflater,
                R.layout.fragment_vital_values_list,
                container,
                false
        )

        binding.lifecycleOwner = this
        binding.viewModel = vitalValuesListViewModel

        // This runs again whenever the view is recreated. setupViewModel removes its earlier
        // mission callback first, so listeners do not pile up.
        vitalValuesListViewModel.setupViewModel(
                requireContext(),
                this.missionViewModel
        )

        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // hide the create new report menu item
        menu.findItem(R.id.createNewReport).isVisible = false

        val addNewValueMenuItem = menu.findItem(R.id.addNewValueMenuItem)
        // This sets the item's visibility now and keeps it in step with later mission changes.
        vitalValuesListViewModel.setupMenuItem(addNewValueMenuItem)
    }
}
