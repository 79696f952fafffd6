/*
 * Callbacks for a notification message arriving and being opened, each given a context.
 */
package com.zaldatix.push

import android.content.Context

interface MessageListener {

    fun onNotifyMessageArrived(context:Context, notificationMessage: String?)

    fun onNotifyMessageOpened(context: Context, notificationMessage: String?)
}
