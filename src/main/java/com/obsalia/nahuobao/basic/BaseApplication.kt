/*
 * Open Application base class. It installs MultiDex when the base context is attached, then in
 * onCreate initialises the tool utilities, the data repository singleton and Bugly crash
 * reporting. @CallSuper requires subclasses such as MyApplication to call through to these
 * overrides.
 */
package com.obsalia.nahuobao.basic

import android.app.Application
import android.content.Context
import androidx.annotation.CallSuper
import androidx.multidex.MultiDex
import com.dbvips.lib.tools.utils.Utils
import com.obsalia.nahuobao.basic.data.DataRepositoryManager
import com.tencent.bugly.crashreport.CrashReport

open class BaseApplication: Application() {
    @CallSuper
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext, after super, so the secondary dex files are loaded before
        // onCreate code in this class or in subclasses runs.
        MultiDex.install(this)
    }

    @CallSuper
    override fun onCreate() {
        // The DataRepositoryManager setup below must happen before any screen calls
        // DataRepositoryManager.getInstance()!!, or that call throws.
        super.onCreate()
        //初始化工具类
        Utils.init(this)
        //初始化数据仓库
        DataRepositoryManager.initDataRepository(this)
        //初始化 腾讯Bugly
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
    }
}
