/*
 * Contract for adapters backed by one mutable model list: the add, remove, swap and clear calls
 * edit that list, and onCreateItem builds the TAdapterItem that draws a view of a given type.
 */
package com.obsalia.base.adapter

import androidx.databinding.ViewDataBinding

interface TAdapter<T> {

    fun setData(data: MutableList<T>)
    fun setDataWithoutNotify(data: MutableList<T>)
    fun getData(): MutableList<T>
    fun addItem(position: Int, model: T)
    fun addItem(model: T)
    fun addAll(position: Int, data: List<T>)
    fun addAll(data: List<T>)
    fun removeItem(position: Int): T?
    fun removeItem(model: T): Boolean
    fun removeSubList(startPosition: Int, count: Int)
    fun itemsClear()
    fun swap(fromPosition: Int, toPosition: Int)

    fun getItem(position: Int): T

    /**
     * 根据viewType创建条目 需要覆盖之
     */
    fun onCreateItem(viewType: Int): TAdapterItem<T, out ViewDataBinding>
}
