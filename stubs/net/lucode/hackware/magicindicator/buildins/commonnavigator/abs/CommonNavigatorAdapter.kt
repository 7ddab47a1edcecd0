// Stand-in for MagicIndicator's navigator adapter and view contracts (library not served).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context
import android.view.View

abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int
    abstract fun getTitleView(context: Context?, index: Int): IPagerTitleView
    abstract fun getIndicator(context: Context?): IPagerIndicator?
}

interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)
    fun onDeselected(index: Int, totalCount: Int)
}

interface IPagerIndicator {
    /** Marks [title], a child of the title row, as the selected one. */
    fun onPageSelected(title: View)
}
