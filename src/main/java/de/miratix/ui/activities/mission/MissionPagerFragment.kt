/*
 * Hosts four mission tabs in a ViewPager2 with a TabLayout whose tabs use a custom icon-and-label
 * view. Each child fragment is created with its icon and label resource ids in its arguments, and
 * the tab mediator reads them back by position to fill in each tab. Tabs start dimmed, and
 * selection listeners raise the selected tab to full opacity and dim it again when it is
 * deselected. The options menu item for adding a new value is hidden while this fragment is shown.
 */
package de.miratix.ui.activities.mission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import de.miratix.R
import de.miratix.ui.adapters.ViewPagerAdapter

class MissionPagerFragment : Fragment(R.layout.fragment_mission_pager) {

    /**
     * List order is the tab order: position n in the mediator reads the arguments of the nth
     * fragment, so each entry must carry both tab keys.
     */
    val fragments: List<Fragment> = listOf(
        ReportListFragment.getInstance(R.drawable.ic_file, R.string.patient_care_report),
        VitalValuesListFragment.getInstance(R.drawable.ic_favorite, R.string.patient_vital_signs),
        PatientDetailsFragment.getInstance(R.drawable.ic_assignment, R.string.patient_files),
        NotesFragment.getInstance(R.drawable.ic_edit, R.string.vital_sign_notes)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)

        // Pages are handed the child fragment manager and this fragment's lifecycle rather than
        // the activity's.
        val viewPagerAdapter = ViewPagerAdapter(
            fragments,
            childFragmentManager,
            lifecycle
        )

        val viewPager: ViewPager2 = view.findViewById(R.id.viewPager)
        val tabLayout: TabLayout = view.findViewById(R.id.tabLayout)

        viewPager.adapter = viewPagerAdapter

        TabLayoutMediator(tabLayout, viewPager) { tab, position ->

            val tabLayoutContainer =
                LayoutInflater.from(context).inflate(R.layout.tab_layout_patient_mission, null) as LinearLayout

            // A fragment without arguments leaves the label and icon as inflated; the stored
            // values are string and drawable resource ids.
            viewPagerAdapter.fragments[position].arguments?.getInt(ARGUMENT_KEY_TAB_NAME)?.let { tabTextView ->
                tabLayoutContainer.findViewById<TextView>(R.id.tabLabel).setText(tabTextView)
            }

            viewPagerAdapter.fragments[position].arguments?.getInt(ARGUMENT_KEY_TAB_ICON)?.let { tabIcon ->
                tabLayoutContainer.findViewById<ImageView>(R.id.tabIcon)
                    .setImageDrawable(ContextCompat.getDrawable(requireContext(), tabIcon))
            }

            tab.customView = tabLayoutContainer

            // Every tab starts at the unselected alpha; only the listener below raises a tab to
            // full opacity once it becomes selected.
            tab.view.alpha = TAB_UNSELECTED_ALPHA

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.view?.alpha = TAB_SELECTED_ALPHA
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.view?.alpha = TAB_UNSELECTED_ALPHA
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    tab?.view?.alpha = TAB_SELECTED_ALPHA
                }
            })

        }.attach()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.addNewValueMenuItem).isVisible = false
    }
}
