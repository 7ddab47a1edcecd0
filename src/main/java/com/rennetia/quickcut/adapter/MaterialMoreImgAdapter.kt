/*
 * Shows item_material_moreimg rows from string-flag pairs with a checked state, and hands each
 * binding a Glide request manager for loading. Row clicks report only the position through
 * clickChekBoxListener.
 */
package com.rennetia.quickcut.adapter

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.rennetia.quickcut.MyPair
import com.rennetia.quickcut.R
import com.rennetia.quickcut.databinding.ItemMaterialMoreimgBinding

class MaterialMoreImgAdapter(context: Context) : SimpleDataBindingAdapter<MyPair<String, Boolean>, ItemMaterialMoreimgBinding>(context, R.layout.item_material_moreimg, object : DiffUtil.ItemCallback<MyPair<String, Boolean>>() {
    /**
     * Both checks use equals, so any changed pair is treated as a new item.
     */
    override fun areContentsTheSame(oldItem: MyPair<String, Boolean>, newItem: MyPair<String, Boolean>): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: MyPair<String, Boolean>, newItem: MyPair<String, Boolean>): Boolean {
        return oldItem == newItem
    }

})
{
    init {
        // The lambda reads clickChekBoxListener at click time, so declaring it below this block
        // still works; while it is null, clicks are dropped.
        setOnItemClidListener { _, _, positoin ->
            clickChekBoxListener?.invoke(positoin)
        }
    }
    var clickChekBoxListener: ((position: Int) -> Unit)? = null
    override fun onBindItem(binding: ItemMaterialMoreimgBinding, item: MyPair<String, Boolean>, holder: RecyclerView.ViewHolder, positioin: Int) {
        binding.apply {
            material = com.bumptech.glide.Glide.with(this@MaterialMoreImgAdapter.mContext)
            text = item.first
            checked = item.second
        }
    }
}
