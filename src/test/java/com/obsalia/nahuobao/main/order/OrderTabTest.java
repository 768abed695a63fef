/*
 * Tests of the Orders tab's main jobs, each driving the running app through OrderTab's helpers
 * against the server that Backend starts per test. They cover the list and its paging, quick
 * filters and search, the filter dialog, customer picks, stall extras, business hours, edits,
 * scanning to take, the settlement handoff, marks and label printing. Many assertions read
 * fragment.getMParams, the request parameter map the tab reloads with, to check which keys each
 * control sets or removes. Saved state is checked after a refresh or through waitingMarks, so the
 * assertions read what the server kept and not only what the screen shows.
 */
package com.obsalia.nahuobao.main.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.obsalia.nahuobao.AppDriver;
import com.obsalia.nahuobao.Backend;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.Session;
import com.obsalia.nahuobao.basic.dialog.MyHourMinuteDialog;
import com.obsalia.nahuobao.basic.dialog.PictureDialog;
import com.obsalia.nahuobao.component.ordersettle.OrderSettleActivity;
import com.obsalia.nahuobao.main.order.dialog.OrderLabelDialog;
import com.obsalia.nahuobao.main.order.dialog.OrderMarkDialog;
import com.obsalia.nahuobao.main.order.dialog.UpdateSkusDialog2;
import com.obsalia.repobean.bean.order.GoodsBean;
import com.obsalia.repobean.bean.order.ShopBean;
import com.obsalia.repobean.bean.order.SkusBean;
import com.obsalia.repobean.bean.param.OrderSettParam;
import com.obsalia.repolocalapi.entity.DeviceEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.mmkv.MMKV;

