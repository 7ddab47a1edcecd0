// Stand-in for the MagicIndicator tab-strip library (not served): the view that hosts a
// CommonNavigator and passes the selected page on to it.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var selected = 0
    var navigator: CommonNavigator? = null
        set(value) {
            removeAllViews()
            field = value
            value?.let {
                addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                it.onPageSelected(selected)
            }
        }

    fun onPageSelected(position: Int) {
        selected = position
        navigator?.onPageSelected(position)
    }
}
