/*
 * Activity base that fills an optional title bar from getTitleBarTitle, makes the back icon finish
 * the activity, and then splits init into three subclass steps.
 */
package com.braravel.base

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.dz.base.R

/**
 * 带标题栏（标题与返回键）的Activity基类
 */
abstract class BaseWalletActivity<VM : BaseViewModel, VB : ViewBinding> : BaseBindActivity<VM, VB>() {
    var ivBack: AppCompatImageView? = null

    open fun getTitleBarTitle(): String {
        return ""
    }

    override fun init(savedInstanceState: Bundle?) {
        findViewById<AppCompatTextView>(R.id.tv_title)?.apply {

            text = getTitleBarTitle()
        }
        ivBack = findViewById(R.id.iv_back)
        ivBack?.setOnClickListener {
            finish()
        }
        // Runs after the title bar is wired, in the fixed order of view setup, data loading, then
        // UI subscriptions.
        initView(savedInstanceState)
        initData()
        subscribeUI()
    }

    abstract fun initData()

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun subscribeUI()

}
