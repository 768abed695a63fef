/*
 * Robolectric tests for the main screen after login: the tab titles and the pending-order count,
 * permission reload on tab switch, reconnecting a stored printer, a single re-login dialog for an
 * expired session, the Work tab's tiles and pull-to-refresh, the Mine tab's cache figure and its
 * clearing, and the disposal of presenters' requests when screens close. Every test gets a fresh
 * stub server and driver, and openMain logs in, launches, waits out the launcher's 500 ms and
 * follows into MainActivity. Some checks read presenter fields by reflection
 * (mCompositeDisposable, listPresenter), so those field names and the classes that declare them
 * are part of what the tests depend on.
 */
package com.obsalia.nahuobao.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dbvips.lib.tools.utils.SPUtils;
import com.obsalia.base.model.BaseModel;
import com.obsalia.base.presenter.BaseFragPresenter;
import com.obsalia.base.presenter.BaseMulFragPresenter;
import com.obsalia.base.view.BaseView;
import com.obsalia.nahuobao.AppDriver;
import com.obsalia.nahuobao.Backend;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.Session;
import com.obsalia.nahuobao.basic.IBaseView;
import com.obsalia.nahuobao.basic.presenter.IBaseActPresenter;
import com.obsalia.nahuobao.basic.presenter.IBaseFragPresenter;
import com.obsalia.nahuobao.basic.presenter.IBaseMulActPresenter;
import com.obsalia.nahuobao.basic.presenter.IBaseMulFragPresenter;
import com.obsalia.nahuobao.basic.utils.AppHelper;
import com.obsalia.nahuobao.component.check.CheckActivity;
import com.obsalia.nahuobao.component.device.DeviceActivity;
import com.obsalia.nahuobao.component.account.login.LoginActivity;
import com.obsalia.nahuobao.component.documentupload.DocUploadActivity;
import com.obsalia.nahuobao.component.error.ErrorActivity;
import com.obsalia.nahuobao.component.orderhistory.OrderHistoryActivity;
import com.obsalia.nahuobao.component.paymentcode.PayCodeActivity;
import com.obsalia.nahuobao.component.revenue.RevenueActivity;
import com.obsalia.nahuobao.component.stash.StashManageActivity;
import com.obsalia.nahuobao.component.statistic.StatisticActivity;
import com.obsalia.nahuobao.databinding.MineFragmentBinding;
import com.obsalia.nahuobao.databinding.WorkFragmentBinding;
import com.obsalia.nahuobao.main.mine.MineFragment;
import com.obsalia.nahuobao.main.order.OrderFragment;
import com.obsalia.nahuobao.main.order.OrderMulPresenter;
import com.obsalia.nahuobao.main.work.WorkFragment;
import com.obsalia.repobase.rx.response.ResponseFlowable;
import com.obsalia.repobase.rx.response.ResponseThrowable;
import com.obsalia.repobean.bean.order.OrdersListBeanNew;
import com.obsalia.repohttpapi.HttpRepository;
import com.obsalia.repolocalapi.entity.DeviceEntity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import stubserver.StubServer;

