/*
 * Veil is a placeholder item. loadList(3) yields ids 0, 1 and 2, and a size of zero or less yields
 * an empty list.
 */
package com.elronor.library.adapter.module

import com.elronor.wgadapter.bean.IMultipleBean

data class Veil(val id: Int) : IMultipleBean {
    /**
     * All Veil items share one view type, the hash code of the Veil class object.
     */
    override fun viewType(): Int {
        return Veil::class.java.hashCode()
    }

    companion object {
        fun loadList(size: Int): List<Veil> {
            return ArrayList<Veil>().apply {
                for (i in 0 until size) {
                    add(Veil(id = i))
                }
            }
        }
    }
}
