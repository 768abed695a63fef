/*
 * Tests of the Orders tab's rules, each driving the running app through the helpers inherited from
 * OrderTab against the server that Backend starts before each test and stops after it. They cover
 * how checks cascade between shop, goods and SKU rows, the selection summary, the prompt shown
 * outside a stall's hours, what the bottom actions require, the limits on edited counts and
 * prices, the scanner's limit and reset, the staff path and printing with the printer off. Every
 * test calls open first, and most assertions wait for a toast, dialog or reload through
 * toastAfter, tap, reload or Backend.await rather than reading the state at once.
 */
package com.obsalia.nahuobao.main.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.feasycom.controler.FscBleCentralApiImp;
import com.obsalia.nahuobao.AppDriver;
import com.obsalia.nahuobao.Backend;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.Session;
import com.obsalia.nahuobao.basic.dialog.MyHourMinuteDialog;
import com.obsalia.nahuobao.main.order.adapter.UpdateSkusAdapter;
import com.obsalia.repobean.bean.order.SkusBean;
import com.obsalia.repolocalapi.entity.DeviceEntity;
import com.tencent.mmkv.MMKV;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import net.posprinter.POSConnect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The rules the Orders tab's jobs rest on: the selection, counts and their limits, permissions, errors. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class OrderRulesTest extends OrderTab {
    /**
     * Reads the selection summary as one normalised string. Non-breaking spaces become spaces and
     * runs of spaces collapse, so the assertions compare against single-spaced text. A hidden
     * summary reads as "", so "nothing selected" compares as empty.
     */
    private String summary() {
        return b.tvSelectCount.getVisibility() == View.VISIBLE ? b.tvSelectCount.getText().toString().replace('\u00a0', ' ').replaceAll(" +", " ").trim() : "";
    }

    /**
     * Checking a shop ticks its goods and SKUs. Unchecking one SKU clears its goods and shop but
     * leaves the other rows checked. Checking the goods again restores the shop.
     */
    @Test
    public void checksCascadeDownAndTheSummaryCountsTakenPiecesByStyle() {
        open(Backend.OWNER);
        check("美美服饰", R.id.ctv_check);
        assertTrue(checked("货号:A1001", R.id.tv_item_no) && checked("M", R.id.tv_sku_color) && checked("红色", R.id.tv_sku_color));
        check("M", R.id.tv_sku_color);
        assertFalse(checked("美美服饰", R.id.ctv_check) || checked("货号:A1001", R.id.tv_item_no));
        assertTrue(checked("备注1:要正码；", R.id.tv_sku_color) && checked("货号:A1002", R.id.tv_item_no));
        check("货号:A1001", R.id.tv_item_no);
        assertTrue(checked("美美服饰", R.id.ctv_check) && checked("M", R.id.tv_sku_color));

        b.cbSelectAll.performClick();
        for (SkusBean sku : skus()) assertTrue(sku.item_no, sku.isCheck);
        // Select-all counts four taking styles and two returning styles but 0 pieces and ¥0.00,
        // because the pieces shown are taken pieces and no SKU has a taken count yet.
        assertEquals("已选：拿货4款0件¥0.00 退货2款0件¥0.00", summary());
        b.cbSelectAll.performClick();
        for (SkusBean sku : skus()) assertFalse(sku.item_no, sku.isCheck);
        assertEquals("", summary());
        // With nothing selected the count bar stays visible; OrderTabTest shows it turning
        // INVISIBLE once a stall is selected.
        assertEquals(View.VISIBLE, b.ltCount.getVisibility());

        Dialog edit = edit("备注1:要正码；");
        type(edit, "黑色/L * 2件", "2", "30");
        assertEquals("修改成功", toastAfter(() -> edit.findViewById(R.id.item_btn2).performClick()));
        // The edited row counts as selected: 2 pieces × ¥30.00 = ¥60.00, all in one style.
        assertEquals("已选：拿货1款2件¥60.00", summary());
        check("M", R.id.tv_sku_color);
        check("红色", R.id.tv_sku_color);
        // The taking part stays at one style and ¥60.00, while a returning style with no pieces
        // appears.
        assertEquals("已选：拿货1款2件¥60.00 退货1款0件¥0.00", summary());
    }

    @Test
    public void outsideItsHoursAStallAsksBeforeItIsTaken() {
        open(Backend.OWNER);
        closeStall(1);
        // The list must reload before a check can see the stall's new hours.
        refresh();
        row("美美服饰").findViewById(R.id.ctv_check).performClick();
        AppDriver.idle(100);
        assertEquals("CustomDialog | 提示 | 非该档口的营业时间！ | 修改时间后拿货 | 继续拿货", dialogText());
        assertFalse(checked("美美服饰", R.id.ctv_check));
        tap("继续拿货");
        assertTrue(checked("美美服饰", R.id.ctv_check) && checked("M", R.id.tv_sku_color));
        // Once the stall was taken on, unchecking one of its SKUs shows no prompt and simply
        // clears the check.
        row("M").findViewById(R.id.tv_sku_color).performClick();
        AppDriver.idle(100);
        assertEquals(0, dialogsShowing());
        assertFalse(checked("M", R.id.tv_sku_color));

        row("M").findViewById(R.id.tv_sku_color).performClick();
        AppDriver.idle(100);
        tap("修改时间后拿货");
        assertTrue(dialog() instanceof MyHourMinuteDialog);
        // Confirming the picker as it opened is refused with a toast that the closing time must be
        // later than the opening time, and the SKU stays unchecked.
        assertEquals("下班时间需晚于上班时间", toastAfter(() -> tap("确定")));
        assertFalse(checked("M", R.id.tv_sku_color));
    }

    @Test
    public void actionsNeedCheckedSkusWithCountsAndMarkLabels() {
        open(Backend.OWNER);
        // All three actions give the same toast while nothing is checked.
        for (View action : new View[]{b.tvHasTakenReturn, b.tvHasMark, b.tvPrintLabel}) {
            assertEquals("请勾选商品", toastAfter(action::performClick));
        }
        check("潮流前线", R.id.ctv_check);
        // A checked SKU with no count is refused, and the message names the shop, item number,
        // colour and size.
        assertEquals("潮流前线 T2001 蓝色 S数量不能为空", toastAfter(() -> b.tvHasTakenReturn.performClick()));
        Dialog edit = edit("S");
        type(edit, "蓝色/S * 5件", "0", null);
        assertEquals("修改成功", toastAfter(() -> edit.findViewById(R.id.item_btn2).performClick()));
        // A count of 0 saves without complaint but is refused by the action with its own message,
        // so an empty count and a zero count are separate checks.
        assertEquals("潮流前线 T2001 蓝色 S数量不能为0", toastAfter(() -> b.tvHasTakenReturn.performClick()));
        reload(() -> b.cbSelectCount.performClick());
        // The count filter reloads the list, and 潮流前线, whose SKU now counts 0, is no longer
        // listed.
        assertEquals(Arrays.asList("美美服饰", "时尚女装", "步步高鞋业", "运动先锋"), shops());

        check("美美服饰", R.id.ctv_check);
        b.tvHasMark.performClick();
        Backend.await(() -> dialogText().contains("已过退货期") && dialogText().contains("缺货"));
        // With no mark chosen, the taking mark is reported first; once 缺货 is chosen, the message
        // moves on to the returning mark.
        assertEquals("请选择拿货标记", toastAfter(() -> tap("确定")));
        tap("缺货");
        assertEquals("请选择退货标记", toastAfter(() -> tap("确定")));
        // a mark tapped again is no longer chosen
        tap("档口不退");
        tap("档口不退");
        assertEquals("请选择退货标记", toastAfter(() -> tap("确定")));
        tap("缺货");
        // With both marks now deselected, the taking message comes first again.
        assertEquals("请选择拿货标记", toastAfter(() -> tap("确定")));
    }

    @Test
    public void editsPastTheOrderedCountOrTheSettlePriceAreRefused() {
        open(Backend.OWNER);
        check("备注1:要正码；", R.id.tv_sku_color);
        Dialog edit = edit("M");
        type(edit, "黑色/M * 5件", "9", null);
        type(edit, "黑色/L * 2件", null, "41");
        // Both faults are reported in one toast, one line each ending in \n: the count 9 exceeds
        // the ordered 5, and the price 41 exceeds the settle price ¥40.00.
        assertEquals("美美服饰 A1001 黑色/M 拿货数量不能超过下单数5\n美美服饰 A1001 黑色/L 拿货价不能高于结算价¥40.00\n",
                toastAfter(() -> edit.findViewById(R.id.item_btn2).performClick()));
        refresh();
        // Nothing was saved: both SKUs still read take_num -1 and take_price 3500, which is ¥35.00
        // in cents, as the list shows it.
        assertEquals("-1 3500 -1 3500", sku(1001).take_num + " " + sku(1001).take_price + " "
                + sku(1002).take_num + " " + sku(1002).take_price);
    }

    @Test
    public void theEditRowWarningFollowsItsSkuAndPrice() {
        open(Backend.OWNER);
        // overMin has take_price 3500 below min_price 3800 and update_after_price 3900, which
        // shows the warning. unpriced keeps every default, so its warning is hidden as INVISIBLE,
        // not GONE.
        SkusBean overMin = new SkusBean(), unpriced = new SkusBean();
        overMin.take_price = 3500;
        overMin.min_price = 3800;
        overMin.update_after_price = 3900;
        UpdateSkusAdapter adapter = new UpdateSkusAdapter(true);
        adapter.refresh(Arrays.asList(overMin, unpriced));
        RecyclerViewHolder row = adapter.onCreateViewHolder(b.rvList, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.getView(R.id.iv_warning).getVisibility());
        // The same holder is rebound to another row, which proves each bind sets the warning
        // afresh instead of keeping the previous row's state.
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.INVISIBLE, row.getView(R.id.iv_warning).getVisibility());
        // minus-price down to the minimum drops the warning too
        adapter.onBindViewHolder(row, 0);
        // The holder is rebound to row 0 first so that the click acts on overMin.
        row.getView(R.id.v_reduce_price).performClick();
        assertEquals(View.INVISIBLE, row.getView(R.id.iv_warning).getVisibility());
    }

    @Test
    public void theScannerStopsAtTheOrderedCountAndResetClearsTheServer() {
        open(Backend.OWNER);
        Dialog edit = edit("备注1:要正码；");
        type(edit, "黑色/L * 2件", "1", null);
        assertEquals("修改成功", toastAfter(() -> edit.findViewById(R.id.item_btn2).performClick()));
        connectScanner();
        row("美美服饰").findViewById(R.id.iv_make_scan).performClick();
        AppDriver.idle(100);
        Dialog scan = dialog();
        // The dialog opened from the shop row's icon is scoped to that stall, whose number is in
        // the title, and starts empty.
        assertTrue(dialogText(), dialogText().startsWith("UpdateSkusDialog | 已扫商品列表 | (FZC-1F-A101) | 暂无数据"));
        scan(scan, "6901000000028");
        assertTrue(dialogText(), AppDriver.texts(scan.getWindow().getDecorView()).contains("黑色/L * 2件 | 数量： | 2 |"));
        scan(scan, "6901000000028");
        // A further scan beyond the ordered 2 is refused, and the header stays at 2/2.
        assertEquals("拿货/退货数量不能超过下单数2", toast());
        assertTrue(AppDriver.texts(scan.getWindow().getDecorView()).contains("（档口：1个  拿货数：2/2）"));
        scan(scan, "123");
        assertEquals("未找到商品码123对应的待拿商品", toast());

        scan.findViewById(R.id.item_btn3).performClick();
        AppDriver.idle(100);
        assertEquals("CustomDialog | 重置 | 是否重置当前档口标签\n\n为“未扫”状态 | 取消 | 确定", dialogText());
        assertEquals("重置成功", toastAfter(() -> tap("确定")));
        scan.findViewById(R.id.item_close).performClick();
        AppDriver.idle(100);
        // the closed dialog takes no more codes, not even after the page resumes
        assertFalse(FscBleCentralApiImp.feed("6901000000028"));
        fragment.onResume();
        assertFalse(FscBleCentralApiImp.feed("6901000000028"));
        refresh();
        // After the reset and a refresh, SKU 1002's count is back to -1, so the reset also cleared
        // the count set earlier through the edit dialog.
        assertEquals(-1, sku(1002).take_num);
    }

    @Test
    public void withoutTheBalancePermissionTakenReturnedCreatesTheOrderAtOnce() {
        open(Backend.STAFF);
        // The staff account sees only two of the owner's five shops.
        assertEquals(Arrays.asList("潮流前线", "步步高鞋业"), shops());
        Dialog edit = edit("M");
        type(edit, "蓝色/M * 3件", "3", null);
        assertEquals("修改成功", toastAfter(() -> edit.findViewById(R.id.item_btn2).performClick()));
        b.tvHasTakenReturn.performClick();
        AppDriver.idle(100);
        // Without the balance permission the confirmation offers only 取消 and 确定, not the owner's
        // 存入待结算 and 结算.
        assertEquals("CustomDialog | 已拿已退 | 确认已拿件/退件？ | 取消 | 确定", dialogText());
        tap("确定");
        awaitToast("已拿已退创建成功，请前往历史订单查看");
        Backend.await(() -> sku(1006) == null);
        // The taken SKU leaves the list, and its shop goes with it.
        assertEquals(Arrays.asList("步步高鞋业"), shops());
    }

    @Test
    public void withThePrinterOffLabelsAreNotPrinted() {
        DeviceEntity printer = new DeviceEntity();
        printer.setDeviceName("Printer-002");
        printer.setMacAddress("66:55:44:33:22:12");
        // The printer is marked off here and turned back on in finally, so later tests see it on
        // even if an assertion fails.
        POSConnect.setPrinterOn("66:55:44:33:22:12", false);
        try {
            Session.logIn(Backend.OWNER);
            MMKV.defaultMMKV().encode("last_connect_device", printer);
            // Saving the device as the last one connected makes the tab try it on launch, which
            // fails with 连接失败.
            open(Backend.OWNER);
            awaitToast("连接失败");
            // Clearing the recorded labels here means the count below reflects only this test.
            POSConnect.clearPrintedLabels();
            check("备注1:要正码；", R.id.tv_sku_color);
            b.tvPrintLabel.performClick();
            Backend.await(() -> dialogText().contains("N0000002"));
            assertEquals("打印机未连接", toastAfter(() -> tap("打印")));
            // Printing is refused with a toast, and no label is recorded.
            assertEquals(0, POSConnect.getPrintedLabels().size());
        } finally {
            POSConnect.setPrinterOn("66:55:44:33:22:12", true);
        }
    }
}
