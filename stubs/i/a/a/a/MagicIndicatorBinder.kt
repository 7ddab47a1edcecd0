// Stand-in for MagicIndicator's ViewPager helper (shrunk to i.a.a.a, library not served): a page
// change on the ViewPager selects the same tab on the indicator.
package i.a.a.a

import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.MagicIndicator

object MagicIndicatorBinder {
    @JvmStatic
    fun bind(indicator: MagicIndicator, viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = indicator.onPageSelected(position)
        })
        indicator.onPageSelected(viewPager.currentItem)
    }
}
