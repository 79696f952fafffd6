package com.elronor.wgadapter.bean

/**
 * An item of a multi-type list: DzMultiAdapter shows it with the provider whose item view type
 * equals viewType().
 */
interface IMultipleBean {
    fun viewType(): Int
}
