/*
 * Pages come from a per-type free list before createItem is called, and destroyed pages go back
 * onto it. mPositions maps each live item to the position it was instantiated at, and
 * isViewFromObject uses that position to get the item's view. setPrimaryItem records the shown
 * item, and destroyItem clears it when that item goes.
 */
package com.obsalia.base.adapter

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import java.util.LinkedList

/**
 * 可复用条目的PagerAdapter：页面被销毁时按条目类型缓存，再次实例化同类型页面时取出复用。
 * @param T 条目类型，getViewFromItem 取出它的视图
 */
abstract class BasePagerAdapter<T : Any> : PagerAdapter() {
    /** 按 getItemType 缓存的已销毁条目 */
    private val mCache = SparseArray<LinkedList<T>>()
    /** 当前实例化的条目与其位置 */
    private val mPositions = HashMap<T, Int>()
    private var mCurrentItem: T? = null

    /** 创建position位置的条目 */
    protected abstract fun createItem(viewPager: ViewGroup, position: Int): T

    /** 取得条目的视图 */
    protected abstract fun getViewFromItem(item: T, pos: Int): View

    /** 条目类型，同类型的条目可互相复用；默认只有一种 */
    protected open fun getItemType(position: Int): Int = 0

    /** 当前显示（primary）的条目，还没有时为 null */
    fun getCurrentItem(): T? = mCurrentItem

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // poll takes the oldest cached item of this type. A missing or empty list falls through to
        // createItem.
        val item = mCache.get(getItemType(position))?.poll() ?: createItem(container, position)
        mPositions[item] = position
        container.addView(getViewFromItem(item, position))
        return item
    }

    @Suppress("UNCHECKED_CAST")
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val item = `object` as T
        container.removeView(getViewFromItem(item, position))
        mPositions.remove(item)
        if (mCurrentItem === item) mCurrentItem = null
        // The type comes from the position being destroyed. getItemType must give the same type
        // for a position here as it did in instantiateItem, or the item is cached under another
        // type.
        val type = getItemType(position)
        (mCache.get(type) ?: LinkedList<T>().also { mCache.put(type, it) }).add(item)
    }

    @Suppress("UNCHECKED_CAST")
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        mCurrentItem = `object` as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        val item = `object` as T
        // An item with no recorded position passes -1 to getViewFromItem.
        return view === getViewFromItem(item, mPositions[item] ?: -1)
    }
}
