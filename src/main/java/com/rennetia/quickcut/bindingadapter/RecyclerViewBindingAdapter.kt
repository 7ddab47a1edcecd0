package com.rennetia.quickcut.bindingadapter

import android.annotation.SuppressLint
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmStatic

class RecyclerViewBindingAdapter {

    companion object {

        /**
         * Puts the adapter on the list and submits the items. A list edited in place and posted
         * again (HandActivity) is the same list, which ListAdapter does not diff, so every commit
         * redraws the rows.
         */
        @SuppressLint("NotifyDataSetChanged")
        @BindingAdapter(value = ["adapter", "submitList"], requireAll = false)
        @JvmStatic
        fun <T> baseData(recyclerView: RecyclerView, adapter: ListAdapter<T, RecyclerView.ViewHolder>?, list: List<T>?) {
            if (adapter == null) return
            if (recyclerView.adapter !== adapter) recyclerView.adapter = adapter
            adapter.submitList(list) { adapter.notifyDataSetChanged() }
        }

        @SuppressLint("NotifyDataSetChanged")
        @BindingAdapter("notifyRecycler")
        @JvmStatic
        fun notifyChange(recyclerView: RecyclerView, notify: Boolean) {
            if (notify) recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}
