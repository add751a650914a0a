/*
 * Lists the reports of a mission. It shares the activity's MissionViewModel and builds its own
 * ReportListViewModel with no bundle. onCreateView binds that view model and connects it to the
 * mission view model. onPrepareOptionsMenu hides the add-value item and lets the view model
 * control whether the create-report item is shown.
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
import de.miratix.databinding.FragmentReportListBinding
import de.miratix.ui.viewmodels.ViewModelWithBundle

class ReportListFragment : Fragment() {

    private val missionViewModel by lazy {
        ViewModelProvider(activity ?: throw Exception("Invalid Activity")).get(MissionViewModel::class.java)
    }

    private val reportListViewModel by lazy {
        // Passes null, so the arguments from getInstance are not handed to the view model.
        val viewModelFactory = ViewModelWithBundle.Factory(null)
        ViewModelProvider(this, viewModelFactory).get(ReportListViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)

        val binding: FragmentReportListBinding = DataBindingUtil.inflate(layoutInflater, de.miratix.R.layout.fragment_report_list, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = reportListViewModel

        // Must run before the menu is prepared, since setupMenuItem reads the mission and tour
        // fields taken over here.
        reportListViewModel.setupViewModel(requireContext(), missionViewModel)

        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // This item is hidden every time this fragment prepares the menu.
        menu.findItem(de.miratix.R.id.addNewValueMenuItem).isVisible = false

        val createNewReportMenuItem = menu.findItem(de.miratix.R.id.createNewReport)
        // The view model sets the visibility now and keeps updating it while the mission changes.
        reportListViewModel.setupMenuItem(createNewReportMenuItem)
    }

    companion object {
        /**
         * Both values are only stored in the arguments; this fragment's own code does not read
         * them back.
         */
        fun getInstance(tabIcon: Int, tabName: Int): ReportListFragment {
            return ReportListFragment().apply {
                arguments = bundleOf(
                        "tabIcon" to tabIcon,
                        "tabName" to tabName
                )
            }
        }
    }
}
