/*
 * Sealed parcelable base, so its subclasses stay within this package and module.
 */
package com.zaldatix.business.discover.model

import android.os.Parcelable

sealed class BridgeParams : Parcelable
