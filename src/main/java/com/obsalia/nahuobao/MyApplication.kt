/*
 * Sets up the app's shared services at process start. BaseApplication's setup runs first through
 * super.onCreate. After that come MMKV storage, XUI with debug off, the Feasycom BLE central API
 * and PrinterHelper. Crash handling is configured last, so any crash sends the user to the
 * library's error screen and can restart at SplashActivity.
 */
package com.obsalia.nahuobao

import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.feasycom.controler.FscBleCentralApi
import com.feasycom.controler.FscBleCentralApiImp
import com.obsalia.nahuobao.basic.BaseApplication
import com.obsalia.nahuobao.printer.PrinterHelper
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.XUI

class MyApplication: BaseApplication() {

    /**
     * lateinit, so reading it before onCreate has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sFscBleApi: FscBleCentralApi

    override fun onCreate() {
        // Must come first: BaseApplication installs Utils, the data repository and Bugly before
        // any code below runs.
        super.onCreate()
        // 初始化MMKV
        MMKV.initialize(this)

        //XUI默认关闭调试模式
        XUI.debug(false)
        // The singleton is fetched first, and then initialize is called on it before anything else
        // can use BLE.
        sFscBleApi = FscBleCentralApiImp.getInstance(this)
        sFscBleApi.initialize()

        PrinterHelper.init(this)

        initCrash()
    }

    private fun initCrash() {
        // Turns on the error screen, with details and a restart button that relaunches
        // SplashActivity, and sets a 2000 ms minimum gap between handled crashes.
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                .enabled(true)
                .showErrorDetails(true)
                .showRestartButton(true)
                .logErrorOnRestart(true)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(2000)
                .errorDrawable(R.mipmap.ic_launcher)
                .restartActivity(SplashActivity::class.java)
                .apply()
    }

    private class MyCustomCrashDataCollector: CustomActivityOnCrash.CustomCrashDataCollector {
        override fun onCrash(): String? {
            return "This is additional data that will be shown in the error details."
        }
    }

    private class MyCustomEventListener: CustomActivityOnCrash.EventListener {
        override fun onLaunchErrorActivity() {
            // Do Nothing
        }

        override fun onRestartAppFromErrorActivity() {
            // Do Nothing
        }

        override fun onCloseAppFromErrorActivity() {
            // Do Nothing
        }
    }
}
