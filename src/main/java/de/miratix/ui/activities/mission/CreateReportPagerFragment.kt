/*
 * Shows one pager page per report category with custom coloured tabs, and shows only the save
 * action in the options menu. The pages come from the fragment-scoped create-report view model,
 * which is linked to the activity-scoped mission view model in onCreateView. The mission view
 * model holds the pager only while this view exists.
 */
package de.miratix.ui.activities.mission

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import de.miratix.R
import de.miratix.databinding.FragmentCreateReportPagerBinding
import de.miratix.ui.adapters.ViewPagerAdapter
import de.miratix.ui.viewmodels.ViewModelWithBundle

class CreateReportPagerFragment : Fragment() {

    /**
     * Scoped to the activity, so it is shared with the activity's other fragments; being lazy, it
     * is first read in onCreateView and throws if the fragment is not attached by then.
     */
    private val missionViewModel: MissionViewModel by lazy {
        if (activity != null)
            return@lazy ViewModelProvider(requireActivity()).get(MissionViewModel::class.java)
        else {
            throw Exception("Invalid Activity")
        }
    }

    /**
     * Scoped to this fragment and built with a null bundle, so it and its category fragments
     * outlive a recreated view.
     */
    private val createReportViewModel: CreateReportViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelWithBundle.Factory(null)
        ).get(CreateReportViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this, onPrepareOptionsMenu below is not called for this fragment.
        setHasOptionsMenu(true)
        val binding = DataBindingUtil.inflate<FragmentCreateReportPagerBinding>(
            layoutInflater,
            R.layout.fragment_create_report_pager,
            container,
            false
        )
        binding?.apply {
            lifecycleOwner = this@CreateReportPagerFragment
            viewModel = createReportViewModel
            // Runs on each view inflation, linking the shared reports and setting the header text
            // before the layout is shown.
            createReportViewModel.setupViewModel(requireContext(), missionViewModel)
        }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = ViewPagerAdapter(
            createReportViewModel.categoryFragments,
            childFragmentManager,
            lifecycle
        )

        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)
        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)
        viewPager.adapter = adapter
        missionViewModel.viewpager = viewPager
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            val tabView =
                LayoutInflater.from(context)
                    .inflate(R.layout.tab_layout_report_category, null) as LinearLayout
            val tabText = tabView.findViewById<TextView>(R.id.tabLabel)
            // Labels and colours come from each page fragment's arguments; a missing key leaves
            // the layout's default, while a colour string that Color.parseColor cannot read
            // throws.
            adapter.fragments[position].arguments?.getString("tabName")?.let { tabText.text = it }
            adapter.fragments[position].arguments?.getString("tabColor")?.let { tabText.background.apply {
                // BlendModeColorFilter needs API 29, so older devices use the PorterDuff form;
                // SRC_ATOP in both keeps the background's shape while recolouring it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    colorFilter = BlendModeColorFilter(Color.parseColor(it), BlendMode.SRC_ATOP)
                } else {
                    setColorFilter(Color.parseColor(it), PorterDuff.Mode.SRC_ATOP)
                }
            } }

            tab.customView = tabView
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The selected tab is drawn 15 percent larger and goes back to scale 1 when
                    // another tab is picked.
                    tab?.view?.scaleY = 1.15f

                    tab?.view?.scaleX = 1.15f
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.view?.scaleY = 1f
                    tab?.view?.scaleX = 1f
                }

                override fun onTabReselected(p0: TabLayout.Tab?) {
                }

            })
        }.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The activity's view model outlives this view, so it lets go of the pager.
        missionViewModel.viewpager = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Each of these ids must exist in the menu, since findItem returns null for an unknown id
        // and the property access would then fail.
        menu.findItem(R.id.createNewReport).isVisible = false
        menu.findItem(R.id.addNewValueMenuItem).isVisible = false
        menu.findItem(R.id.saveReport).isVisible = true
    }

}
