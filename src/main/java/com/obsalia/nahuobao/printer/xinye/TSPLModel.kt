/*
 * Prints TSPL labels for GoodsCodeBean items through one shared TSPLPrinter, which init binds to a
 * device connection. printBarCodeItem and printErCodeItem draw each label with the printer's
 * builder calls. The ...2 variants instead return raw TSPL text, which printTakeCodeContent
 * encodes and sends with sendData. In both paths, type 2 picks the barcode layout and any other
 * type the QR-code layout. Until init runs, the batch methods toast and return and the single-item
 * methods do nothing.
 */
package com.obsalia.nahuobao.printer.xinye

import android.util.Log
import com.dbvips.lib.tools.utils.TimeUtils
import com.obsalia.repobean.bean.print.GoodsCodeBean
import com.xuexiang.xui.utils.XToastUtils
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Timer
import kotlin.concurrent.schedule
import net.posprinter.IDeviceConnection
import net.posprinter.TSPLPrinter

class TSPLModel private constructor() {

    companion object {

        /**
         * LazyThreadSafetyMode.NONE does no locking, so the first access must not happen on two
         * threads at once.
         */
        val INSTANCE: TSPLModel by lazy(mode = LazyThreadSafetyMode.NONE) {
            TSPLModel()
        }
    }

    /**
     * Null until init. A later init replaces it with a printer on the new connection.
     */
    private var mPrinter: TSPLPrinter? = null

    fun init(curConnect: IDeviceConnection) {
        mPrinter = TSPLPrinter(curConnect)
    }

    /**
     * Type 2 prints barcode labels and any other value prints QR-code labels. One Timer thread
     * prints the items one after another and ends with the last.
     */
    fun printTakeCodeContent2(data: List<GoodsCodeBean>, type: Int) {
        if (mPrinter == null) {
            XToastUtils.toast("打印机连接失败")
            return
        }
        // 1 秒后由一个定时器依次打印每条，打完即停
        val timer = Timer()
        // Runs on the Timer's background thread, so the caller does not wait for the labels.
        timer.schedule(1000L) {
            for (item in data) {
                if (type == 2) {
                    printBarCodeItem(item)
                } else {
                    printErCodeItem(item)
                }
            }
            timer.cancel()
        }
    }

    fun printBarCodeItem(data:GoodsCodeBean) {
        // order_type 0 gives the 拿 prefix and any other value gives 退. For example, order_type 0
        // and origin_num 3 give "拿：3件".
        val deliveryStatus = if (data.order_type == 0) "拿：" + data.origin_num + '件' else "退：" + data.origin_num + '件'
        val orderTime = TimeUtils.getNowString(SimpleDateFormat("yy-MM-dd"))
        mPrinter?.run {
            sizeMm(70.0, 40.0)
            gapMm(0.0,0.0)
            direction(0)
            // cls clears the image buffer so nothing from the previous label carries over.
            cls()
            //条形码
            //窄元素宽度
            val narrow = 2
            //高度
            val height = 46
            //打印条码字符中的位置
            val human_readable = 2
            val rotation = 0
            // The chain adds a Code 128 barcode and the text fields to the buffer, and print(1) at
            // the end outputs one copy.
            barcode(
                2,
                52,
                "128",
                height,
                human_readable,
                rotation,
                2,
                narrow,
                data.code
            ).text(2, 0, "TSS24.BF2", 0, 2, 2, data.customer_name)
                .text(
                    283,
                    32,
                    "TSS24.BF2",
                    0,
                    1,
                    1,
                    orderTime
                )
                .text(2, 120, "TSS24.BF2", 0, 1, 1, data.user_name)
                .text(2, 146, "TSS24.BF2", 0, 1, 1, data.shop_code)
                .text(2, 180, "TSS24.BF2", 0, 1, 1, data.item_no)
                .text(2, 210, "TSS24.BF2", 0, 1, 1, data.properties_name)
                .text(
                    250,
                    210,
                    "TSS24.BF2",
                    0,
                    1,
                    1,
                    deliveryStatus
                )
                .text(
                    2,
                    244,
                    "TSS24.BF2",
                    0,
                    1,
                    1,
                    data.remark
                ).print(1)
        }
    }

    fun printErCodeItem(data:GoodsCodeBean) {
        val deliveryStatus = if (data.order_type == 0) "拿：" + data.origin_num + '件' else "退：" + data.origin_num + '件'
        val orderTime = TimeUtils.getNowString(SimpleDateFormat("yy-MM-dd"))
        mPrinter?.run {
            sizeMm(70.0, 40.0)
            gapMm(0.0,0.0)
            direction(0)
            cls()
            // Same fields as printBarCodeItem, but a top-left QR code of data.code replaces the
            // barcode. The name, date and user text move to x = 120, and data.code is also printed
            // as text.
            qrcode(2,6,"M",5,"A",0,"M1","S3",data.code).
            text(120,2,"TSS24.BF2",0,2,2,data.customer_name).
            text(120,54,"TSS24.BF2",0,1,1,orderTime)
            .text(120,76,"TSS24.BF2",0,1,1,data.user_name)
            .text(2,120,"TSS24.BF2",0,1,1,data.code)
            .text(2,150,"TSS24.BF2",0,1,1,data.shop_code)
            .text(2,184,"TSS24.BF2",0,1,1,data.item_no)
            .text(2,212,"TSS24.BF2",0,1,1,data.properties_name)
            .text(250,212,"TSS24.BF2",0,1,1,deliveryStatus)
            .text(2,244,"TSS24.BF2",0,1,1,data.remark)
            .print(1)
        }
    }

