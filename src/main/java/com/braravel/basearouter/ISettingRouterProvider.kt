package com.braravel.basearouter

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface ISettingRouterProvider : BaseRouterProvider {

    override fun initModule()

    /**
     * 启动认证流程
     */
    fun startAuth(context: Context, onResult: (Boolean, String?) -> Unit)

    /**
     * 是否已经设置过PinCode
     *
     */
    fun hasPinCode(): Boolean

    /**
     * 是否开启了生物识别
     */
    fun isBiometricAuthEnabled(): Boolean

    /**
     * 跳转到 PinCodeActivity
     *
     * @param launcher 启动Activity的Launcher
     * @param context 上下文
     * @param onlyPinCode 为true时仅完成用户对pin_code的校验
     */
    fun gotoPinCodeActivity(
        launcher: ActivityResultLauncher<Intent>,
        context: Context,
        onlyPinCode: Boolean,
    )

    /**
     * 跳转到 BiometricActivity
     *
     * @param launcher 启动Activity的Launcher
     * @param context 上下文
     */
    fun gotoBiometricActivity(launcher: ActivityResultLauncher<Intent>, context: Context)

    /**
     * 通知权限设置页
     */
    fun gotoNotificationActivity(context: Context)

    /**
     * 应用设置主页入口
     */
    fun gotoSettingActivity(context: Context)

    /**
     * 显示生物识别验证提示弹框
     *
     * @param context 上下文
     * @param onResult 验证结果回调：(success, message)
     */
    fun showBiometricValidationPrompt(context: Context, onResult: (Boolean, String?) -> Unit)

    /**
     * 显示自定义 PIN 码输入对话框进行验证
     *
     * @param fragmentManager FragmentManager 实例
     * @param onResult 验证结果回调：(success, message)
     */
    fun showPinCodeValidationDialog(fragmentManager: FragmentManager, onResult: (Boolean, String?) -> Unit)

    /* 获取设置页面 Fragment */
    fun getSettingFragment(): Fragment
}
