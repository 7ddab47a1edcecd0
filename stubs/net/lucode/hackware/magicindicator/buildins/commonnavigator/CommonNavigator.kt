// Stand-in for MagicIndicator's CommonNavigator (library not served): a row of the adapter's title
// views (equal widths in adjust mode) with the adapter's indicator drawn over it; a selected page
// calls onSelected on its title and onDeselected on the others.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(context: Context) : FrameLayout(context) {
    var isAdjustMode = false
    private val titles = LinearLayout(context)
    private var indicator: IPagerIndicator? = null
    private var current = 0

    init {
        addView(titles, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            titles.removeAllViews()
            (indicator as View?)?.let { removeView(it) }
            indicator = null
            value ?: return
            for (i in 0 until value.getCount()) {
                titles.addView(value.getTitleView(context, i) as View, LinearLayout.LayoutParams(
                    if (isAdjustMode) 0 else LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, if (isAdjustMode) 1f else 0f))
            }
            indicator = value.getIndicator(context)?.also { addView(it as View, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) }
            onPageSelected(current)
        }

    fun onPageSelected(position: Int) {
        current = position
        val count = titles.childCount
        for (i in 0 until count) {
            val title = titles.getChildAt(i) as IPagerTitleView
            if (i == position) title.onSelected(i, count) else title.onDeselected(i, count)
        }
        titles.getChildAt(position)?.let { indicator?.onPageSelected(it) }
    }
}
