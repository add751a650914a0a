/*
 * Shows the mission notes tab by binding a notes view model to the mission view model shared
 * across the activity. The companion factory stores the tab icon and label ids under the same keys
 * the pager reads. Each view creation links the two view models again, and the add-value menu item
 * is hidden.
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
import de.miratix.databinding.FragmentMissionNotesBinding
import de.miratix.ui.viewmodels.ViewModelWithBundle

class NotesFragment : Fragment() {

    companion object {
        fun getInstance(tabIcon: Int, tabName: Int) = NotesFragment().apply {
            arguments = bundleOf(
                Pair("tabIcon", tabIcon),
                Pair("tabName", tabName)
            )
        }
    }

    /**
     * Scoped to the activity so every mission tab sees the same mission; resolving it before the
     * fragment is attached throws.
     */
    private val missionViewModel: MissionViewModel by lazy {
        activity?.let {
            ViewModelProvider(it).get(MissionViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
    }

    private val notesViewModel: NotesViewModel by lazy {
        ViewModelProvider(this, ViewModelWithBundle.Factory(arguments)).get(
            NotesViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)

        val binding: FragmentMissionNotesBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_mission_notes,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.viewModel = notesViewModel
        // Runs on every view creation, but the view model adds its text callback only once.
        notesViewModel.setupViewModel(missionViewModel)

        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.addNewValueMenuItem).isVisible = false
    }
}
