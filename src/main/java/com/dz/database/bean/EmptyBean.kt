/*
 * ObjectBox entity with only a Long @Id; ObjectBox assigns a new id when put with zero.
 */
package com.dz.database.bean

import androidx.annotation.Keep
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Keep
@Entity
data class EmptyBean(@Id var id: Long)
