/*
 * ViewPager adapter that backs its pages with a list of models and lets TAdapterItem objects
 * inflate and fill each page. createItem inflates the item's layout, stores the item as the view's
 * tag under base_view_page and gives it the binding; initItem later reads that tag to push the
 * model into the page. Without lazy mode a page is filled as soon as it is instantiated, while in
 * lazy mode it is filled only when it becomes the primary page.
 */
package com.obsalia.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obsalia.base.R
import java.util.Collections

abstract class TBasePagerAdapter<T> @JvmOverloads constructor(
        data: MutableList<T>?,
        isLazy: Boolean = false
) : BasePagerAdapter<View>(), TAdapter<T> {
    private var mInflater: LayoutInflater? = null
    /**
     * A null list becomes a new empty list; a given list is kept by reference, so edits made to it
     * elsewhere show up in getCount.
     */
    private var mDataList = data ?: mutableListOf()
    private var mIsLazy = isLazy

    override fun getCount(): Int {
        return mDataList.size
    }

    /**
     * 非懒加载时立即初始化条目
     */
    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val view = super.instantiateItem(container, position) as View
        // Non-lazy mode fills each page with its model as soon as it is instantiated.
        if (!mIsLazy) {
            initItem(position, view)
        }
        return view
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        // Lazy mode fills a page only when the view made primary is not the same object as
        // getCurrentItem(), so repeated calls for one page do not refill it.
        if (mIsLazy && `object` !== getCurrentItem()) {
            initItem(position, `object` as View)
        }
        super.setPrimaryItem(container, position, `object`)
    }

    /**
     * Reads the TAdapterItem that createItem stored under base_view_page and passes it the model
     * at position.
     */
    private fun initItem(position: Int, view: View?) {
        @Suppress("UNCHECKED_CAST")
        (view!!.getTag(R.id.base_view_page) as TAdapterItem<T, ViewDataBinding>)
                .onUpdateViews(mDataList[position], position)
    }

    override fun createItem(viewPager: ViewGroup, position: Int): View {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(viewPager.context)
        }
        val item = onCreateItem(getItemType(position))
        // Inflated without a parent, so the page root's layout params from XML are not applied
        // here.
        val view = this.mInflater!!.inflate(item.getLayoutResId(), null)
        view.setTag(R.id.base_view_page, item)
        @Suppress("UNCHECKED_CAST")
        (item as TAdapterItem<T, ViewDataBinding>).initItemViews(DataBindingUtil.bind<ViewDataBinding>(view)!!)
        return view
    }

    fun setIsLazy(isLazy: Boolean) {
        this.mIsLazy = isLazy
    }

    override fun getItemType(position: Int): Int {
        return super.getItemType(position)
    }

    /**
     * Like the add and remove methods, this calls notifyDataSetChanged; setDataWithoutNotify does not.
     */
    override fun setData(data: MutableList<T>) {
        this.mDataList = data
        notifyDataSetChanged()
    }


    override fun getData(): MutableList<T> {
        return mDataList
    }

    override fun addItem(position: Int, model: T) {
        // Only indexes already in the list are accepted; with 3 items, addItem(3, m) does nothing,
        // so use addItem(m) to append.
        if (position < mDataList.size) {
            mDataList.add(position, model)
            notifyDataSetChanged()
        }
    }

    override fun addItem(model: T) {
        mDataList.add(model)
        notifyDataSetChanged()
    }

    override fun removeItem(position: Int): T? {
        // Returns null, and notifies nothing, when position is at or past the size.
        if (position < mDataList.size) {
            val removed = mDataList.removeAt(position)
            notifyDataSetChanged()
            return removed
        }
        return null
    }

    override fun setDataWithoutNotify(data: MutableList<T>) {
        this.mDataList = data
    }

    override fun removeItem(model: T): Boolean {
        // Removes only the first equal element.
        val removed = mDataList.remove(model)
        if (removed) {
            notifyDataSetChanged()
        }
        return removed
    }

    override fun itemsClear() {
        mDataList.clear()
        notifyDataSetChanged()
    }

    override fun addAll(data: List<T>) {
        this.mDataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun addAll(position: Int, data: List<T>) {
        this.mDataList.addAll(position, data)
        notifyDataSetChanged()
    }

    override fun removeSubList(startPosition: Int, count: Int) {
        // The range end may reach the size. With size 5, start 3 and count 2, the last two items
        // are removed.
        if (startPosition + count <= mDataList.size) {
            this.mDataList.subList(startPosition, startPosition + count).clear()
            notifyDataSetChanged()
        }
    }

    override fun swap(fromPosition: Int, toPosition: Int) {
        // Collections.swap throws IndexOutOfBoundsException if either index is outside the list.
        Collections.swap(mDataList, fromPosition, toPosition)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): T {
        return mDataList[position]
    }

    override fun getViewFromItem(item: View, pos: Int): View {
        return item
    }
}
