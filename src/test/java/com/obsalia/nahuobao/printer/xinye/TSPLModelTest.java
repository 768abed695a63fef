/*
 * Checks the exact TSPL text that TSPLModel builds for the barcode and QR label templates, and
 * that XinYePrinter sends one label per bean. The printing tests first connect through
 * PrinterHelper and poll with Backend.await until the listener reports success. They then compare
 * the labels POSConnect records with what the model's single-label builders return, as strings or
 * as GB2312 bytes. The model and printer are reached as singletons, so the recorded labels are
 * cleared before each comparison.
 */
package com.obsalia.nahuobao.printer.xinye;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dbvips.lib.tools.utils.SPUtils;
import com.obsalia.nahuobao.Backend;
import com.obsalia.nahuobao.printer.PrinterHelper;
import com.obsalia.nahuobao.printer.PrinterStateListener;
import com.obsalia.repobean.bean.print.GoodsCodeBean;

import net.posprinter.POSConnect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** The TSPL of the two label templates (2 barcode, any other QR code) and how printTakeCodeContent sends it. */
@RunWith(RobolectricTestRunner.class)
public class TSPLModelTest {
    /**
     * Every label starts with this header: a 50 by 40 mm label, code page 850, direction 0 and a 2
     * mm gap, then CLS to clear the image buffer. The leading newline is part of the expected
     * text.
     */
    private static final String HEAD = "\nSIZE 50 mm, 40 mm\nCODEPAGE 850\nDIRECTION 0\nGAP 2,0\nCLS\n";

    /**
     * Only order type, code, system code and remark vary between cases. The quantity is always
     * "3", so the fixed fields give the same TEXT lines in every label.
     */
    private static GoodsCodeBean code(int orderType, String code, String systemCode, String remark) {
        GoodsCodeBean bean = new GoodsCodeBean();
        bean.order_type = orderType;
        bean.origin_num = "3";
        bean.code = code;
        bean.system_code = systemCode;
        bean.remark = remark;
        bean.user_name = "张三";
        bean.customer_name = "王五";
        bean.shop_code = "A区 A101";
        bean.item_no = "1080";
        bean.properties_name = "黑色/L";
        return bean;
    }

    /**
     * Built when the test runs, in two-digit-year form, so it matches the date the model prints on
     * the same day.
     */
    private static String today() {
        return new SimpleDateFormat("yy-MM-dd").format(new Date());
    }

    /**
     * Font TSS24.BF2 with rotation 0 and scale 1 by 1. For example, text(2, 180, "1080") gives
     * TEXT 2,180,"TSS24.BF2",0,1,1,"1080" and a newline.
     */
    private static String text(int x, int y, String content) {
        return "TEXT " + x + "," + y + ",\"TSS24.BF2\",0,1,1,\"" + content + "\"\n";
    }

    @Test
    public void barcodeTemplate() {
        // Date and customer go to the right column at x 282. Shop, item number and properties go
        // to the left column at x 2.
        String rest = text(282, 28, today()) + text(282, 120, "王五") + text(2, 146, "A区 A101") + text(2, 180, "1080")
                + text(2, 210, "黑色/L");
        // The user name is printed at double width and height at the top left.
        String top = HEAD + "TEXT 2,3,\"TSS24.BF2\",0,2,2,\"张三\"\n";
        // Code NH0001 gives a Code 128 barcode at 5,52, height 46, readable text mode 2, rotation
        // 0, bars 2 and 2. Order type 0 gives 拿. A null remark still prints an empty TEXT at
        // 2,244. With no system code there is no QR line.
        assertEquals(top + "BARCODE 5,52,\"128\",46,2,0,2,2,\"NH0001\"\n" + rest + text(275, 180, "拿：3件")
                + text(2, 244, "") + "PRINT 1,1\n", TSPLModel.Companion.getINSTANCE().printBarCodeItem2(code(0, "NH0001", null, null)));
        // no code: no barcode; a system code: its QR code at the bottom right; a return: 退
        assertEquals(top + rest + text(275, 180, "退：3件") + text(2, 244, "红色") + "QRCODE 275,208,M,4,A,0,\"S9\"\nPRINT 1,1\n",
                TSPLModel.Companion.getINSTANCE().printBarCodeItem2(code(1, "", "S9", "红色")));
    }

