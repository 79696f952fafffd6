/*
 * Selects one behaviour per instance from the mode fixed at construction, and exposes it as a
 * plain (Any?) -> Any? function. Each invoke casts p1 to the type its branch expects and then
 * returns one of three things: Unit, a value derived from p1, or the result of a static call on a
 * library class, passed back unchanged. Input of the wrong type throws ClassCastException. A null
 * input fails every branch except 20 and 22.
 */
package com.braravel.utils

import android.animation.Animator

import io.ktor.network.sockets.DatagramSendChannelKt
import io.ktor.network.sockets.SocketOptions
import io.ktor.network.sockets.TcpSocketBuilder
import io.ktor.network.sockets.UDPSocketBuilder
import io.ktor.util.CaseInsensitiveMap
import io.ktor.util.CaseInsensitiveString
import io.ktor.utils.io.LookAheadSuspendSession

import kotlinx.io.Source

/**
 * 统一函数适配器：根据 mode 的值在多个函数间切换转发。
 */
class SwitchFunction(
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // value is the same reference as p1; branches 1, 8 and 9 read it under this name.
        val value = p1
        // In mode 1, a byte of 10 formats as "0a" and a byte of -1 as "ff", because the formatter
        // treats negative bytes as unsigned.
        return when (mode) {

            /* IpUtil */

            // 接收字符串，不做处理
            0 -> {
                // The cast only checks the type; its result is discarded and the branch returns
                // Unit.
                p1 as String
                Unit
            }

            // Byte → 两位十六进制（小写）
            1 -> String.format("%02x", value as Byte)

            /* Animator */

            // 动画回调：不做处理
            2 -> {
                // Modes 2 and 3 behave identically: they accept only an Animator and return Unit.
                p1 as Animator
                Unit
            }

            // 动画回调：不做处理
            3 -> {
                p1 as Animator
                Unit
            }

            /* DatagramSendChannelKt */

            4 -> {
                // Modes 4 and 5 accept only a Throwable and return whatever the called method
                // yields.
                DatagramSendChannelKt.b(p1 as Throwable)
            }

            5 -> {
                DatagramSendChannelKt.a(p1 as Throwable)
            }

            /* TcpSocketBuilder */

            6 -> {
                // Mode 8 takes the same option type as mode 6 but calls a different method.
                TcpSocketBuilder.c(p1 as SocketOptions.TCPClientSocketOptions)
            }

            7 -> {
                // Mode 9 takes the same AcceptorOptions as mode 7 but calls a different method.
                TcpSocketBuilder.b(p1 as SocketOptions.AcceptorOptions)
            }

            8 -> {
                TcpSocketBuilder.d(value as SocketOptions.TCPClientSocketOptions)
            }

            9 -> {
                TcpSocketBuilder.a(value as SocketOptions.AcceptorOptions)
            }

            /* UDPSocketBuilder */

            10 -> {
                // Modes 10 to 12 all require UDPSocketOptions and differ only in the method they
                // call.
                UDPSocketBuilder.c(p1 as SocketOptions.UDPSocketOptions)
            }

            11 -> {
                UDPSocketBuilder.a(p1 as SocketOptions.UDPSocketOptions)
            }

            12 -> {
                UDPSocketBuilder.b(p1 as SocketOptions.UDPSocketOptions)
            }

            /* CaseInsensitiveMap */

            13 -> {
                // Modes 13 and 14 both take a map entry of any key and value types.
                CaseInsensitiveMap.a(p1 as Map.Entry<*, *>)
            }

            14 -> {
                CaseInsensitiveMap.c(p1 as Map.Entry<*, *>)
            }

            15 -> {
                // Mode 15 requires the wrapper type, while mode 16 requires a plain String.
                CaseInsensitiveMap.b(p1 as CaseInsensitiveString)
            }

            16 -> {
                CaseInsensitiveMap.d(p1 as String)
            }

            /* LookAheadSuspendSession */

            17 -> {
                // The input must be a kotlinx.io Source.
                LookAheadSuspendSession.a(p1 as Source)
            }

            /* Sequence */

            // Sequence.iterator：返回其迭代器
            18 -> (p1 as Sequence<*>).iterator()

            /* Iterable */

            // Iterable.iterator：调用底层 iterator 并返回
            19 -> (p1 as Iterable<*>).iterator()

            // 原样返回输入值
            20 -> p1

            // 接收 IndexedValue，忽略索引并返回数据值
            21 -> (p1 as IndexedValue<*>).value

            // 判断输入值是否为 null
            22 -> p1 == null

            /* String */

            // 原样返回该行字符串
            23 -> p1 as String

            /* CharSequence */

            // 转为字符串
            24 -> (p1 as CharSequence).toString()

            // 转为字符串
            25 -> (p1 as CharSequence).toString()

            // 转为字符串
            26 -> (p1 as CharSequence).toString()

            /* Char */

            // 判断字符是否为减号（U+002D）
            27 -> (p1 as Char) == '\u002D'

            // 判断字符是否为减号
            28 -> (p1 as Char) == '\u002D'

            // 判断字符是否为大小写不敏感的 'T'
            else -> {
                // Every mode not matched above, negative values included, ends up here and needs a
                // Char input.
                val h = (p1 as Char)
                // Only 'T' and 't' yield true; any other character yields false.
                h == 'T' || h == 't'
            }
        }
    }
}