/** The main screen: its tabs, the pending-order count, printer reconnect, expired sessions, the Work and Mine tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    private StubServer server;
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        driver.close();
        server.stop();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void click(View view) {
        view.performClick();
        AppDriver.idle(0);
    }

    /** Logged in as the user, the launcher, its 500 ms, then Main. */
    private MainActivity openMain(String phone) {
        Session.logIn(phone);
        driver.launch();
        AppDriver.idle(500);
        return (MainActivity) driver.follow();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String tabTitle(MainActivity main, int index) {
        // Removing the separators leaves the bare title, so a tab whose texts are " | 待拿单(3)"
        // yields 待拿单(3).
        return AppDriver.texts(main.viewBinder().tabbar.getChildAt(index)).replace(" | ", "");
    }

    @Test
    public void tabsSwitchPagesRefreshPermissionsAndCountPendingOrders() {
        MainActivity main = openMain(Backend.OWNER);
        assertEquals(3, main.viewBinder().tabbar.getChildCount());
        assertEquals("工作台", tabTitle(main, 0));
        assertEquals("我的", tabTitle(main, 2));

        // Starting at -1 keeps the wait below from passing before the server's answer is stored.
        AtomicInteger pending = new AtomicInteger(-1);
        // The test asks the server itself for the home order list to learn the pending count, then
        // waits until the second tab's title shows that same number; any error fails the test from
        // the callback.
        new HttpRepository().getOrderHomeList(new HashMap<>(), new ResponseFlowable<OrdersListBeanNew>() {
            @Override public void onSuccess(OrdersListBeanNew data) { pending.set(data.toto_num); }
            @Override public void onError(ResponseThrowable throwable) { throw new AssertionError(throwable.getMessage()); }
        });
        Backend.await(() -> pending.get() > 0 && tabTitle(main, 1).equals("待拿单(" + pending.get() + ")"));

        // Clearing the stored permissions means the wait below passes only after the tab switch
        // has reloaded them from the server.
        MMKV.defaultMMKV().encode("user_permission", (Parcelable) null);
        click(main.viewBinder().tabbar.getChildAt(2));
        assertEquals(2, main.viewBinder().viewPager.getCurrentItem());
        Backend.await(() -> AppHelper.permission("shop.info.change"));
        click(main.viewBinder().tabbar.getChildAt(0));
        assertEquals(0, main.viewBinder().viewPager.getCurrentItem());
    }

    @Test
    public void lastPrinterReconnectsAtStart() {
        // A device stored as the last connection before Main opens is what triggers the reconnect
        // toast.
        MMKV.defaultMMKV().encode("last_connect_device", new DeviceEntity("XP-365B", "00:11:22:AA:BB:CC"));
        openMain(Backend.OWNER);
        Backend.await(() -> "已连接打印机：XP-365B".equals(toast()));
    }

    private static List<Dialog> reLoginDialogs() {
        // Collects every shown dialog whose content starts with 登录已过期; dialogs without a
        // tv_content view are skipped.
        List<Dialog> found = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView content = d.findViewById(R.id.tv_content);
            if (content != null && content.getText().toString().startsWith("登录已过期")) found.add(d);
        }
        return found;
    }

    @Test
    public void expiredSessionAsksOnceForANewLogin() throws InterruptedException {
        // a session from a server that has since restarted: every request of Main answers 401
        Session.logIn(Backend.OWNER);
        // Restarting the server after login leaves the saved token unknown to the new server, so
        // Main's requests are answered with 401.
        server.stop();
        server = Backend.start();
        driver.launch();
        AppDriver.idle(500);
        driver.follow();
        Backend.await(() -> !reLoginDialogs().isEmpty());
        // The real-time sleep and idle let the remaining 401 answers arrive, so the count of one
        // shows that later failures do not open more dialogs.
        Thread.sleep(500);
        AppDriver.idle(0);
        List<Dialog> dialogs = reLoginDialogs();
        assertEquals(1, dialogs.size());

        TextView button = dialogs.get(0).findViewById(R.id.tv_bottom_right);
        assertEquals("重新登录", button.getText().toString());
        click(button);
        assertFalse(dialogs.get(0).isShowing());
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        // Besides closing the dialog and starting login, the button clears the saved user token.
        assertTrue(SPUtils.getInstance().getString("user_token").isEmpty());
    }

    /** The Work tab's tiles by title, once the server's answer has laid them out. */
    private static HashMap<String, View> tiles(WorkFragment work, int count) {
        RecyclerView rv = work.viewBinder().rvWork;
        Backend.await(() -> rv.getAdapter().getItemCount() == count);
        AppDriver.idle(100);
        HashMap<String, View> tiles = new HashMap<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View tile = rv.getChildAt(i);
            tiles.put(((TextView) tile.findViewById(R.id.iv_title)).getText().toString(), tile);
        }
        assertEquals(count, tiles.size());
        return tiles;
    }

    /**
     * Clicks the view and checks which activity the next started intent names.
     */
    private static void opens(View view, Class<?> activity) {
        click(view);
        assertEquals(activity.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void workTabShowsBalanceTilesAndLabelsAndOpensEachScreen() {
        MainActivity main = openMain(Backend.OWNER);
        WorkFragment work = page(main, WorkFragment.class);
        WorkFragmentBinding b = work.viewBinder();
        assertEquals("账号余额： ¥5000.00", b.honeTopTxMoney.getText().toString());
        HashMap<String, View> tiles = tiles(work, 8);
        // the payment and all-documents tiles are there already: adding them again keeps one of each
        work.showAccountCode();
        assertEquals(8, b.rvWork.getAdapter().getItemCount());
        // Permissions, the take and return labels and the exemption price all come from separate
        // requests, so the test waits for all of them together before reading any.
        Backend.await(() -> AppHelper.permission("check.order.view")
                && MMKV.defaultMMKV().getString("take_label", "").contains("\"order_type\":0")
                && MMKV.defaultMMKV().getString("return_label", "").contains("\"order_type\":1"));
        assertEquals(100000, SPUtils.getInstance().getInt("exemption_price"));

        opens(tiles.get("历史订单"), OrderHistoryActivity.class);
        opens(tiles.get("扫码核对"), CheckActivity.class);
        opens(tiles.get("仓库管理"), StashManageActivity.class);
        opens(tiles.get("档口纠错"), ErrorActivity.class);
        opens(tiles.get("打印管理"), DeviceActivity.class);
        opens(tiles.get("数据统计"), StatisticActivity.class);
        opens(tiles.get("拿货付款"), DocUploadActivity.class);
        opens(tiles.get("所有单据"), PayCodeActivity.class);
        opens(b.honeTopTxRevenue, RevenueActivity.class);

        // pull to refresh asks the server again
        SPUtils.getInstance().remove("exemption_price");
        pullDown(b.refreshLayout);
        Backend.await(() -> SPUtils.getInstance().getInt("exemption_price", -1) == 100000);
        // a pull that the server doesn't answer ends too
        server.stop();
        pullDown(b.refreshLayout);
        Backend.await(() -> b.refreshLayout.getState() == RefreshState.None);
    }

    /** A finger drags the view down by 600 px and lets go. */
    private static void pullDown(View view) {
        // Sends a press at y 100, then 20 moves 16 ms apart, each 30 px lower, ending at y 700
        // (100 + 30 × 20), and releases at 340 ms; the idles between events let the layout follow
        // the drag.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
        for (int i = 1; i <= 20; i++) {
            AppDriver.idle(16);
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, 200, 100 + 30 * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 340, MotionEvent.ACTION_UP, 200, 700, 0));
        AppDriver.idle(500);
    }

    @Test
    public void workTabForStaffHasNoWarehouseAndChecksPermissions() {
        // Staff see a zero balance and seven tiles, with 仓库管理 absent.
        WorkFragment work = page(openMain(Backend.STAFF), WorkFragment.class);
        assertEquals("账号余额： ¥0.00", work.viewBinder().honeTopTxMoney.getText().toString());
        HashMap<String, View> tiles = tiles(work, 7);
        assertFalse(tiles.containsKey("仓库管理"));
        Backend.await(() -> AppHelper.permission("check.order.view"));

        // Resetting the toasts makes sure the message read next comes from this click; the refused
        // tile starts nothing, while 扫码核对 still opens.
        ShadowToast.reset();
        click(tiles.get("档口纠错"));
        assertEquals("无档口纠错权限", toast());
        assertNull(AppDriver.nextStarted());
        opens(tiles.get("扫码核对"), CheckActivity.class);
    }

    @Test
    public void mineTabShowsUserCacheAndVersionAndClearsTheCache() throws Exception {
        // A 3 MiB file in the cache directory gives the Mine tab a known size to show.
        File cached = new File(AppDriver.app().getCacheDir(), "cacheUtils/page");
        cached.getParentFile().mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(cached, "rw")) {
            file.setLength(3 * 1024 * 1024);
        }
        // External storage has to be mounted for getExternalCacheDir to give a directory to create
        // the empty file in.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File external = new File(AppDriver.app().getExternalCacheDir(), "picture.jpg");
        assertTrue(external.createNewFile());

        MainActivity main = openMain(Backend.OWNER);
        click(main.viewBinder().tabbar.getChildAt(2));
        MineFragmentBinding b = page(main, MineFragment.class).viewBinder();
        assertEquals("张三", b.mineTxUsername.getText().toString());
        assertEquals(Backend.OWNER, b.mineUserPhone.getText().toString());
        // the double cache keeps its disk part in the disk cache: counted once
        assertEquals("3M", b.mineTxCache.getText().toString());
        assertEquals("v1.5.7.25", b.mineVersion.getText().toString());

        // The first Mine item asks before clearing; confirming sets the figure to 0M and deletes
        // both the internal and the external file.
        click(b.mineItem01);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否清除缓存？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        click(dialog.findViewById(R.id.tv_bottom_right));
        assertEquals("0M", b.mineTxCache.getText().toString());
        assertFalse(external.exists() || cached.exists());
        assertFalse(dialog.isShowing());
    }

    /** The requests that a presenter keeps (its addSubscribe composite), 0 when it has none. */
    private static int kept(Object presenter, Class<?> base) throws ReflectiveOperationException {
        Field field = base.getDeclaredField("mCompositeDisposable");
        field.setAccessible(true);
        CompositeDisposable requests = (CompositeDisposable) field.get(presenter);
        return requests == null ? 0 : requests.size();
    }

    @Test
    public void closingMainStopsTheRequestsOfItsPresenters() throws ReflectiveOperationException {
        MainActivity main = openMain(Backend.OWNER);
        // Waiting for the pending count makes sure the presenters have sent requests before their
        // composites are inspected.
        Backend.await(() -> tabTitle(main, 1).startsWith("待拿单("));
        Field list = OrderMulPresenter.class.getDeclaredField("listPresenter");
        list.setAccessible(true);
        // Each presenter is paired with the base class that declares its composite: Main's, the
        // Work page's, and the order page's inner list presenter.
        Object[][] presenters = {{main.presenter(), IBaseMulActPresenter.class},
                {page(main, WorkFragment.class).presenter(), IBaseMulFragPresenter.class},
                {list.get(page(main, OrderFragment.class).presenter()), IBaseFragPresenter.class}};
        // Each composite holds at least one request while Main is open and none after the driver
        // closes it.
        for (Object[] p : presenters) assertTrue(p[0].toString(), kept(p[0], (Class<?>) p[1]) > 0);
        driver.close();
        for (Object[] p : presenters) assertEquals(p[0].toString(), 0, kept(p[0], (Class<?>) p[1]));

        Disposable request = Disposables.empty();
        // The instance initializer adds an empty disposable through addSubscribe, and onDestroy
        // has to dispose it.
        IBaseActPresenter<IBaseView> screen = new IBaseActPresenter<IBaseView>() { { addSubscribe(request); } };
        screen.onDestroy();
        assertTrue(request.isDisposed());
    }

    @Test
    public void childPresentersOfAPageAreDetachedAfterItIsDestroyed() {
        List<String> calls = new ArrayList<>();
        BaseFragPresenter<BaseView, ?> child = new BaseFragPresenter<BaseView, BaseModel>() {
            @Override public void onDestroy() { calls.add("destroy"); }
            @Override public void onDetach() { calls.add("detach"); }
        };
        BaseMulFragPresenter<BaseView> page = new BaseMulFragPresenter<BaseView>() {
            @SuppressWarnings("unchecked")
            @Override protected BaseFragPresenter<BaseView, ?>[] createPresenters(BaseView view) { return new BaseFragPresenter[]{child}; }
        };
        // The recorded calls prove the child gets destroy and then detach, once each and in the
        // same order as the page.
        page.initPresenter(() -> true);
        page.onDestroy();
        page.onDetach();
        assertEquals(Arrays.asList("destroy", "detach"), calls);
    }
}
