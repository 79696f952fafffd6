/*
 * Int codes for page states: empty, error, no network, and hide all.
 */
package com.dz.common.state

class StateViewType {
    companion object {
        // 空布局
        const val STATE_EMPTY = 1236

        // 错误页面
        const val STATE_ERROR = 1237

        // 断网
        const val STATE_NO_NET = 1238

        // 全部隐藏
        const val STATE_HIDE_ALL = 1239
    }
}