import net.posprinter.POSConnect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The jobs of the Orders tab, each from the tab of the running app on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class OrderTabTest extends OrderTab {
    @Test
    public void listShowsShopsGoodsSkusWithCountsAndPages() {
        open(Backend.OWNER);
        Map<String, String> params = fragment.getMParams();
        // The tab labels carry the counts of SKUs waiting to be taken (4) and to be returned (2).
        assertEquals("全部 待拿件(4) 待退件(2)", b.rbTab01.getText() + " " + b.rbTab02.getText() + " " + b.rbTab03.getText());
        assertEquals("总拿货数：15 总缺货数：0 总退货数：3 退货失败：0", b.tvTakeOriginNum.getText() + " " + b.tvTakeLossNum.getText()
                + " " + b.tvReturnOriginNum.getText() + " " + b.tvReturnLossNum.getText());
        List<?> nodes = fragment.getMPresenter().getNodeAdapter().getData();
        // The node adapter holds one flat list in which a shop comes first, then its goods, then
        // each goods' SKUs.
        assertTrue(nodes.get(0) instanceof ShopBean && nodes.get(1) instanceof GoodsBean && nodes.get(2) instanceof SkusBean);
        // The first shop's header adds up its SKUs: 7 pieces = 5 + 2, and ¥245.00 = 7 × ¥35.00.
        // Prices are shown in yuan with two decimals.
        assertTrue(list(), list().startsWith(" | 美美服饰 | FZC-1F-A101 | 拿：1款  7件  ￥245.00 | 退：1款  1件  ￥48.00"
                + " | 货号:A1001 | 查看图片 | 结算价:￥38.00-￥40.00 | 黑色 | M | 5 | ¥ | 35.00 | 5 | 黑色 | L | 2 | ¥ | 35.00 | 2 | 备注1:要正码；"));
        assertEquals(Arrays.asList("美美服饰", "潮流前线", "时尚女装", "步步高鞋业", "运动先锋"), shops());

        refresh();
        // A refresh always asks for page 1.
        assertEquals("1", params.get("page"));
        b.refreshLayout.autoLoadMore();
        AppDriver.idle(1000);
        // Loading more sends page 2 with perpage 5 and waits until the layout leaves its loading
        // state.
        Backend.await(() -> "2".equals(params.get("page")) && b.refreshLayout.getState() == RefreshState.None);
        assertEquals("5", params.get("perpage"));
        // The shop count stays at five after the second page.
        assertEquals(5, shops().size());

        reload(() -> b.cbSelectCount.performClick());
        // The count filter sends is_zero as "0".
        assertEquals("0", params.get("is_zero"));
    }

    @Test
    public void quickFiltersAndSearchReloadWithTheirKeys() {
        open(Backend.OWNER);
        Map<String, String> params = fragment.getMParams();
        reload(() -> b.rbTab03.performClick());
        // The returns tab sends order_type "1" and keeps only shops with returns, so A1001
        // disappears from the list.
        assertEquals("1", params.get("order_type"));
        assertEquals(Arrays.asList("美美服饰", "运动先锋"), shops());
        assertFalse(list().contains("货号:A1001"));
        reload(() -> b.rbTab01.performClick());
        // The all tab removes order_type rather than sending another value.
        assertFalse(params.containsKey("order_type"));

        reload(() -> b.cbPick.performClick());
        assertEquals("1", params.get("is_pick"));
        // is_pick "1" leaves no SKUs; the second click on the box below undoes it.
        assertEquals(0, skus().size());
        reload(() -> b.cbPick.performClick());
        reload(() -> b.cbNotPrint.performClick());
        reload(() -> b.cbNotWrite.performClick());
        // The not-printed and not-written boxes send is_print and is_write as "0", together
        // matching 7 SKUs.
        assertEquals("0 0", params.get("is_print") + " " + params.get("is_write"));
        assertEquals(7, skus().size());

        reload(() -> {
            b.etSearch.setText("T2001");
            // The search is sent when the IME's done action fires.
            b.etSearch.onEditorAction(EditorInfo.IME_ACTION_DONE);
        });
        assertEquals("T2001", params.get("search_key"));
        assertEquals(Arrays.asList("潮流前线"), shops());
        // Clearing the text alone reloads the list and removes search_key.
        reload(() -> b.etSearch.setText(""));
        assertFalse(params.containsKey("search_key"));
        assertEquals(5, shops().size());
    }

    @Test
    public void filterDialogFiltersByCustomersMarketsAndMarks() {
        open(Backend.OWNER);
        Map<String, String> params = fragment.getMParams();
        b.tvScreen.performClick();
        Backend.await(() -> dialogText().contains("示例鞋城"));
        Dialog screen = dialog();
        screen.findViewById(R.id.item_01_tx).performClick();
        Backend.await(() -> dialogText().contains("赵先生"));
        ((EditText) dialog().findViewById(R.id.item_01_tx)).setText("陈");
        Backend.await(() -> dialogText().contains("陈老板") && !dialogText().contains("赵先生"));
        tap("陈老板");
        tap("确定");
        // Each picked name is written into the filter field followed by a comma.
        assertEquals("陈老板,", ((TextView) screen.findViewById(R.id.item_01_tx)).getText().toString());
        // dialog() would now give the closed picker, so the filter's own 确定 is looked up in
        // screen.
        reload(() -> text(screen.getWindow().getDecorView(), "确定").performClick());
        assertEquals("2", params.get("customer_ids"));
        assertEquals(Arrays.asList("美美服饰", "时尚女装"), shops());

        b.tvScreen.performClick();
        Backend.await(() -> dialogText().contains("示例鞋城"));
        row(dialog().findViewById(R.id.rv_primary), "示例鞋城").findViewById(R.id.tv_market_check).performClick();
        reload(() -> tap("确定"));
        // Checking a market selects its floors and shops, so the request carries market 2, floors
        // 3,4 and shops 4,5. The customer pick from the previous confirm is no longer sent.
        assertEquals("2 3,4 4,5", params.get("market_ids") + " " + params.get("floor_ids") + " " + params.get("shop_ids"));
        assertFalse(params.containsKey("customer_ids"));
        assertEquals(Arrays.asList("步步高鞋业", "运动先锋"), shops());

        b.tvScreen.performClick();
        Backend.await(() -> dialogText().contains("示例鞋城") && dialogText().contains("档口不退"));
        tap("档口不退");
        reload(() -> tap("确定"));
        assertEquals("5", params.get("failure_reason_ids"));
        // The 档口不退 mark sends failure_reason_ids "5", and no shop matches it.
        assertEquals(0, shops().size());

        b.tvScreen.performClick();
        Backend.await(() -> dialogText().contains("示例鞋城"));
        // a market checked, then another market's floors shown: the reset unchecks both
        row(dialog().findViewById(R.id.rv_primary), "示例鞋城").findViewById(R.id.tv_market_check).performClick();
        row(dialog().findViewById(R.id.rv_primary), "示例服装城").performClick();
        reload(() -> tap("重置"));
        assertFalse(params.containsKey("failure_reason_ids") || params.containsKey("market_ids")
                || params.containsKey("floor_ids") || params.containsKey("shop_ids"));
        // The reset removes each key instead of sending it empty, and all five shops come back.
        assertEquals(5, shops().size());
    }

    @Test
    public void customerPicksOutlastASearchAndAFailedLoadEnds() {
        open(Backend.OWNER);
        b.tvScreen.performClick();
        Backend.await(() -> dialogText().contains("示例鞋城"));
        Dialog screen = dialog();
        screen.findViewById(R.id.item_01_tx).performClick();
        Backend.await(() -> dialogText().contains("赵先生"));
        Dialog customers = dialog();
        tap("赵先生");
        ((EditText) customers.findViewById(R.id.item_01_tx)).setText("陈");
        Backend.await(() -> dialogText().contains("陈老板") && !dialogText().contains("赵先生"));
        // 赵先生 was picked before the search and 陈老板 after it; both must stay picked.
        tap("陈老板");

        // With the server stopped, loading the picker's next page fails. The list must end in
        // RefreshState.None rather than stay loading, and the failure toast serves as the
        // assertion message.
        server.stop();
        SmartRefreshLayout list = customers.findViewById(R.id.refreshLayout);
        String failed = toastAfter(() -> {
            list.autoLoadMore();
            AppDriver.idle(1000);
        });
        AppDriver.idle(1000);
        assertEquals(failed, RefreshState.None, list.getState());

        tap("确定");
        String names = ((TextView) screen.findViewById(R.id.item_01_tx)).getText().toString();
        // The order of picked names is not fixed, so either order passes.
        assertTrue(names, names.equals("赵先生,陈老板,") || names.equals("陈老板,赵先生,"));
        // A running server is restarted so that stopApp in @After has one to stop.
        server = Backend.start();
    }

    @Test
    public void selectingAStallSumsUpAndOffersCallPictureAndCounts() {
        open(Backend.OWNER);
        check("美美服饰", R.id.ctv_check);
        assertTrue(checked("货号:A1002", R.id.tv_item_no) && checked("备注1:要正码；", R.id.tv_sku_color));
        String summary = b.tvSelectCount.getText().toString();
        // A selection summary starts with the taking part and ends with the returning part, and
        // the count bar turns INVISIBLE while it shows.
        assertTrue(summary, summary.startsWith("已选：拿货1款0件¥0.00") && summary.endsWith("退货1款0件¥0.00"));
        assertEquals(View.INVISIBLE, b.ltCount.getVisibility());

        row("美美服饰").findViewById(R.id.iv_make_call).performClick();
        Intent dial = AppDriver.nextStarted();
        // The call icon opens the dialer with the shop's number instead of placing a call.
        assertEquals(Intent.ACTION_DIAL + " tel:13900000001", dial.getAction() + " " + dial.getData());
        row("货号:A1001").findViewById(R.id.tv_look_picture).performClick();
        assertTrue(dialog() instanceof PictureDialog && dialog().isShowing());
        dialog().dismiss();
        row("备注1:要正码；").findViewById(R.id.tv_sku_size).performClick();
        // Tapping the size shows a popup of the customers and their pieces for that SKU.
        assertEquals(" | 客户 | 件数 | 王小姐 | 2", popup());
    }

    @Test
    public void businessHoursOfAStallAreSetOnTheServer() {
        open(Backend.OWNER);
        closeStall(1);
        refresh();
        row("美美服饰").findViewById(R.id.ctv_check).performClick();
        AppDriver.idle(100);
        assertEquals("CustomDialog | 提示 | 非该档口的营业时间！ | 修改时间后拿货 | 继续拿货", dialogText());
        tap("修改时间后拿货");
        Dialog hours = dialog();
        assertTrue(hours instanceof MyHourMinuteDialog);
        // NumberPicker.setValue does not notify the listener, so the shadow's listener is called
        // by hand, as a user's scroll would do it.
        for (int[] wheel : new int[][]{{R.id.hour, 0}, {R.id.min, 0}, {R.id.hour2, 23}, {R.id.min2, 59}}) {
            NumberPicker picker = hours.findViewById(wheel[0]);
            int old = picker.getValue();
            picker.setValue(wheel[1]);
            Shadows.shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, wheel[1]);
        }
        reload(() -> tap("确定"));
        ShopBean shop = (ShopBean) fragment.getMPresenter().getNodeAdapter().getData().get(0);
        // Hours read back with seconds, so only the prefixes are compared; 00:00 to 23:59 covers
        // any time the test runs.
        assertTrue(shop.start_time + "-" + shop.end_time, shop.start_time.startsWith("00:00:") && shop.end_time.startsWith("23:59:"));
        row("美美服饰").findViewById(R.id.ctv_check).performClick();
        AppDriver.idle(100);
        // Inside the new hours, checking the stall shows no prompt.
        assertFalse(dialog().isShowing());
        assertTrue(checked("美美服饰", R.id.ctv_check));
    }

    @Test
    public void countsPricesAndMarksAreEditedOnTheServer() {
        open(Backend.OWNER);
        Dialog edit = edit("M");
        assertEquals("拿货/退货", ((TextView) edit.findViewById(R.id.item_title)).getText().toString());
        type(edit, "黑色/M * 5件", "4", "39");
        tap("断码");
        assertEquals("修改成功", toastAfter(() -> edit.findViewById(R.id.item_btn2).performClick()));
        View m = row("M");
        // The row shows the new price 39.00, the count 4 and the chosen mark.
        assertEquals(" | 黑色 | M | 5 | ¥ | 39.00 | 4 | 标记:断码；", AppDriver.texts(m));
        m.findViewById(R.id.iv_warning).performClick();
        // The warning icon's popup lists the settle prices by customer.
        assertEquals(" | 结算价:￥38.00(陈老板)    ￥40.00(王小姐)    ", popup());

        refresh();
        SkusBean sku = sku(1001);
        // The server holds count 4, price 3900 (¥39.00 in cents) and the mark as the id list [2].
        assertEquals("4 3900 [2]", sku.take_num + " " + sku.take_price + " " + sku.failure_reason_id);
    }

    @Test
    public void scanToTakeCountsCodesThenTakesThem() {
        open(Backend.OWNER);
        connectScanner();
        Dialog scan = scanDialog();
        assertEquals("已扫商品列表", ((TextView) scan.findViewById(R.id.item_title)).getText().toString());
        scan(scan, "6901000000011");
        scan(scan, "6901000000042");
        scan(scan, "6901000000028");
        // The three scans give L a count of 1 and M a count of 2, and the header shows 3 of the 7
        // ordered (5 + 2).
        assertEquals(" | 已扫商品列表 | （档口：1个  拿货数：3/7） | 货号:A1001 | 黑色/L * 2件 | 数量： | 1 | 单价： | 35.00"
                + " | 货号:A1001 | 黑色/M * 5件 | 数量： | 2 | 单价： | 35.00 | 重置 | 确定", AppDriver.texts(scan.getWindow().getDecorView()));

        scan.findViewById(R.id.item_btn1).performClick();
        Backend.await(() -> dialog() instanceof UpdateSkusDialog2);
        Dialog shortages = dialog();
        // Confirming lists what is missing on each row: M 5 − 2 = 3 and L 2 − 1 = 1.
        assertTrue(dialogText(), dialogText().contains("黑色/M * 5件 | 数量： | 缺货数：3") && dialogText().contains("黑色/L * 2件 | 数量： | 缺货数：1"));
        tap("缺货"); // on the first row, 黑色/L
        shortages.findViewById(R.id.item_btn2).performClick();
        Backend.await(() -> !shortages.isShowing());
        AppDriver.idle(100);
        assertEquals("CustomDialog | 已拿已退 | 确认已拿件/退件？ | 存入待结算 | 结算", dialogText());
        // Once the shortage dialog closes, the taken/returned confirmation is the only dialog
        // showing.
        assertEquals(1, dialogsShowing());
        tap("存入待结算");
        awaitToast("已拿已退创建成功，请前往历史订单查看");
        Backend.await(() -> sku(1001) == null);
        assertFalse(list().contains("货号:A1001"));
        Map<Integer, List<Integer>> marks = waitingMarks();
        // The 缺货 mark tapped on L (1002) is saved as [1], while M (1001) is saved with no mark.
        assertEquals(Arrays.asList(1), marks.get(1002));
        assertEquals(Arrays.asList(), marks.get(1001));
    }

    @Test
    public void takenReturnedOpensTheSettlementWithTheSelection() {
        open(Backend.OWNER);
        Dialog edit = edit("备注1:要正码；");
        type(edit, "黑色/L * 2件", "2", null);
        assertEquals("修改成功", toastAfter(() -> edit.findViewById(R.id.item_btn2).performClick()));
        b.tvHasTakenReturn.performClick();
        AppDriver.idle(100);
        assertEquals("CustomDialog | 已拿已退 | 确认已拿件/退件？ | 存入待结算 | 结算", dialogText());
        tap("结算");
        Intent settle = AppDriver.nextStarted();
        OrderSettParam param = (OrderSettParam) settle.getSerializableExtra("object_stable");
        // 结算 starts the settlement screen with an OrderSettParam under "object_stable" holding
        // detail id 2, count 2 and price 3500.
        assertEquals("2 2 3500", param.sale_orders.get(0).order_detail_ids + " " + param.sale_orders.get(0).take_num
                + " " + param.sale_orders.get(0).take_price);
        driver.start(settle);
        assertEquals(OrderSettleActivity.class, driver.current.getClass());
        // The settlement screen totals 1 style, 2 pieces and ¥70.00 = 2 × ¥35.00.
        assertTrue(driver.screen(), driver.screen().contains("1款 2件 ¥70.00"));
    }

    @Test
    public void marksAreStoredForTheSelectedSkus() {
        open(Backend.OWNER);
        check("美美服饰", R.id.ctv_check);
        b.tvHasMark.performClick();
        Backend.await(() -> dialogText().contains("已过退货期") && dialogText().contains("缺货"));
        assertTrue(dialog() instanceof OrderMarkDialog);
        tap("缺货");
        tap("档口不退");
        reload(() -> tap("确定"));
        awaitToast("已标记");
        String list = list();
        // After the reload each row shows its mark: 缺货 on the taking SKU, and 档口不退 ahead of the
        // return remark.
        assertTrue(list, list.contains("| 5 | 标记:缺货； | 黑色 | L |") && list.contains("标记:档口不退；备注1:质量问题退货；"));
    }

    @Test
    public void pickUpLabelsGoToThePrinter() {
        DeviceEntity printer = new DeviceEntity();
        printer.setDeviceName("Printer-001");
        printer.setMacAddress("66:55:44:33:22:11");
        Session.logIn(Backend.OWNER);
        MMKV.defaultMMKV().encode("last_connect_device", printer);
        open(Backend.OWNER);
        // The saved device makes the tab connect on launch, and the toast names it.
        awaitToast("已连接打印机：Printer-001");
        POSConnect.clearPrintedLabels();

        check("M", R.id.tv_sku_color);
        b.tvPrintLabel.performClick();
        Backend.await(() -> dialogText().contains("N0000004"));
        // With M checked, the dialog lists two codes, all ticked, and the button reads 取消全选.
        assertEquals("OrderLabelDialog | 打印拿货码 | N0000001 | N0000004 | 取消全选 | 打印", dialogText());
        tap("取消全选");
        assertEquals("OrderLabelDialog | 打印拿货码 | N0000001 | N0000004 | 全选 | 打印", dialogText());
        assertFalse(((Checkable) text(dialog().getWindow().getDecorView(), "N0000001")).isChecked());
        tap("全选");
        tap("N0000004");
        // The button switches to 全选 when any code is unticked, and tapping it ticks them all
        // again.
        tap("全选"); // after one code was unticked it selects all again
        assertEquals("OrderLabelDialog | 打印拿货码 | N0000001 | N0000004 | 取消全选 | 打印", dialogText());
        assertTrue(((Checkable) text(dialog().getWindow().getDecorView(), "N0000004")).isChecked());
        tap("N0000004");
        tap("打印");
        List<String> labels = POSConnect.getPrintedLabels();
        // Only N0000001 stays ticked, so exactly one label prints, carrying its barcode, the
        // customer and the count 3.
        assertEquals(1, labels.size());
        assertTrue(labels.get(0), labels.get(0).contains("BARCODE 5,52,\"128\",46,2,0,2,2,\"N0000001\"")
                && labels.get(0).contains("\"王小姐\"") && labels.get(0).contains("\"拿：3件\""));

        check("美美服饰", R.id.ctv_check);
        b.tvPrintLabel.performClick();
        // With a whole shop checked, printing asks for confirmation instead of listing codes, and
        // then prints 5 labels.
        Backend.await(() -> dialogText().contains("是否确认打印勾选商品"));
        tap("确定");
        assertEquals(5, POSConnect.getPrintedLabels().size());
        reload(() -> b.cbPrint.performClick());
        // The printed filter now keeps only the shop whose labels were printed.
        assertEquals(Arrays.asList("美美服饰"), shops());
    }
}
