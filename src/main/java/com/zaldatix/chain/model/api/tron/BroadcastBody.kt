/*
 * Declares an empty abstract base type, with no members, for broadcast request bodies to extend.
 */
package com.zaldatix.chain.model.api.tron

abstract class BroadcastBody
