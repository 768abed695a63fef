/*
 * Shows a splash drawable for 500 ms and then routes the user. A saved login token sends them to
 * MainActivity and no token sends them to LoginActivity. The splash then finishes itself, so it is
 * left out of the back stack.
 */
package com.obsalia.nahuobao

import android.view.KeyEvent
import com.dbvips.lib.tools.utils.ActivityUtils
import com.dbvips.lib.tools.utils.SPUtils
import com.dbvips.lib.tools.utils.StringUtils
import com.obsalia.nahuobao.basic.AppConfig
import com.obsalia.nahuobao.component.account.login.LoginActivity
import com.obsalia.nahuobao.main.MainActivity
import com.xuexiang.xui.utils.KeyboardUtils
import com.xuexiang.xui.widget.activity.BaseSplashActivity

class SplashActivity : BaseSplashActivity() {

    override fun onCreateActivity() {
        initSplashView(R.drawable.basic_config_bg_splash)
        // Starts the splash timer, whose length comes from getSplashDurationMillis.
        startSplash(false)

    }

    override fun onSplashFinished() {
        // The token is stored under AppConfig.SP.TOKEN. A missing key and an empty string both
        // count as not logged in.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString(AppConfig.SP.TOKEN))) {
            ActivityUtils.startActivity(MainActivity::class.java)
        } else {
            ActivityUtils.startActivity(LoginActivity::class.java)
        }
        // Closes the splash after starting the next screen, so pressing back there does not return
        // to it.
        finish()

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The && short-circuits, so super.onKeyDown runs only when the XUI helper returns true.
        return KeyboardUtils.onDisableBackKeyDown(keyCode) && super.onKeyDown(keyCode, event)
    }

    /**
     * The splash stays on screen for half a second.
     */
    override fun getSplashDurationMillis():Long{
        return 500L
    }

}
