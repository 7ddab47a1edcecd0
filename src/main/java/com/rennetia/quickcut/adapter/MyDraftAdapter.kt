/*
 * Binds each draft (IShortVideoInfo) into an item_my_draft row via SimpleDataBindingAdapter,
 * turning its size, duration and cover into a MyDraftAdapterBean for the layout, and forwards row
 * and child clicks to two lambdas that callers must assign first.
 */
package com.rennetia.quickcut.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.rennetia.quickcut.R
import com.rennetia.quickcut.databinding.ItemMyDraftBinding
import com.multitrack.api.IShortVideoInfo
import java.text.DecimalFormat

class MyDraftAdapter(context: Context) :
    SimpleDataBindingAdapter<IShortVideoInfo, ItemMyDraftBinding>(
        context,
        R.layout.item_my_draft,
        object : DiffUtil.ItemCallback<IShortVideoInfo>() {
            override fun areItemsTheSame(oldItem: IShortVideoInfo, newItem: IShortVideoInfo): Boolean {
                return oldItem == newItem
            }

            /**
             * Contents count as unchanged while the ids match, so other edits to a draft that keep
             * the same id do not rebind its row.
             */
            override fun areContentsTheSame(oldItem: IShortVideoInfo, newItem: IShortVideoInfo): Boolean {
                return oldItem.getId() == newItem.getId()
            }
        }) {
    //点击条目
    lateinit var clickItem: (View, IShortVideoInfo, Int) -> Unit

    //点击条目子控件
    lateinit var clickChild: (View, IShortVideoInfo, Int) -> Unit

    // The lambdas are read only when a click arrives; a click before they are assigned throws
    // UninitializedPropertyAccessException.
    init {
        setOnItemClickListener { view: View, m: IShortVideoInfo, position: Int ->
            clickItem.invoke(view, m, position)
        }
        setOnItemClidListener { view: View, m: IShortVideoInfo, position: Int ->
            clickChild.invoke(view, m, position)
        }
    }


    override fun onBindItem(
        binding: ItemMyDraftBinding,
        item: IShortVideoInfo,
        holder:RecyclerView.ViewHolder,
        position: Int
    ) {

        var nf = DecimalFormat("#.#")
        // Bytes to megabytes, e.g. 1572864 / 1048576 = 1.5 gives "约1.5M"; "<1M" appears only when
        // the size is exactly zero.
        var draftSizeMb = (item.getDraftSize() / (1024 * 1024f))
        val sizeText = if (draftSizeMb == 0f) "<1M" else "约" + nf.format(draftSizeMb) + "M"
        // The row label is 1-based, so position 0 shows "1".
        binding.title = "" + (position + 1)
        binding.draft = MyDraftAdapterBean(
            item.getName(),
            sizeText,
            "时长" + nf.format(item.getDuration()) + "s",
            item.getCover()
        )
    }

    //条目显示数据
    data class MyDraftAdapterBean(
        val name: String,
        val size: String,
        val duration: String,
        val glide: String
    )
}
