/*
 * Marker interface with no members, the element type of cross-received messages.
 */
package com.braravel.basearouter.impl

interface BaseMessage {
}
