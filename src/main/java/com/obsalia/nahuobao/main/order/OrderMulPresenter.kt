/*
 * Combines the order screen's child presenters for OrderFragment and links them to app-wide
 * refresh events. createPresenters hands over five children, and two of them are held in fields,
 * so listPresenter and trPresenter are the same objects that callers reach through this class. The
 * presenter registers on the default EventBus in onCreate and unregisters in onDestroy; in
 * between, each MessageEvent.Refresh reloads the order list.
 */
package com.obsalia.nahuobao.main.order

import android.os.Bundle
import com.obsalia.base.presenter.BaseFragPresenter
import com.obsalia.nahuobao.basic.presenter.IBaseMulFragPresenter
import com.obsalia.nahuobao.main.order.preserters.CodePresenter
import com.obsalia.nahuobao.main.order.preserters.ListPresenter
import com.obsalia.nahuobao.main.order.preserters.MarkPresenter
import com.obsalia.nahuobao.main.order.preserters.ScreenPresenter
import com.obsalia.nahuobao.main.order.preserters.TRPresenter
import com.obsalia.nahuobao.main.order.tree.NodeTreeAdapter
import com.obsalia.repobase.event.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订单页：列表、打印、标记、筛选、拿/退件各由子presenter负责
 */
class OrderMulPresenter : IBaseMulFragPresenter<OrderFragment>() {
    private val listPresenter = ListPresenter()
    val trPresenter = TRPresenter()

    /** 订单树，由 ListPresenter 创建 */
    val nodeAdapter: NodeTreeAdapter
        get() = listPresenter.mAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws when an object registers twice, so this check keeps a repeated onCreate
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /** 刷新订单列表（回到第一页） */
    fun refreshOrderList() {
        listPresenter.getOrderList(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent.Refresh) {
        refreshOrderList()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * listPresenter and trPresenter are the stored instances; the other three are new objects on
     * each call.
     */
    override fun createPresenters(view: OrderFragment): Array<BaseFragPresenter<OrderFragment, *>> =
        arrayOf(listPresenter, CodePresenter(), MarkPresenter(), ScreenPresenter(), trPresenter)
}
