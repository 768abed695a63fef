/*
 * Per-view helper built by an adapter's onCreateItem: it names its layout, gets the binding once
 * through initItemViews, then receives onUpdateViews for full binds and onChangePartViews for
 * partial ones.
 */
package com.obsalia.base.adapter

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

interface TAdapterItem<T, B : ViewDataBinding> {
    //填入绑定的view
    @LayoutRes
    fun getLayoutResId(): Int

    // 具体的视图布局放在itemView中
    // 初始化itemView中具体的空间
    fun initItemViews(viewBinding: B)

    //视图中的视图映射数据工作，例如用户事件绑定视图，样式调整等，
    fun onSetViews()

    //view 被回收，视图对应到具体数据内容，用于区分用户操作，同样存在绑定数据类到对应事件
    //position 为该view的
    fun onUpdateViews(model: T?, position: Int)

    //更新部分内容，payload在viewholder中已经绑定总数据的视图，以及未被放回的数据，因此没
    //放回数据的对应项为无意义
    fun onChangePartViews(model: T, bundle: Bundle, position: Int)
}
