package com.braravel.loader

/**
 * Tells every registered listener about a state change of the download of url:
 * 0 pause, 1 failure, 2 waiting for a free thread, 3 resume, 4 same url already downloading, 5 start.
 */
internal class DownloadNotifier(private val url: String, private val code: Int) : Runnable {
  override fun run() {
    Downloader.listeners.forEach { listener: DownloadListener ->
      when (code) {
        0 -> listener.onPause(url)
        1 -> listener.onFailure(url)
        2 -> listener.onWaitDownload(url)
        3 -> listener.onResume(url)
        4 -> listener.onRequestSame(url)
        else -> listener.onStart(url)
      }
    }
  }
}
