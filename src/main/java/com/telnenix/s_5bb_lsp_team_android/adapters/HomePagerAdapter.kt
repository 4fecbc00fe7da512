/*
 * Serves pager pages in the order they were added, pairing each fragment with the title at the
 * same index. Only the visible fragment is moved to RESUMED.
 */
package com.telnenix.s_5bb_lsp_team_android.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class HomePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val titleList = mutableListOf<String>()
    val fragmentList = mutableListOf<Fragment>()

    override fun getItem(position: Int) = fragmentList[position]
    override fun getCount() = fragmentList.size
    override fun getPageTitle(position: Int) = titleList[position]

    /**
     * Appending to both lists in turn keeps titles and fragments aligned by index, and the pager
     * is then notified of the new count.
     */
    fun addFragment(title: String, fragment: Fragment) {
        titleList.add(title)
        fragmentList.add(fragment)
        notifyDataSetChanged()
    }
}