    @Test
    public void qrCodeTemplate() {
        // In this template the name, date and customer move to x 120 to leave the top left free
        // for the code's QR.
        String top = "TEXT 120,3,\"TSS24.BF2\",0,2,2,\"张三\"\n" + text(120, 54, today()) + text(120, 76, "王五");
        String rest = text(5, 150, "A区 A101") + text(5, 180, "1080") + text(5, 210, "黑色/L");
        // The code appears both as a QR at 5,6 (error level M, cell 5) and as text at 5,120. An
        // empty system code adds no QR at the bottom.
        assertEquals(HEAD + "QRCODE 5,6,M,5,A,0,\"NH0001\"\n" + top + text(5, 120, "NH0001") + rest + text(275, 180, "拿：3件")
                + text(5, 244, "") + "PRINT 1,1\n", TSPLModel.Companion.getINSTANCE().printErCodeItem2(code(0, "NH0001", "", null)));
        // A null code drops the top QR but still prints an empty TEXT at 5,120. Order type 2 gives
        // 退 like type 1, and S9 gives the small QR at 275,208.
        assertEquals(HEAD + top + text(5, 120, "") + rest + text(275, 180, "退：3件") + text(5, 244, "红色")
                        + "QRCODE 275,208,M,4,A,0,\"S9\"\nPRINT 1,1\n",
                TSPLModel.Companion.getINSTANCE().printErCodeItem2(code(2, null, "S9", "红色")));
    }

    @Test
    public void printsAListOfLabelsOneWholeLabelAfterAnother() {
        // The connect result arrives through the listener, so the flag lets Backend.await wait for
        // it.
        AtomicBoolean connected = new AtomicBoolean();
        PrinterHelper.Companion.XYPrinter().connect(0, "00:11:22:33:44:42", new PrinterStateListener() {
            @Override public void onConnectSuccess(String btAddress, boolean isConnect) { connected.set(true); }
        });
        Backend.await(connected::get);
        POSConnect.clearPrintedLabels();
        List<GoodsCodeBean> codes = new ArrayList<>();
        // With i % 2, odd i gives order type 1 and even i gives type 0, so the list mixes 退 and 拿
        // labels.
        for (int i = 1; i <= 10; i++) codes.add(code(i % 2, "NH000" + i, null, null));
        TSPLModel model = TSPLModel.Companion.getINSTANCE();

        // Printing is asynchronous, so the next line waits until exactly one label per bean has
        // been recorded.
        model.printTakeCodeContent2(codes, 2);
        Backend.await(() -> POSConnect.getPrintedLabels().size() == codes.size());
        List<String> printed = POSConnect.getPrintedLabels();
        POSConnect.clearPrintedLabels();
        // Printing each bean alone must record the same list. This shows the list call sends whole
        // labels in the same order, neither splitting nor joining them.
        for (GoodsCodeBean code : codes) model.printBarCodeItem(code);
        assertEquals(POSConnect.getPrintedLabels(), printed);
        XinYePrinter.Companion.getINSTANCE().disConnect();
    }

    @Test
    public void printsEachCodeWithChosenTemplateWhileConnected() {
        // Cleared first, because an earlier test may have left labels in the recorder.
        POSConnect.clearPrintedLabels();
        AtomicBoolean connected = new AtomicBoolean();
        PrinterHelper.Companion.XYPrinter().connect(0, "00:11:22:33:44:41", new PrinterStateListener() {
            @Override public void onConnectSuccess(String btAddress, boolean isConnect) { connected.set(true); }
        });
        Backend.await(connected::get);
        XinYePrinter printer = XinYePrinter.Companion.getINSTANCE();
        GoodsCodeBean first = code(0, "NH0001", null, null), second = code(1, "NH0002", null, "红色");

        // With no template stored, both beans use the barcode template. Storing 1 under "template"
        // switches the next call to the QR template, so the three recorded labels are two barcode
        // labels, then one QR label.
        printer.printTakeCodeContent(Arrays.asList(first, second));
        SPUtils.getInstance().put("template", 1);
        printer.printTakeCodeContent(Arrays.asList(first));
        Charset gb2312 = Charset.forName("GB2312");
        TSPLModel model = TSPLModel.Companion.getINSTANCE();
        assertEquals(3, POSConnect.getPrintedLabelBytes().size());
        assertArrayEquals(model.printBarCodeItem2(first).getBytes(gb2312), POSConnect.getPrintedLabelBytes().get(0));
        assertArrayEquals(model.printBarCodeItem2(second).getBytes(gb2312), POSConnect.getPrintedLabelBytes().get(1));
        assertArrayEquals(model.printErCodeItem2(first).getBytes(gb2312), POSConnect.getPrintedLabelBytes().get(2));

        // Once disconnected, printing shows the toast and sends nothing, so the count stays at 3.
        printer.disConnect();
        printer.printTakeCodeContent(Arrays.asList(first));
        assertEquals("打印机未连接", ShadowToast.getTextOfLatestToast());
        assertEquals(3, POSConnect.getPrintedLabelBytes().size());
    }
}
