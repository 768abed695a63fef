package com.obsalia.nahuobao.main.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dbvips.lib.tools.utils.AppUtils
import com.dbvips.lib.tools.utils.CacheDiskUtils
import com.dbvips.lib.tools.utils.CacheDoubleUtils
import com.dbvips.lib.tools.utils.CleanUtils
import com.obsalia.base.presenter.BaseFragPresenter
import com.obsalia.nahuobao.basic.dialog.CustomDialog
import com.obsalia.nahuobao.basic.dialog.DialogAction
import com.obsalia.nahuobao.basic.presenter.IBaseMulFragPresenter

class MineMulPresenter : IBaseMulFragPresenter<MineFragment>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onCreateView(inflater, container, savedInstanceState)
        // The size is in bytes and is read only once per view creation; the double cache keeps its disk
        // part in this same disk cache, so it is counted once. For example, 3,670,016 bytes /
        // 1,048,576 gives "3M"; integer division means anything under 1 MiB shows "0M".
        val cacheBytes = CacheDiskUtils.getInstance().cacheSize
        val versionName = AppUtils.getAppVersionName()

        mView!!.viewBinder().mineItem01.setOnClickListener {
            clearAppCache()
        }

        // the label is in megabytes, the sizes are in bytes
        mView!!.viewBinder().mineTxCache.text = java.lang.String.format("%sM", cacheBytes / (1024 * 1024))
        mView!!.viewBinder().mineVersion.text = java.lang.String.format("v%s", versionName)
    }

    private fun clearAppCache() {
        // Without a context (fragment detached), no dialog is shown and nothing is cleared.
        if (mView!!.context != null) {
            CustomDialog.Builder(mView!!.context!!)
                .title("清除缓存")
                    .content("是否清除缓存？")
                    .positiveText("是")
                    .negativeText("否")
                    .onNegative { dialog: CustomDialog, _: DialogAction ->
                        dialog.dismiss()
                    }
                    .onPositive { dialog: CustomDialog, _: DialogAction ->
                        CleanUtils.cleanExternalCache()
                        CacheDoubleUtils.getInstance().clear()
                        // The label is set straight to "0M" rather than re-measured after
                        // cleaning.
                        mView!!.viewBinder().mineTxCache.text = java.lang.String.format("%sM", "0")
                        dialog.dismiss()
                    }
                    .show()
        }
    }

    /**
     * This presenter has no child presenters.
     */
    override fun createPresenters(view: MineFragment): Array<BaseFragPresenter<MineFragment, *>> {
        return arrayOf<BaseFragPresenter<MineFragment, *>>()
    }
}
