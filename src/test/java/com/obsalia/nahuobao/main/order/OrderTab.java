package com.obsalia.nahuobao.main.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.feasycom.controler.FscBleCentralApiImp;
import com.obsalia.nahuobao.AppDriver;
import com.obsalia.nahuobao.Backend;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.Session;
import com.obsalia.nahuobao.basic.utils.AppHelper;
import com.obsalia.nahuobao.databinding.OrderFragmentBinding;
import com.obsalia.nahuobao.main.MainActivity;
import com.obsalia.repobase.rx.response.EmptyEntity;
import com.obsalia.repobase.rx.response.ResponseFlowable;
import com.obsalia.repobase.rx.response.ResponseThrowable;
import com.obsalia.repobean.bean.order.GoodsBean;
import com.obsalia.repobean.bean.order.OrdersListBean;
import com.obsalia.repobean.bean.order.ShopBean;
import com.obsalia.repobean.bean.order.SkusBean;
import com.obsalia.repohttpapi.HttpRepository;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/** The Orders tab of the running app on the stand-in server, driven as a user drives it; the order tests' base. */
abstract class OrderTab {
    final AppDriver driver = new AppDriver();
    StubServer server;
    Activity main;
    OrderFragment fragment;
    OrderFragmentBinding b;

    @Before
    public void startServer() {
        server = Backend.start();
    }

    @After
    public void stopApp() {
        driver.close();
        server.stop();
    }

