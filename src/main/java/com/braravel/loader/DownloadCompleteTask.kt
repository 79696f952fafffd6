/*
 * Posted to the main thread by DownloadWorker; tells every registered DownloadListener that url
 * finished and passes the file's absolute path, whatever the mode.
 */
package com.braravel.loader

import java.io.File

internal class DownloadCompleteTask(private val url:String, private val file:File, private val mode:Int) : Runnable {
  override fun run() {
    when(mode) {
      0->{
        Downloader.listeners.forEach { listener: DownloadListener ->
          listener.onComplete(url,file.absolutePath)
        }
      }
      else->{
        Downloader.listeners.forEach { listener: DownloadListener ->
          listener.onComplete(url,file.absolutePath)
        }
      }
    }

  }
}
