package com.braravel.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

/**
 * Images written to the shared gallery (e.g. the receive card saved from its share sheet).
 */
object ImagesUtils {

    /**
     * Saves the bitmap as "<name>.png" under Pictures and returns the new image's content uri as
     * a string, or null when the gallery refused it.
     */
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap, name: String): String? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$name.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // the column exists from API 29; older galleries file the image under their default folder
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        return runCatching {
            resolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            uri.toString()
        }.getOrElse {
            resolver.delete(uri, null, null)
            null
        }
    }
}
