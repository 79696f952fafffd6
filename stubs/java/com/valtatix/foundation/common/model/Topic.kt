// Stands in for the renamed pairing/sign SDK's Topic and SubscriptionId (com.valtatix.foundation.common.model):
// a relay topic and the id the relay gives a subscription; on the wire both are plain JSON strings.
package com.valtatix.foundation.common.model

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class Topic(val value: String)

@Serializable
@JvmInline
value class SubscriptionId(val id: String)
