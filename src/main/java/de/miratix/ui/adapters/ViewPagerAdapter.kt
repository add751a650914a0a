/*
 * Feeds a ViewPager2 from a fixed list of prebuilt fragments, one page per list entry, with page
 * order matching list order.
 */
package de.miratix.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * View pager adapter helper to handle multiple pages.
 */
class ViewPagerAdapter
    (
    val fragments: List<Fragment>,
    childFragmentManager: FragmentManager,
    lifeCycle: Lifecycle
) :
    FragmentStateAdapter(childFragmentManager, lifeCycle) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    // Returns the stored instance for that position rather than building a new fragment.
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
