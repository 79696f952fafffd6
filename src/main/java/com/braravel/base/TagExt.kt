package com.braravel.base

/** The tag a class logs and registers itself under: its simple class name. */
fun Any.makeTag(): String = javaClass.simpleName.ifEmpty { javaClass.name.substringAfterLast('.') }
