/*
 * Shows the user's profile screen. initContentView supplies the layout, and initView makes the
 * mineTxDis view open UserInfoActivity. onStart fills the name and phone fields again from the
 * profile cached in MMKV every time the fragment becomes visible, so changes made on that screen
 * appear on return.
 */
package com.obsalia.nahuobao.main.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dbvips.lib.tools.utils.ActivityUtils
import com.dbvips.lib.tools.utils.SPUtils
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.IBaseMulFragment
import com.obsalia.nahuobao.basic.IBaseView
import com.obsalia.nahuobao.component.account.UserInfoActivity
import com.obsalia.nahuobao.databinding.MineFragmentBinding
import com.obsalia.repobean.bean.user.ProfileBean
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.logs.UILog

class MineFragment : IBaseMulFragment<MineMulPresenter, MineFragmentBinding>(), IBaseView {

    companion object {
        fun newInstance() = MineFragment()
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.mine_fragment
    }

    override fun initView() {
        viewBinder().mineTxDis.setOnClickListener{
            ActivityUtils.startActivity(UserInfoActivity::class.java)
        }
    }


    override fun initListener() {

    }

    override fun onStart() {
        super.onStart()
        if(SPUtils.getInstance().getString("user_token") !=null){
            // The profile is read from MMKV storage, not the network, so it is only as current as
            // the last time it was saved under "user_profile".
            val bean =   MMKV.defaultMMKV().decodeParcelable("user_profile", ProfileBean::class.java)
            UILog.e("用户信息=>${bean}")
            // If no profile is stored, bean is null, and the two text views keep whatever they
            // showed before.
            bean?.let {
                viewBinder().mineTxUsername.text = bean.realname
                viewBinder().mineUserPhone.text = bean.username
            }

        }

    }
}
