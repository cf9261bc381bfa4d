/*
 * Supplies fixed pages to a ViewPager, indexing the list by position.
 */
package pageradapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages a list of fragments. Each fragment gets its own item id, so a new list with new
 * fragments is not answered from the fragments of the old one.
 */
class FragmentListAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment = fragments[position]
    override fun getCount(): Int = fragments.size
    /**
     * FragmentPagerAdapter builds the tag it looks up existing fragments by from this id, so a
     * distinct object gets a distinct tag.
     */
    override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()
}
