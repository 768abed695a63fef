/*
 * RecyclerView adapter that keeps one mutable list of models and hands each row's layout and
 * binding to a TAdapterItem from onCreateItem. onCreateViewHolder inflates the item's layout and
 * wraps view and item in a holder whose constructor creates the binding once. onBindViewHolder
 * then passes the model at the position, and the payload overload passes a Bundle for partial
 * updates. The list edit methods use the narrow notifyItem calls, while setData and itemsClear
 * refresh everything.
 */
package com.obsalia.base.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

abstract class TBaseRvAdapter<T>
/**
 * 默认创建空司表
 *
 * @param data 初始化数据
 */
protected constructor(data: MutableList<T>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TAdapter<T> {
    private var mInflater: LayoutInflater? = null
    private var mData: MutableList<T>


    init {
        this.mData = data ?: mutableListOf()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (mInflater == null) {
            // Created from the first parent's context and reused for later rows.
            mInflater = LayoutInflater.from(parent.context)
        }
        val item: TAdapterItem<T, out ViewDataBinding> = onCreateItem(viewType)
        val view = mInflater!!.inflate(item.getLayoutResId(), parent, false)
        return RcvAdapterItemViewHolder(view, item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions at or past the list size get a null model, so onUpdateViews must accept null.
        if (position < mData.size) {
            (holder as TBaseRvAdapter<T>.RcvAdapterItemViewHolder).item.onUpdateViews(mData[position], position)
        } else {
            (holder as TBaseRvAdapter<T>.RcvAdapterItemViewHolder).item.onUpdateViews(null, position)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // No payloads means a full rebind through the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is read, and it must be a Bundle or IllegalArgumentException
            // is thrown; positions past the list are skipped.
            if (position < mData.size) {
                (holder as TBaseRvAdapter<T>.RcvAdapterItemViewHolder).item.onChangePartViews(mData[position],
                        with(payloads[0]) {
                            if (this is Bundle)
                                this
                            else
                                throw IllegalArgumentException("暂只支持Bundle类型的payload")
                        }, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun getItem(position: Int): T {
        return mData[position]
    }

    override fun setData(data: MutableList<T>) {
        this.mData = data
        notifyDataSetChanged()
    }

    override fun setDataWithoutNotify(data: MutableList<T>) {
        this.mData = data
    }

    /**
     * 获取数据源
     *
     * @return
     */
    override fun getData(): MutableList<T> {
        return mData
    }

    override fun addItem(position: Int, model: T) {
        // Only existing indexes are accepted; with 4 items, addItem(4, m) does nothing while
        // addItem(m) appends at index 4.
        if (position < mData.size) {
            this.mData.add(position, model)
            notifyItemInserted(position)
        }
    }

    override fun addItem(model: T) {
        // The size before the add is the new item's index.
        val lastPosition = mData.size
        this.mData.add(model)
        notifyItemInserted(lastPosition)
    }

    override fun removeItem(position: Int): T? {
        if (position < mData.size) {
            val removed = mData.removeAt(position)
            notifyItemRemoved(position)
            // Rows from position on are rebound so the position each item was last given stays
            // current.
            notifyItemRangeChanged(position, mData.size)
            return removed
        }
        return null
    }

    override fun removeItem(model: T): Boolean {
        // The index is taken before removal because the notify call needs the old position; if the
        // model is absent, remove returns false and nothing is notified.
        val index = mData.indexOf(model)
        val removed = mData.remove(model)
        if (removed) {
            notifyItemRemoved(index)
        }
        return removed
    }


    override fun itemsClear() {
        mData.clear()
        notifyDataSetChanged()
    }

    override fun addAll(data: List<T>) {
        // The old size is where the inserted range starts: adding 2 items to 3 inserts at 3 and 4.
        val startPosition = mData.size
        mData.addAll(data)
        notifyItemRangeInserted(startPosition, data.size)
    }

    override fun addAll(position: Int, data: List<T>) {

        mData.addAll(position, data)
        notifyItemRangeInserted(position, data.size)
    }

    override fun removeSubList(startPosition: Int, count: Int) {
        // The range end may reach the size. With size 5, start 3 and count 2, the last two items
        // are removed.
        if (startPosition + count <= mData.size) {
            mData.subList(startPosition, startPosition + count).clear()
            notifyItemRangeRemoved(startPosition, count)
        }
    }


    override fun swap(fromPosition: Int, toPosition: Int) {
        Collections.swap(mData, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        // Rows from the smaller index to the end are rebound; swapping 1 and 4 among 6 items
        // rebinds rows 1 to 5.
        if (fromPosition < toPosition) {
            notifyItemRangeChanged(fromPosition, itemCount - fromPosition)
        } else {
            notifyItemRangeChanged(toPosition, itemCount - toPosition)
        }
    }


    private inner class RcvAdapterItemViewHolder(view: View, val item: TAdapterItem<T, out ViewDataBinding>) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is created once per holder, here, and handed to the item before any bind
         * call.
         */
        init {
            //保持绑定view
            @Suppress("UNCHECKED_CAST")
            (item as TAdapterItem<T, ViewDataBinding>).initItemViews(DataBindingUtil.bind<ViewDataBinding>(itemView)!!)
        }
    }

}
