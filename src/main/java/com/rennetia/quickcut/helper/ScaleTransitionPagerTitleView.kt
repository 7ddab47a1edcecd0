/*
 * Runs the parent's selection handling first and then sets the view's scale, so the scale set here
 * wins over anything the parent does. Both axes change together, which keeps the text's
 * proportions.
 */
package com.rennetia.quickcut.helper

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 选中时原大小显示，未选中时缩小的标题
 */
class ScaleTransitionPagerTitleView(context: Context?) : SimplePagerTitleView(context) {
    private val minScale = 0.75f

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        scaleX = 1f
        scaleY = 1f
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        scaleX = minScale
        scaleY = minScale
    }
}
