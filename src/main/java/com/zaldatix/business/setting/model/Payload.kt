/*
 * Carries one raw JSON string as a single-field data value.
 */
package com.zaldatix.business.setting.model

data class Payload(val json: String)
