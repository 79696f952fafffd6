/*
 * Singleton object with no members or state.
 */
package com.braravel.commonres.drawable

object DefaultDrawableManager
