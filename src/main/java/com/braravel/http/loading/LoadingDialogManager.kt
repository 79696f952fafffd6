/*
 * Holds an optional AlertDialog and runs a LoadingAction on the main thread, given this manager
 * and 0 to hide or 1 to show.
 */
package com.braravel.http.loading

import android.app.AlertDialog
import com.braravel.manager.ThreadHelper
import loading.LoadingAction

class LoadingDialogManager {

    var dialog: AlertDialog? = null


    fun hideLoading() {
        ThreadHelper.runOnMain(LoadingAction(this,0))
    }


    fun showLoading() {
        ThreadHelper.runOnMain(LoadingAction(this,1))
    }
}
