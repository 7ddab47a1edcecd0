/*
 * Data-binding adapters for a ViewPager. One installs a MainPagerAdapter and ties the
 * MagicIndicator found in the pager's view tree to the pager. The other moves the pager to a bound
 * page index.
 */
package com.rennetia.quickcut.bindingadapter

import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager
import com.rennetia.quickcut.R
import com.rennetia.quickcut.adapter.MainPagerAdapter
import kotlin.jvm.JvmStatic
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper

class ViewPagerBindingAdapter {

    companion object {

        @BindingAdapter("mainVPagerAdapter")
        @JvmStatic
        fun mainViewPagerConfig(viewPager: ViewPager, adapter: MainPagerAdapter?) {
            // A null adapter returns early, leaving the pager and the indicator as they were.
            if(adapter== null)return
            viewPager.setAdapter(adapter)
            // Link the page indicator to this pager
            val indicator: MagicIndicator = viewPager.rootView.findViewById(R.id.mypositionindicatorId)
            ViewPagerHelper.bind(indicator, viewPager)
        }


        @BindingAdapter("currentItem")
        @JvmStatic
        fun mainViewPagersetItemViewConfig(viewPager: ViewPager, index: Int) {
            viewPager.currentItem = index;
        }

    }
}
