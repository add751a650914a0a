/*
 * Shows the task list of one report. It inflates a data-bound layout and binds it to a view model
 * scoped to this fragment. That view model is built from the fragment arguments and receives the
 * activity-scoped mission view model, so it shares the tour and report data. Options menu
 * callbacks are enabled so that the add-new-value item can be hidden on this screen.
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
import de.miratix.databinding.FragmentTaskListBinding
import de.miratix.ui.viewmodels.ViewModelWithBundle

/**
 * Bundle key under which the caller passes the report id, read as a Long by the task list view
 * model.
 */
const val ARGUMENT_KEY_REPORT_ID = "reportId"

class TaskListFragment : Fragment() {

    /**
     * Scoped to the host activity, so sibling fragments get the same instance; it throws if first
     * accessed while the fragment has no activity.
     */
    private val missionViewModel by lazy {
        val activity = this.activity
        if (activity != null) {
            ViewModelProvider(activity).get(MissionViewModel::class.java) as MissionViewModel
        } else {
            throw Exception("Invalid Activity")
        }
    }
    /**
     * The factory receives the fragment arguments, so the view model can read the report id from
     * them.
     */
    private val taskListViewModel by lazy {
        ViewModelProvider(this, ViewModelWithBundle.Factory(arguments)).get(TaskListViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        val binding = DataBindingUtil.inflate<FragmentTaskListBinding>(layoutInflater, R.layout.fragment_task_list, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = taskListViewModel
        // Runs on every view creation, so the header and task list are reloaded from stored data
        // whenever the view is rebuilt.
        taskListViewModel.setupViewModel(requireContext(), missionViewModel)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.addNewValueMenuItem).isVisible = false
    }
}
