/*
 * Listener that receives a whole batch of BaseMessage items in one call.
 */
package com.braravel.basearouter.listener

import com.braravel.basearouter.impl.BaseMessage

interface OnCrossReceiveMessageListener {

    fun onReceiveMessage(messages: List<BaseMessage>)
}
