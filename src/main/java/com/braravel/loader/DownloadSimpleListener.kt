/*
 * Gives empty bodies to seven of the nine DownloadListener callbacks, leaving only onComplete and
 * onFailure abstract for subclasses to implement.
 */
package com.braravel.loader

internal abstract class DownloadSimpleListener : DownloadListener {
    override fun onStart(url: String) {
    }


    override fun onResume(url: String) {
    }

    override fun onPause(url: String) {
    }
    override fun onProgress(url: String, progress: Int, current: Long, total: Long) {
    }
    override fun onWaitDownload(url: String) {

    }

    override fun onRequestSame(url: String) {
    }

    override fun onStorageLess(url: String, remain: Long, need: Long) {
    }
}
