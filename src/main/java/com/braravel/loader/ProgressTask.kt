package com.braravel.loader

import kotlin.jvm.internal.Ref

/**
 * percent is read through the shared ref when this runs, so it may be newer than when posted.
 */
internal class ProgressTask(private val url : String,private val percent : Ref.IntRef,val downloaded:Long,val totalSize : Long) : Runnable {
  override fun run() {
    Downloader.listeners.forEach { it.onProgress(url,percent.element,downloaded,totalSize) }
  }
}
