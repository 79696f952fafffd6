/*
 * Wraps either a nullable string or an int in one closed result type.
 */
package com.zaldatix.chain.model

sealed class ResultValue {
    data class StringValue(val value: String?) : ResultValue()
    data class IntValue(val value: Int) : ResultValue()
}
