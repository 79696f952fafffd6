/*
 * Privacy policy screen titled from a string resource. Its view setup, data loading and UI
 * subscription add nothing of their own.
 */
package com.zaldatix.business.security.ui

import CommonRes.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zaldatix.wallet.moduleSetting.databinding.ActivitySecurityPrivacyBinding
import com.braravel.base.BaseViewModel
import com.braravel.base.BaseWalletActivity

class SecurityPrivacyActivity : BaseWalletActivity<BaseViewModel, ActivitySecurityPrivacyBinding>(){

    override fun getTitleBarTitle(): String {
        return getString(R.string.setting_privacy_policy)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {

    }

    override fun subscribeUI() {

    }

    companion object {
        /**
         * Opens the screen with a plain explicit intent that carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, SecurityPrivacyActivity::class.java)
            context.startActivity(intent)
        }
    }
}
