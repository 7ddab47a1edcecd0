/*
 * Binds a list of triples to item_hand rows. Each triple holds a label, a nested list of
 * string-string-flag triples, and a checked flag. Only the label and the flag reach the layout.
 * Row clicks from the base adapter are forwarded to clickItemCallBack, which the owner must assign
 * before any click.
 */
package com.rennetia.quickcut.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.rennetia.quickcut.MyTriple
import com.rennetia.quickcut.R
import com.rennetia.quickcut.databinding.ItemHandBinding

class HandAdapter(context: Context) : SimpleDataBindingAdapter<MyTriple<String, ArrayList<MyTriple<String, String, Boolean>>, Boolean>, ItemHandBinding>(context, R.layout.item_hand, object : DiffUtil.ItemCallback<MyTriple<String, ArrayList<MyTriple<String, String, Boolean>>, Boolean>>() {
    override fun areItemsTheSame(oldItem: MyTriple<String, ArrayList<MyTriple<String, String, Boolean>>, Boolean>, newItem: MyTriple<String, ArrayList<MyTriple<String, String, Boolean>>, Boolean>): Boolean {
        // Both checks use equals, so an item whose contents change is treated as a different item.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: MyTriple<String, ArrayList<MyTriple<String, String, Boolean>>, Boolean>, newItem: MyTriple<String, ArrayList<MyTriple<String, String, Boolean>>, Boolean>): Boolean {
        return oldItem == newItem
    }
})
{
    // Lateinit: a row click before this is assigned throws UninitializedPropertyAccessException.
    lateinit var clickItemCallBack: (view: View, item: MyTriple<String, ArrayList<MyTriple<String, String, Boolean>>, Boolean>, position: Int) -> Unit
    init {
        setOnItemClickListener { view, item, position ->
            clickItemCallBack(view, item, position)
        }
    }

    override fun onBindItem(binding: ItemHandBinding, item: MyTriple<String, ArrayList<MyTriple<String, String, Boolean>>, Boolean>, holder: RecyclerView.ViewHolder, position: Int) {
        binding.text = item.first
        binding.checked = item.third
    }
}
