/*
 * Shows the patient details tab as a list of items built from the patient in the activity-wide
 * mission view model. The companion factory stores the tab icon and label ids under the keys the
 * pager reads. Each view creation passes the current context and the shared mission view model to
 * the details view model, and the add-value menu item is hidden.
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
import de.miratix.databinding.FragmentPatientDetailsBinding
import de.miratix.ui.viewmodels.ViewModelWithBundle

class PatientDetailsFragment : Fragment() {

    companion object {
        fun getInstance(tabIcon: Int, tabName: Int) = PatientDetailsFragment().apply {
            arguments = bundleOf(
                Pair("tabIcon", tabIcon),
                Pair("tabName", tabName)
            )
        }
    }

    private val missionViewModel: MissionViewModel by lazy {
        activity?.let {
            ViewModelProvider(it).get(MissionViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
    }

    /**
     * Scoped to this fragment and built through a factory given the fragment arguments, so it
     * outlives a recreated view.
     */
    private val patientDetailsViewModel: PatientDetailsViewModel by lazy {
        ViewModelProvider(this, ViewModelWithBundle.Factory(arguments)).get(
            PatientDetailsViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)

        val binding: FragmentPatientDetailsBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_patient_details,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.viewModel = patientDetailsViewModel
        // requireContext throws when the fragment is not attached.
        patientDetailsViewModel.setupViewModel(requireContext(), missionViewModel)

        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.addNewValueMenuItem).isVisible = false
    }
}
