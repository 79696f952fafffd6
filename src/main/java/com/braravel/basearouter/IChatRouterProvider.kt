/*
 * Declares what the chat module exposes to other modules through ARouter: setup and login, its
 * conversation and contacts screens as Fragments, notification switches, listener registration and
 * floating-window permission. Each notification setting comes as a change and query pair, such as
 * changeNoticeOpen with isNoticeOpen. Per-type switches are keyed by a free-form type string.
 * initChat and saveToken accept a null id and token, while connect requires both to be non-null.
 */
package com.braravel.basearouter

import android.content.Context
import androidx.fragment.app.Fragment
import com.braravel.basearouter.listener.OnCrossReceiveMessageListener

interface IChatRouterProvider : BaseRouterProvider {

    override fun initModule()

    /**
     * 初始化
     */
    fun initConfig()

    /**
     * 获取mclientId
     */
    fun getClientId(): String

    /**
     * 初始化配置
     */
    fun initChat(id: String?, token: String?)
    fun connect(id: String, token: String)
    fun reLogin(reason: String)

    /**
     * 获取会话列表
     */
    fun getConversationListFragment(): Fragment

    /**
     * 获取联系人
     */
    fun getContactsFragment(): Fragment

    /**
     * 保存Token
     */
    fun saveToken(id: String?, token: String?)

    /**
     * 改变消息通知的总开关
     */
    fun changeNoticeOpen(isEnable: Boolean)

    /**
     * 获取消息通知的开启状态
     */
    fun isNoticeOpen(): Boolean

    /**
     * 改变消息通知的类型开关，比如群消息的通知开关、单聊消息的通知开关
     */
    fun changeNoticeType(type: String, isEnable: Boolean)

    /**
     * 当前消息类型的通知是否开启，返回true表示打开，返回false表示关闭
     */
    fun isNoticeType(type: String): Boolean

    /**
     * 改变消息通知的声音开关
     */
    fun changeVoiceNoticeOpen(isEnable: Boolean)

    /**
     * 当前消息通知的声音是否开启，返回true表示打开，返回false表示关闭
     */
    fun isVoiceNoticeOpen(): Boolean

    /**
     * 注册连接状态变化的监听
     */
    fun registerConnectionStatusChangeListener(listener: OnConnectionStatusChangeListener)

    /**
     * 移除联系状态变化的监听
     */
    fun removeConnectionStatusChangeListener(listener: OnConnectionStatusChangeListener)

    /**
     * 注册跨进程消息接收的监听
     */
    fun registerCrossReceiveMessageListener(onCrossReceiveMessageListener: OnCrossReceiveMessageListener)

    /**
     * 注销跨进程消息接收的监听
     */
    fun unRegisterCrossReceiveMessageListener(onCrossReceiveMessageListener: OnCrossReceiveMessageListener)

    /**
     * 展示浮窗的申请权限弹窗
     */
    fun showFloatPermission(context: Context, desStr: String)

    /**
     * 检查是否打开了浮窗权限
     */
    fun checkFloatPermission(context: Context): Boolean

    /**
     * 连接状态改变的监听
     */
    interface OnConnectionStatusChangeListener {
        /**
         * status is a raw Int whose values this interface does not define.
         */
        fun onConnectionStatusChange(status: Int)
    }
}
