/*
 * Displays the tasks of a report passed in this fragment's arguments. The view model is built from
 * those arguments and bound to the layout. It is then filled through setupViewModel, which needs a
 * Context.
 */
package de.miratix.ui.activities.handover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import de.miratix.R
import de.miratix.databinding.FragmentApiTaskListBinding
import de.miratix.ui.viewmodels.ViewModelWithBundle

class ApiTaskListFragment : Fragment() {
    private val apiTaskListViewModel: ApiTaskListViewModel by lazy {
        // This view model is scoped to the fragment. The factory hands it the arguments bundle,
        // which it reads once in its constructor.
        ViewModelProvider(
            this,
            ViewModelWithBundle.Factory(arguments)
        )[ApiTaskListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)

        val binding = DataBindingUtil.inflate<FragmentApiTaskListBinding>(
            layoutInflater,
            R.layout.fragment_api_task_list,
            container,
            false
        ).apply {
            this.lifecycleOwner = this@ApiTaskListFragment
            viewModel = apiTaskListViewModel
        }

        // This runs after binding on every view creation. Each run rebuilds the header and the
        // whole item list.
        apiTaskListViewModel.setupViewModel(requireContext())

        return binding.root
    }
}
