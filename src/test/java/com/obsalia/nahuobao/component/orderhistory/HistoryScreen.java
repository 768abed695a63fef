package com.obsalia.nahuobao.component.orderhistory;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.AppDriver;
import com.obsalia.nahuobao.Backend;
import com.obsalia.repobase.rx.response.EmptyEntity;
import com.obsalia.repobase.rx.response.ResponseFlowable;
import com.obsalia.repobase.rx.response.ResponseThrowable;
import com.obsalia.repobean.bean.param.OrderParam;
import com.obsalia.repobean.bean.param.OrderSettParam;
import com.obsalia.repohttpapi.HttpRepository;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

/** 历史订单 as a user reaches it (after a saved login: the launcher, Main, the Work tab's tile), and the views on it by text. */
public final class HistoryScreen {
    private HistoryScreen() {
    }

    /** Opens it for the user logged in last (Session.logIn). */
    public static OrderHistoryActivity open(AppDriver driver) {
        return open(driver, main(driver));
    }

    /** Main as the launcher leaves it, its Work tab's tiles shown. */
    public static Activity main(AppDriver driver) {
        driver.launch();
        AppDriver.idle(500);
        Activity main = driver.follow();
        Backend.await(() -> text(main.getWindow().getDecorView(), "历史订单") != null);
        return main;
    }

    public static OrderHistoryActivity open(AppDriver driver, Activity main) {
        View tile = text(main.getWindow().getDecorView(), "历史订单");
        while (!tile.hasOnClickListeners()) tile = (View) tile.getParent();
        tile.performClick();
        return (OrderHistoryActivity) driver.follow();
    }

    /** The shown view with exactly this text under root, or null. */
    public static TextView text(View root, String s) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && s.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The list row showing this text (the list laid out tall enough for all its rows). */
    public static View row(RecyclerView list, String s) {
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(s)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + s + " in" + AppDriver.texts(list));
    }

    public static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Order lines taken before the test (as the Orders tab leaves them): they wait for settlement. */
    public static void taken(int lineId, int orderType, int price, int num) {
        OrderParam param = new OrderParam();
        param.setSale_orders(orderType == 0 ? Collections.singletonList(line(lineId, price, num)) : null);
        param.setReturn_orders(orderType == 1 ? Collections.singletonList(line(lineId, price, num)) : null);
        AtomicBoolean done = new AtomicBoolean();
        new HttpRepository().takeOrdersCreate(param, answer(done));
        Backend.await(done::get);
    }

    /** An order line settled before the test, paid in cash. */
    public static void settled(int lineId, int price, int num) {
        OrderSettParam param = new OrderSettParam();
        param.setSale_orders(Collections.singletonList(line(lineId, price, num)));
        param.paytype = 3;
        AtomicBoolean done = new AtomicBoolean();
        new HttpRepository().takeOrdersFinish(param, answer(done));
        Backend.await(done::get);
    }

    private static OrderParam.OrdersBean line(int id, int price, int num) {
        OrderParam.OrdersBean bean = new OrderParam.OrdersBean();
        bean.order_detail_ids = String.valueOf(id);
        bean.take_price = String.valueOf(price);
        bean.take_num = String.valueOf(num);
        return bean;
    }

    private static ResponseFlowable<EmptyEntity> answer(AtomicBoolean done) {
        return new ResponseFlowable<EmptyEntity>() {
            @Override public void onSuccess(EmptyEntity data) { done.set(true); }
            @Override public void onError(ResponseThrowable throwable) { throw new AssertionError(throwable.getMessage()); }
        };
    }
}
