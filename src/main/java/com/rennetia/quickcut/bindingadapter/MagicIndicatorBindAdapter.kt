package com.rennetia.quickcut.bindingadapter

import androidx.databinding.BindingAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

object MagicIndicatorBindAdapter {

    /**
     * Builds the tab row from the adapter; with center the tabs share the width equally. A null
     * adapter leaves the indicator as it is.
     */
    @BindingAdapter(value = ["navigatorAdapter", "center"], requireAll = false)
    @JvmStatic
    fun bind(indicator: MagicIndicator, adapter: CommonNavigatorAdapter?, center: Boolean) {
        adapter ?: return
        indicator.navigator = CommonNavigator(indicator.context).apply {
            isAdjustMode = center
            this.adapter = adapter
        }
    }

    /**
     * Selects the tab at index; a null index changes nothing.
     */
    @BindingAdapter("changeTitle")
    @JvmStatic
    fun changeTitle(indicator: MagicIndicator, index: Int?) {
        index?.let { indicator.onPageSelected(it) }
    }
}
