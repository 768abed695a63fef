/*
 * Static access to the single XinYePrinter instance: init hands it the context, and XYPrinter
 * returns that same INSTANCE.
 */
package com.obsalia.nahuobao.printer

import android.content.Context
import com.obsalia.nahuobao.printer.xinye.XinYePrinter

class PrinterHelper private constructor() {

    companion object {

        fun init(context: Context) {
            XYPrinter().init(context)
        }

        fun XYPrinter(): XinYePrinter {
            return XinYePrinter.INSTANCE
        }
    }

    object TYPE {
        const val XP80 = 0
    }
}
