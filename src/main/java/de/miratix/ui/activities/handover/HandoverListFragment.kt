/*
 * Shows the handover list of one tour and refreshes it after a new handover is saved. The layout
 * is bound to a fragment-scoped HandoverListViewModel, whose spinner items become the labels of a
 * spinner that lives in the activity's layout. A second view model, HandoverViewModel, comes from
 * the activity's store, so the add screen and this list see the same instance. When the back stack
 * entry's "handoverAdded" value is observed and that shared model has set navigateBack, the list
 * reloads and the shared model is reset.
 */
package de.miratix.ui.activities.handover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import de.miratix.R
import de.miratix.databinding.FragmentHandoverListBinding
import de.miratix.ui.controls.failureInfos.embedInLinearLayout
import de.miratix.ui.viewmodels.ViewModelWithBundle

class HandoverListFragment : Fragment() {

    /**
     * Created on first use from the activity intent's extras; the factory hands this bundle to the
     * view model's constructor, which reads the tour id from it.
     */
    private val handoverListViewModel by lazy {
        val bundle = activity?.intent?.extras
        ViewModelProvider(this, ViewModelWithBundle.Factory(bundle)).get(HandoverListViewModel::class.java)
    }

    // Shared with the activity so the result of adding a handover is visible here
    private val handoverViewModel by lazy {
        // Throws if the fragment is not attached to an activity when this is first read.
        activity?.let { ViewModelProvider(it).get(HandoverViewModel::class.java) } ?: throw Exception("Invalid Activity")
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        val binding = DataBindingUtil.inflate<FragmentHandoverListBinding>(layoutInflater, R.layout.fragment_handover_list, container, false)

        binding.lifecycleOwner = this
        binding.viewModel = handoverListViewModel

        return binding.root.embedInLinearLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Labels are copied once, when the view is created. A String is used as is. An Int is
        // looked up as a string resource when isResource is set and printed as a number otherwise.
        // Any other Number is printed, and other values are skipped. For example,
        // SpinnerItem(R.string.complete_selections, true) shows the localized text, and
        // SpinnerItem(5) shows "5".
        val adapter = ArrayAdapter<String>(requireContext(), R.layout.simple_spinner_item, mutableListOf<String>().apply {
            handoverListViewModel.spinnerItems.get()?.forEach {
                when {
                    it.value is String -> add(it.value)
                    it.value is Int -> add(if (it.isResource) requireActivity().findViewById<Spinner>(R.id.spinner).context.getString(it.value) else it.value.toString())
                    else -> if (it.value is Number) add(it.value.toString())
                }
            }
        })

        // The spinner is found in the activity's view tree, not in this fragment's binding.
        val spinner = requireActivity().findViewById<Spinner>(R.id.spinner)
        spinner.adapter = adapter

        // This observer is tied to the view lifecycle. It reloads only while the shared model
        // reports navigateBack. Calling reset() sets that flag back to false, so a later emission
        // does not reload again until another save succeeds.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("handoverAdded")?.observe(viewLifecycleOwner) {
            if (handoverViewModel.navigateBack.value == true) {
                handoverListViewModel.refresh()
                handoverViewModel.reset()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Lets the failure handler refresh each time the fragment comes back to the foreground.
        handoverListViewModel.failureInfoHandler.refresh()
    }
}
