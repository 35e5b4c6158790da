/*
 * Feeds a FragmentPagerAdapter with pages described by PageInfo, a fragment class plus title,
 * creating each fragment from its class name and recording in fragments the instance the pager
 * attaches at each position.
 */
package app.ads

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.lang.ref.WeakReference

class PageFragmentAdapter(context: Context, fm: FragmentManager, mPages: Array<PageInfo>) :
    FragmentPagerAdapter(fm) {
    public class PageInfo(fragmentClass: Class<out Fragment>, title: String) {
        val fragmentClass: Class<out Fragment>
        val title: String
        init {
            this.fragmentClass = fragmentClass
            this.title = title
        }
    }
    private var pages = mPages
    val fragments: Array<Fragment?>
    private val contextRef: WeakReference<Context>
    /**
     * The context is held weakly, so this requires it to still be reachable; context!! throws
     * otherwise.
     */
    override fun getItem(position: Int): Fragment {
        val context = contextRef.get()
        return Fragment.instantiate(
            context!!,
            pages[position].fragmentClass.name)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return pages[position].title
    }

    override fun getCount(): Int {
        return pages.size
    }

    /**
     * super may return a fragment the FragmentManager already holds instead of calling getItem, so
     * recording the result here keeps fragments matched to the instances actually shown.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments[position] = fragment
        return fragment
    }

    init {
        fragments = arrayOfNulls(pages.size)
        contextRef = WeakReference<Context>(context)
    }
}
