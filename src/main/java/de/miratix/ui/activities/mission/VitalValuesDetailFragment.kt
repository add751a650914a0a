/*
 * Shows a vital-values detail screen whose layout is data-bound to a fragment-scoped view model,
 * which is then set up with the activity's shared mission view model. The detail model is built
 * from the fragment arguments through a bundle-aware factory, and the options menu hides the
 * add-value item.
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
import androidx.lifecycle.ViewModelStoreOwner

import de.miratix.R
import de.miratix.databinding.FragmentVitalValuesDetailBinding
import de.miratix.ui.viewmodels.ViewModelWithBundle

class VitalValuesDetailFragment : Fragment() {

    /**
     * Scoped to the activity, so fragments of the same activity share this instance; it throws if
     * there is no activity.
     */
    private val missionViewModel: MissionViewModel by lazy {
        with(activity) {
            if (this != null) {
                ViewModelProvider(this as ViewModelStoreOwner).get(MissionViewModel::class.java)
            } else {
                throw Exception("Invalid Activity")
            }
        }
    }

    /**
     * Scoped to this fragment and built from its arguments on first access.
     */
    private val vitalValuesDetailViewModel: VitalValuesDetailViewModel by lazy {
        ViewModelProvider(this, ViewModelWithBundle.Factory(arguments)).get(
            VitalValuesDetailViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Needed so that onPrepareOptionsMenu is called.
        setHasOptionsMenu(true);

        val view = DataBindingUtil.inflate<FragmentVitalValuesDetailBinding>(
            layoutInflater,
            R.layout.fragment_vital_values_detail,
            container,
            false
        ).apply {

            // Lets the layout's bindings follow this fragment's lifecycle.
            this.lifecycleOwner = this@VitalValuesDetailFragment
            this.viewModel = vitalValuesDetailViewModel

            // Runs on every view creation.
            vitalValuesDetailViewModel.setupViewModel(requireContext(), missionViewModel)
        }


        return view.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The item must exist in the current menu for the next line to work.
        val mission = menu.findItem(R.id.addNewValueMenuItem)
        mission.isVisible = false;
    }
}
