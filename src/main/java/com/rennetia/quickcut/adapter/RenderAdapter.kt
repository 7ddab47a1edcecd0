/*
 * Binds each Scene into an item_render row via SimpleDataBindingAdapter, building a
 * MyRenderAdapterBean from its duration and first media path, and forwards row and child clicks to
 * two lambdas that must be assigned before any click.
 */
package com.rennetia.quickcut.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.rennetia.quickcut.R
import com.rennetia.quickcut.databinding.ItemRenderBinding
import com.vecore.models.Scene
import java.text.DecimalFormat

class RenderAdapter(context: Context) :
    SimpleDataBindingAdapter<Scene, ItemRenderBinding>(
        context,
        R.layout.item_render,
        object : DiffUtil.ItemCallback<Scene>() {
            override fun areItemsTheSame(oldItem: Scene, newItem: Scene): Boolean {
                return oldItem == newItem
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Scene, newItem: Scene): Boolean {
                // Contents are compared with equals() as in areItemsTheSame, so any equal Scene
                // counts as unchanged and is not rebound.
                return oldItem == newItem
            }
        }) {

    //点击条目
    lateinit var clickItem: (View, Scene, Int) -> Unit

    //点击条目子控件
    lateinit var clickChild: (View, Scene, Int) -> Unit

    init {
        setOnItemClickListener { view: View, m: Scene, position: Int ->
            clickItem.invoke(view, m, position)
        }
        setOnItemClidListener { view: View, m: Scene, position: Int ->
            clickChild.invoke(view, m, position)
        }
    }

    override fun onBindItem(binding: ItemRenderBinding, scene: Scene, holder: RecyclerView.ViewHolder, position: Int) {

        // "#.#" keeps at most one decimal, e.g. a duration of 12.34 shows "时长12.3s" and 5.0 shows
        // "时长5s".
        var nf = DecimalFormat("#.#")
        binding.title = "" + (position + 1)
        // Name and size are fixed text; the cover comes from the first media, so allMedia must not
        // be empty, and a null path becomes "".
        binding.render = MyRenderAdapterBean(
            "名字",
            "长度",
            "时长" + nf.format(scene.duration) + "s",
            scene.allMedia[0].mediaPath?:""
        )
    }

    //条目显示数据
    data class MyRenderAdapterBean(
        val name: String,
        val size: String,
        val duration: String,
        val glide:String
    )
}
