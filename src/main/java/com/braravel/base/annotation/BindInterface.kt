/*
 * A class annotation kept at runtime that carries one class reference, so the bound type can be
 * read by reflection.
 */
package com.braravel.base.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class BindInterface(val value: KClass<*>)
