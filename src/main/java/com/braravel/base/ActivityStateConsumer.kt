/*
 * Turns each value from an observed stream into calls on a BaseActivity, and the constructor's
 * mode decides how the value is read. Mode 0 reads every value as a Boolean loading flag. Any
 * other mode reads it as a BaseStateEvent and switches the state views by its type.
 */
package com.braravel.base

import com.braravel.base.event.BaseStateEvent

class ActivityStateConsumer(
    private val activity: BaseActivity<*>,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(s: Any?) {
        when(mode){
            0 -> {
                // A value that is not a Boolean throws ClassCastException here.
                activity.showLoading(s as Boolean)
            }
            else -> {
                // Event types other than the four listed fall through the when and change nothing.
                val event = s as BaseStateEvent
                // event types: 1236 empty, 1237 error, 1238 no network, 1239 hide all state views
                when(event.type){
                    1236 -> {
                        activity.showEmpty(event.msg,event.icon)
                    }
                    1237 -> {
                        activity.showError()
                    }
                    1238 -> {
                        activity.showNoNetwork()
                    }
                    1239 -> {
                        activity.hideAll()
                    }
                }
            }
        }
    }
}