    /** Logs in, launches the app and opens the Orders tab of Main; waits for the list that the tab reloads. */
    void open(String phone) {
        Session.logIn(phone);
        driver.launch();
        AppDriver.idle(500);
        main = driver.follow();
        assertEquals(MainActivity.class, main.getClass());
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) fragment = (OrderFragment) f;
        }
        b = fragment.viewBinder();
        Backend.await(() -> b.rvList.getAdapter().getItemCount() > 0);
        ViewGroup tabbar = main.findViewById(R.id.tabbar);
        reload(() -> tabbar.getChildAt(1).performClick());
        Backend.await(() -> AppHelper.permission("take.order.edit"));
    }

    /** Runs the action and waits until the list holds newly loaded rows. */
    void reload(Runnable action) {
        List<?> data = fragment.getMPresenter().getNodeAdapter().getData();
        Object first = data.isEmpty() ? null : data.get(0);
        action.run();
        Backend.await(() -> {
            List<?> now = fragment.getMPresenter().getNodeAdapter().getData();
            return now.isEmpty() ? first != null : now.get(0) != first;
        });
        AppDriver.idle(100);
    }

    /** Pulls the list down. */
    void refresh() {
        reload(() -> {
            b.refreshLayout.autoRefresh();
            AppDriver.idle(1000);
        });
    }

    List<SkusBean> skus() {
        List<SkusBean> out = new ArrayList<>();
        for (Object o : fragment.getMPresenter().getNodeAdapter().getData()) if (o instanceof SkusBean) out.add((SkusBean) o);
        return out;
    }

    SkusBean sku(int skuId) {
        for (SkusBean s : skus()) if (s.sku_id == skuId) return s;
        return null;
    }

    List<String> shops() {
        List<String> out = new ArrayList<>();
        for (Object o : fragment.getMPresenter().getNodeAdapter().getData()) {
            if (o instanceof com.obsalia.repobean.bean.order.ShopBean) out.add(((com.obsalia.repobean.bean.order.ShopBean) o).shop_name);
        }
        return out;
    }

    /** The texts of the whole list. */
    String list() {
        row(b.rvList, null);
        return AppDriver.texts(b.rvList);
    }

    static TextView text(View root, String s) {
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

    /** Lays the list out whole and gives its row that shows this text. */
    static View row(RecyclerView list, String s) {
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 20000);
        for (int i = 0; s != null && i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), s) != null) return list.getChildAt(i);
        }
        if (s != null) throw new AssertionError("no row " + s + " in" + AppDriver.texts(list));
        return null;
    }

    View row(String s) {
        return row(b.rvList, s);
    }

    /** Taps a check of a row; outside the stall's hours goes on when asked. */
    void check(String rowText, int id) {
        row(rowText).findViewById(id).performClick();
        AppDriver.idle(100);
        if (dialog() != null && dialog().isShowing() && dialogText().contains("非该档口的营业时间")) tap("继续拿货");
    }

    boolean checked(String rowText, int id) {
        return ((android.widget.Checkable) row(rowText).findViewById(id)).isChecked();
    }

    /** Taps the count of the SKU row that shows this text: the edit dialog opens with the checked SKUs. */
    Dialog edit(String skuText) {
        row(skuText).findViewById(R.id.et_sku_num).performClick();
        AppDriver.idle(100);
        return dialog();
    }

    /** Types count and price (null: leaves it) into the row of the edit dialog that shows this text. */
    static void type(Dialog d, String rowText, String num, String price) {
        View r = row(d.findViewById(R.id.rv_update_list), rowText);
        for (int id : new int[]{R.id.et_price, R.id.et_num}) {
            String value = id == R.id.et_num ? num : price;
            if (value == null) continue;
            EditText e = r.findViewById(id);
            e.requestFocus();
            e.setText(value);
        }
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String dialogText() {
        Dialog d = dialog();
        return d == null ? "" : d.getClass().getSimpleName() + AppDriver.texts(d.getWindow().getDecorView());
    }

    static int dialogsShowing() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) n++;
        return n;
    }

    /** Taps the view that shows this text in the latest dialog. */
    static void tap(String label) {
        TextView t = text(dialog().getWindow().getDecorView(), label);
        if (t == null) throw new AssertionError("no " + label + " in " + dialogText());
        t.performClick();
        AppDriver.idle(100);
    }

    static String popup() {
        AppDriver.idle(100);
        android.widget.PopupWindow w = shadowOf(AppDriver.app()).getLatestPopupWindow();
        return w == null || !w.isShowing() ? "" : AppDriver.texts(w.getContentView());
    }

    /** Runs the action and gives the first toast it brings. */
    static String toastAfter(Runnable action) {
        ShadowToast.reset();
        action.run();
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void awaitToast(String text) {
        Backend.await(() -> ShadowToast.showedToast(text));
    }

    /** Sets a stall's hours on the server to an hour that has not begun yet, so that now is outside them. */
    static void closeStall(int shopId) {
        int h = LocalTime.now().getHour();
        String start = h < 22 ? (h + 1) + ":00" : "01:00", end = h < 22 ? (h + 2) + ":00" : "02:00";
        AtomicBoolean done = new AtomicBoolean();
        new HttpRepository().updateShopTime(shopId, start, end, new ResponseFlowable<EmptyEntity>() {
            @Override public void onSuccess(EmptyEntity data) { done.set(true); }
            @Override public void onError(ResponseThrowable e) { throw new AssertionError(e.getMessage()); }
        });
        Backend.await(done::get);
    }

    /** The marks of the SKUs in the waiting-for-settlement list on the server, by SKU id. */
    static Map<Integer, List<Integer>> waitingMarks() {
        AtomicReference<OrdersListBean> got = new AtomicReference<>();
        new HttpRepository().getHistoryOrderWait(new HashMap<>(), new ResponseFlowable<OrdersListBean>() {
            @Override public void onSuccess(OrdersListBean data) { got.set(data); }
            @Override public void onError(ResponseThrowable e) { throw new AssertionError(e.getMessage()); }
        });
        Backend.await(() -> got.get() != null);
        Map<Integer, List<Integer>> out = new TreeMap<>();
        for (ShopBean shop : got.get().data) for (GoodsBean g : shop.orders) for (SkusBean s : g.skus) out.put(s.sku_id, s.failure_reason_id);
        return out;
    }

    /**
     * The scanner is off; the scan button's prompt opens the device screen, the phone finds an "FSC-" scanner
     * and a tap on it connects. Back on Main afterwards.
     */
    void connectScanner() {
        FscBleCentralApiImp.getInstance(AppDriver.app()).disconnect();
        b.btnSecrchScan.performClick();
        AppDriver.idle(100);
        assertEquals("CustomDialog | 注意 | 当前外接扫码枪未连接，\n是否前往连接 | 取消 | 确定", dialogText());
        tap("确定");
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        Activity devices = driver.follow();
        BluetoothDevice scanner = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(scanner).setName("FSC-BT-836");
        AppDriver.app().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, scanner));
        AppDriver.idle(100);
        row(devices.findViewById(R.id.other_recycler), "FSC-BT-836").performClick();
        AppDriver.idle(2000);
        Backend.await(() -> FscBleCentralApiImp.getInstance(AppDriver.app()).isConnected());
        devices.finish();
        AppDriver.idle(100);
        driver.current = main;
    }

    /** Opens the scan dialog from the header's scan button. */
    Dialog scanDialog() {
        b.btnSecrchScan.performClick();
        AppDriver.idle(100);
        return dialog();
    }

    /** The scanner reads a code; waits until the scan dialog changes or a toast shows. */
    static void scan(Dialog d, String code) {
        ShadowToast.reset();
        String before = AppDriver.texts(d.getWindow().getDecorView());
        FscBleCentralApiImp.feed(code);
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null || !before.equals(AppDriver.texts(d.getWindow().getDecorView())));
    }
}
