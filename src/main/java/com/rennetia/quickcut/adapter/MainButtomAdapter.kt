/*
 * Builds the bottom navigation tabs for a MagicIndicator CommonNavigator from a fixed list of four
 * icon pairs and titles. Each tab inflates item_title_main and starts with its normal icon. It
 * swaps the icon and text colour when the navigator reports it selected or deselected. Taps are
 * passed to clickitem by tab index, and no indicator line is drawn.
 */
package com.rennetia.quickcut.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.rennetia.quickcut.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class MainButtomAdapter() : CommonNavigatorAdapter() {
    /**
     * Optional tap handler that receives the tab index; taps are ignored while it is null.
     */
    var clickitem: ((position:Int) -> Unit)? = null
    // Each entry: normal icon, selected icon, title
    val list = arrayListOf(Triple(R.drawable.home_normal, R.drawable.home_selected, "首页"),
            Triple(R.drawable.shear_normal, R.drawable.shear_selected, "剪辑"),
            Triple(R.drawable.removeshuiyin_normal, R.drawable.remove_selected, "去水印"),
            Triple(R.drawable.minmine_normal, R.drawable.materialmine_selected, "我的"))
    override fun getCount(): Int {
        return list.size
    }

    override fun getTitleView(context: Context?, index: Int): CommonPagerTitleView {
        val titleView = CommonPagerTitleView(context)
        val contentView = LayoutInflater.from(context).inflate(R.layout.item_title_main, null)

        val title_img = contentView.findViewById<ImageView>(R.id.title_img)
        val title_text = contentView.findViewById<TextView>(R.id.title_text)
        title_img.setImageResource(list[index].first)
        title_text.text = list[index].third
        titleView.setContentView(contentView)
        titleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

            }

            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            }

            // The index here is this tab's own position, so list[index].second is its selected
            // icon.
            override fun onSelected(index: Int, totalCount: Int) {
                title_img.setImageResource(list[index].second)
                title_text.setTextColor(Color.parseColor("#ff12D080"))
            }

            // Restores the normal icon and the unselected text colour.
            override fun onDeselected(index: Int, totalCount: Int) {
                title_img.setImageResource(list[index].first)
                title_text.setTextColor(Color.parseColor("#ff3E3E40"))
            }

        })
        titleView.setOnClickListener {
            clickitem?.invoke(index)
        }
        return titleView
    }

    /**
     * Returning null draws no indicator, so selection shows only through the icon and colour swap
     * above.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? {
        return null
    }

}
