/*
 * Shows one report category inside the mission screen. getInstance puts the category id, tab name
 * and tab color into the arguments, and ReportCategoryViewModel is built from those arguments
 * through ViewModelWithBundle.Factory. MissionViewModel is shared with the hosting activity.
 * onCreateView binds the category view model to the layout and then hands it the shared mission
 * view model.
 */
package de.miratix.ui.activities.mission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import de.miratix.databinding.FragmentReportCategoryBinding
import de.miratix.ui.viewmodels.ViewModelWithBundle

class ReportCategoryFragment : Fragment() {

    /**
     * Scoped to the activity, so every fragment of the mission screen sees the same instance;
     * throws if the fragment is not attached.
     */
    private val missionViewModel by lazy {
        ViewModelProvider(activity ?: throw Exception("Invalid Activity")).get(MissionViewModel::class.java)
    }

    private val reportCategoryViewModel by lazy {
        val viewModelFactory = ViewModelWithBundle.Factory(arguments)
        // The factory is only used the first time; later lookups return the stored view model, so
        // the arguments are read once.
        ViewModelProvider(this, viewModelFactory).get(ReportCategoryViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)

        val binding: FragmentReportCategoryBinding = DataBindingUtil.inflate(layoutInflater, de.miratix.R.layout.fragment_report_category, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = reportCategoryViewModel

        reportCategoryViewModel.setupViewModel(requireContext(), missionViewModel)

        return binding.root
    }

    companion object {
        fun getInstance(categoryId: Long?, tabName: String?, tabColor: String?): ReportCategoryFragment {
            return ReportCategoryFragment().apply {
                arguments = bundleOf(
                        ARGUMENT_KEY_CATEGORY_ID to categoryId,
                        "tabName" to tabName,
                        ARGUMENT_KEY_TAB_COLOR to tabColor
                )
            }
        }
    }
}

/**
 * Keys written by getInstance; the tab name key is a plain literal with no constant.
 */
const val ARGUMENT_KEY_CATEGORY_ID = "categoryId"
const val ARGUMENT_KEY_TAB_COLOR = "tabColor"
