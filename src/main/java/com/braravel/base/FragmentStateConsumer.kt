/*
 * Works like the activity consumer, but drives a BaseFragment instead. Mode 0 passes loading flags
 * on whatever the fragment's visibility. Other modes read BaseStateEvents and act on them only
 * while the fragment is visible.
 */
package com.braravel.base

import com.braravel.base.event.BaseStateEvent

class FragmentStateConsumer(
    private val fragment: BaseFragment<*>,
    private val mode: Int
):(Any?) -> Unit{
    override fun invoke(s: Any?) {
        when (mode) {
            0 -> {
                val visible = s as Boolean
                fragment.showLoading(visible)
            }
            else -> {
                val event = s as BaseStateEvent
                // Events that arrive while the fragment is hidden are dropped, not queued, so
                // those state views keep what they showed before.
                if (!fragment.isVisible) return
                // event types: 1236 empty, 1237 error, 1238 no network, 1239 hide all state views
                when(event.type){
                    1236 -> {
                        fragment.showEmpty(event.msg,event.icon)
                    }
                    1237 -> {
                        fragment.showError()
                    }
                    1238 -> {
                        fragment.showNoNetwork()
                    }
                    1239 -> {
                        fragment.hideAll()
                    }
                }
            }
        }
    }
}
