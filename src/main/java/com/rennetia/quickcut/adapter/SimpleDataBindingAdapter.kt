package com.rennetia.quickcut.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter whose rows are the data-bound layout [layoutId]; subclasses fill a row's binding
 * in onBindItem. A tap on a row goes to the item listener, a tap on a view whose id was given to
 * addChildClickViewIds goes to the child listener, both with the row's item and position.
 */
abstract class SimpleDataBindingAdapter<M, B : ViewDataBinding>(
    val mContext: Context,
    private val layoutId: Int,
    diffCallback: DiffUtil.ItemCallback<M>
) : ListAdapter<M, RecyclerView.ViewHolder>(
    // diffs on the submitting thread; the result still lands on the main thread
    AsyncDifferConfig.Builder(diffCallback).setBackgroundThreadExecutor { it.run() }.build()
) {
    private var itemClick: ((View, M, Int) -> Unit)? = null
    private var childClick: ((View, M, Int) -> Unit)? = null
    private val childClickViewIds = ArrayList<Int>()

    fun setOnItemClickListener(listener: (View, M, Int) -> Unit) {
        itemClick = listener
    }

    fun setOnItemClidListener(listener: (View, M, Int) -> Unit) {
        childClick = listener
    }

    fun addChildClickViewIds(vararg ids: Int) {
        childClickViewIds.addAll(ids.toList())
    }

    abstract fun onBindItem(binding: B, item: M, holder: RecyclerView.ViewHolder, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<B>(LayoutInflater.from(mContext), layoutId, parent, false)
        val holder = object : RecyclerView.ViewHolder(binding.root) {}
        val click = { listener: ((View, M, Int) -> Unit)?, view: View ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) listener?.invoke(view, getItem(position), position)
        }
        binding.root.setOnClickListener { click(itemClick, it) }
        for (id in childClickViewIds) {
            binding.root.findViewById<View>(id)?.setOnClickListener { click(childClick, it) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<B>(holder.itemView)!!
        onBindItem(binding, getItem(position), holder, position)
        binding.executePendingBindings()
    }
}
