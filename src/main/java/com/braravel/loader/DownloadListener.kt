/*
 * Callback contract for a download, with each method keyed by its url; completion adds a path, and
 * a storage shortage adds remaining and needed sizes.
 */
package com.braravel.loader

interface DownloadListener {

    fun onStart(url: String)

    fun onWaitDownload(url: String)

    fun onComplete(url: String, path: String)

    fun onStorageLess(url: String, remain: Long, need: Long)

    fun onResume(url: String)

    fun onPause(url: String)

    fun onRequestSame(url: String)

    fun onFailure(url: String)

    fun onProgress(url: String, progress: Int, current: Long, total: Long)
}
