/*
 * Lists the six kinds of notification events, from transfers to PIN changes.
 */
package com.zaldatix.business.setting.model

enum class NotificationType {
    SEND, RECEIVE, SWAP, BUY, CLAIM, PIN_CHANGE
}
