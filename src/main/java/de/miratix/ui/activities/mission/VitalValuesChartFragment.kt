/*
 * Shows the vital values chart. It inflates a data-bound layout and binds it to a view model
 * scoped to this fragment. That view model is built from the fragment arguments and receives the
 * activity-scoped mission view model, so it reads the same mission data as the other mission
 * screens.
 */
package de.miratix.ui.activities.mission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import de.miratix.R
import de.miratix.databinding.FragmentVitalValuesChartBinding
import de.miratix.ui.viewmodels.ViewModelWithBundle

class VitalValuesChartFragment : Fragment() {
    /**
     * Shared with other fragments of the same activity; throws if first accessed while the
     * fragment has no activity.
     */
    private val missionViewModel by lazy {
        val activity = this.activity
        if (activity != null) {
            ViewModelProvider(activity).get(MissionViewModel::class.java) as MissionViewModel
        } else {
            throw Exception("Invalid Activity")
        }
    }
    private val vitalValuesChartViewModel by lazy {
        ViewModelProvider(this, ViewModelWithBundle.Factory(arguments)).get(VitalValuesChartViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        val binding = DataBindingUtil.inflate<FragmentVitalValuesChartBinding>(layoutInflater, R.layout.fragment_vital_values_chart, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = vitalValuesChartViewModel
        // Runs on every view creation, after the view model is bound to the layout.
        vitalValuesChartViewModel.setupViewModel(missionViewModel)
        return binding.root
    }
}
