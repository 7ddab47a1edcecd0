package com.rennetia.quickcut.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class MainPagerAdapter(fragment: FragmentManager, val list: ArrayList<Fragment>) : FragmentStatePagerAdapter(fragment) {
    override fun getCount(): Int {
        return list.size
    }

    /**
     * Returns the stored instance rather than a new one; position must be within list bounds.
     */
    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    // Pages are never destroyed; the fragments stay alive
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    }

    // Forces the pager to recreate items when the data set changes
    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
