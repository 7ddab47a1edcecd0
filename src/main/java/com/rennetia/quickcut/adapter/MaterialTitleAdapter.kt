/*
 * Builds ScaleTransitionPagerTitleView tabs for a MagicIndicator CommonNavigator, one per string
 * in list, with a rounded line indicator for the selected tab. Tapping a tab reports its index
 * through clickCallBack. The indicator movement and the title colour changes follow the
 * navigator's page state.
 */
package com.rennetia.quickcut.adapter

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.rennetia.quickcut.helper.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MaterialTitleAdapter(val list: List<String>) : CommonNavigatorAdapter() {
    var clickCallBack: ((position: Int) -> Unit)? = null

    override fun getCount(): Int {
        return list.size
    }

    override fun getIndicator(context: Context?): LinePagerIndicator {
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY makes the line use the fixed lineWidth below rather than the title's width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineHeight = UIUtil.dip2px(context, 6.0).toFloat()
        indicator.lineWidth = UIUtil.dip2px(context, 12.0).toFloat()
        indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
        // Different start and end interpolators make the line's two edges move at different rates
        // while it slides.
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        indicator.setColors(Color.parseColor("#12D080"))
        return indicator
    }

    override fun getTitleView(context: Context?, index: Int): ScaleTransitionPagerTitleView {
        val view = ScaleTransitionPagerTitleView(context)
        view.text = list[index]
        view.normalColor = Color.parseColor("#80ffffff")
        view.selectedColor = Color.parseColor("#ffffffff")
        view.textSize = UIUtil.dip2px(context, 4.0).toFloat()
        // Each listener captures its own index, so a tap reports that tab's position.
        view.setOnClickListener {
            clickCallBack?.invoke(index)
        }
        return view

    }
}
