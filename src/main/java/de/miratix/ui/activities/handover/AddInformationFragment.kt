/*
 * Shows a data-bound form backed by the HandoverViewModel that the hosting activity also uses, and
 * turns on the save action in the activity's options menu while this fragment is on screen.
 */
package de.miratix.ui.activities.handover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import de.miratix.R
import de.miratix.databinding.FragmentAddInformationBinding

class AddInformationFragment : Fragment() {
    /**
     * Scoped to the activity, so this fragment and HandoverActivity share one instance. It is
     * created on first access, in onCreateView, and throws if the fragment is not attached to an
     * activity.
     */
    private val informationViewModel: HandoverViewModel by lazy {
        activity?.run {
            ViewModelProvider(this)[HandoverViewModel::class.java]
        } ?: throw Exception("Invalid Activity")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this, onPrepareOptionsMenu below is never called for this fragment.
        setHasOptionsMenu(true)

        val binding = DataBindingUtil.inflate<FragmentAddInformationBinding>(
            layoutInflater,
            R.layout.fragment_add_information,
            container,
            false
        ).apply {
            // The layout binds observable data, and it needs a lifecycle owner to keep updating.
            this.lifecycleOwner = this@AddInformationFragment
            viewModel = informationViewModel
        }

        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // saveReport must exist in the menu the activity inflates.
        menu.findItem(R.id.saveReport).isVisible = true
    }
}
