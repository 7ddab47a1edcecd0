// Stand-in for MagicIndicator's LinePagerIndicator (library not served): a rounded line drawn under
// the selected title, as wide as the title or, in MODE_EXACTLY, lineWidth.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class LinePagerIndicator(context: Context?) : View(context), IPagerIndicator {
    var mode = MODE_MATCH_EDGE
    var lineHeight = 0f
    var lineWidth = 0f
    var roundRadius = 0f
    var startInterpolator: Interpolator? = null
    var endInterpolator: Interpolator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var title: View? = null

    /**
     * Only the first colour is used here, while the library's indicator blends between the listed
     * colours as the pages scroll.
     */
    fun setColors(vararg colors: Int) {
        paint.color = colors[0]
    }

    override fun onPageSelected(title: View) {
        this.title = title
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val t = title ?: return
        val half = (if (mode == MODE_EXACTLY) lineWidth else t.width.toFloat()) / 2
        val center = (t.left + t.right) / 2f
        canvas.drawRoundRect(RectF(center - half, height - lineHeight, center + half, height.toFloat()), roundRadius, roundRadius, paint)
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_EXACTLY = 2
    }
}
