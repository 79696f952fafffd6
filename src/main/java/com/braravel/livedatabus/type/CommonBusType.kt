package com.braravel.livedatabus.type

/**
 * 事件总线类型
 */

enum class CommonBusType {

    //主页切换tab页
    MAIN_TAB_PROCESS_SWITCH_TAB,
    //任务详情页刷新
    PROCESS_DETAILS_REFRESH
}
