package com.braravel.base.impl

/**
 * Called once when the owning BaseViewModel is cleared, to release what was tied to it.
 */
fun interface OnViewModelClearListener {
    fun onClear()
}
