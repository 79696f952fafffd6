package com.braravel.loader

import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Delivers what a DownloadResultTask holds: a state code (see DownloadNotifier) or the save file.
 */
internal object DownloadStateHandler {

  fun dispatchState(url: String, holder: Ref.ObjectRef<*>) {
    (holder.element as? Int)?.let { DownloadNotifier(url, it).run() }
  }

  /** An existing save file completes the download, anything else fails it. */
  fun dispatchResult(url: String, holder: Ref.ObjectRef<*>) {
    val saveFile = holder.element as? File
    if (saveFile != null && saveFile.exists()) {
      Downloader.listeners.forEach { it.onComplete(url, saveFile.absolutePath) }
    } else {
      Downloader.listeners.forEach { it.onFailure(url) }
    }
  }
}