    fun printTakeCodeContent(data: List<GoodsCodeBean>, type: Int) {
        if (mPrinter == null) {
            XToastUtils.toast("打印机连接失败")
            return
        }
        var i = 0
        for(code in data) {
            val codeStr=if(type==2) {
                printBarCodeItem2(code)
            }else{
                printErCodeItem2(code)
            }
            // Blocks the calling thread 800 ms before each send, so three labels take at least 2.4
            // s.
            Thread.sleep(800)
            mPrinter?.run {
                Log.d("打印(模版:$type) $i :", codeStr)
                // The command text is sent as GB2312 bytes, so the Chinese values reach the
                // printer in that encoding.
                sendData(codeStr.toByteArray(Charset.forName("gb2312")))
            }
            i+=1
        }
    }

    fun printBarCodeItem2(data: GoodsCodeBean):String {
        val deliveryStatus = if (data.order_type == 0) "拿：" + data.origin_num + '件' else "退：" + data.origin_num + '件'
        val orderTime = TimeUtils.getNowString(SimpleDateFormat("yy-MM-dd"))
        // The leading newline starts SIZE on its own line after whatever was sent before.
        val commSettings = "\nSIZE 50 mm, 40 mm\n" +
                "CODEPAGE 850\n" +"DIRECTION 0\n"+
                "GAP 2,0\n"+
                "CLS\n" +
                "TEXT 2,3,\"TSS24.BF2\",0,2,2,\"${data.user_name}\"\n"
        // With a null or empty code, the BARCODE command is left out. The system_code QRCODE is
        // skipped the same way.
        val codeCommSet=if(data.code!=null&&data.code.isNotEmpty()){
            "BARCODE 5,52,\"128\",46,2,0,2,2,\"${data.code}\"\n"
        }else{ "" }
        val qrCodeSet=if(data.system_code!=null&&data.system_code.isNotEmpty()){ "QRCODE 275,208,M,4,A,0,\"${data.system_code}\"\n" }else ""
        // Commands apply in order. PRINT 1,1 last outputs one set of one copy of everything drawn
        // since CLS. A null remark is written as empty text.
        return commSettings +
                codeCommSet+
                "TEXT 282,28,\"TSS24.BF2\",0,1,1,\"$orderTime\"\n" +
                "TEXT 282,120,\"TSS24.BF2\",0,1,1,\"${data.customer_name}\"\n" +
                "TEXT 2,146,\"TSS24.BF2\",0,1,1,\"${data.shop_code}\"\n" +
                "TEXT 2,180,\"TSS24.BF2\",0,1,1,\"${data.item_no}\"\n" +
                "TEXT 2,210,\"TSS24.BF2\",0,1,1,\"${data.properties_name}\"\n" +
                "TEXT 275,180,\"TSS24.BF2\",0,1,1,\"$deliveryStatus\"\n" +
                "TEXT 2,244,\"TSS24.BF2\",0,1,1,\"${data.remark ?: ""}\"\n" +
                qrCodeSet+
                "PRINT 1,1\n"
    }

    fun printErCodeItem2(data: GoodsCodeBean):String {
        val deliveryStatus = if (data.order_type == 0) "拿：" + data.origin_num + '件' else "退：" + data.origin_num + '件'
        val orderTime = TimeUtils.getNowString(SimpleDateFormat("yy-MM-dd"))
        val commSettings = "\nSIZE 50 mm, 40 mm\n" +
                "CODEPAGE 850\n" +"DIRECTION 0\n"+
                "GAP 2,0\n"+
                "CLS\n"
        // Here data.code becomes a top-left QR code and is also written as text at y = 120, or
        // empty when null.
        val codeCommSet=if(data.code!=null&&data.code.isNotEmpty()){
            "QRCODE 5,6,M,5,A,0,\"${data.code}\"\n"
        }else{ "" }
        val qrCodeSet=if(data.system_code!=null&&data.system_code.isNotEmpty()){ "QRCODE 275,208,M,4,A,0,\"${data.system_code}\"\n" }else ""
        // The double-size user name sits at x = 120 beside the QR code, not at the left edge as in
        // printBarCodeItem2.
        return commSettings +
                codeCommSet+
                "TEXT 120,3,\"TSS24.BF2\",0,2,2,\"${data.user_name}\"\n" +
                "TEXT 120,54,\"TSS24.BF2\",0,1,1,\"$orderTime\"\n" +
                "TEXT 120,76,\"TSS24.BF2\",0,1,1,\"${data.customer_name}\"\n" +
                "TEXT 5,120,\"TSS24.BF2\",0,1,1,\"${data.code ?: ""}\"\n" +
                "TEXT 5,150,\"TSS24.BF2\",0,1,1,\"${data.shop_code}\"\n" +
                "TEXT 5,180,\"TSS24.BF2\",0,1,1,\"${data.item_no}\"\n" +
                "TEXT 5,210,\"TSS24.BF2\",0,1,1,\"${data.properties_name}\"\n" +
                "TEXT 275,180,\"TSS24.BF2\",0,1,1,\"$deliveryStatus\"\n" +
                "TEXT 5,244,\"TSS24.BF2\",0,1,1,\"${data.remark ?: ""}\"\n" +
                qrCodeSet+
                "PRINT 1,1\n"
    }
}
