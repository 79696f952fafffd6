/*
 * Starts each download on a new Downloader, all rooted in one app-specific external folder. The
 * folder is resolved when the object is first used and becomes an empty string when external
 * storage is unavailable.
 */
package com.braravel.manager

import com.blankj.utilcode.util.Utils
import com.braravel.loader.DownloadListener
import com.braravel.loader.Downloader
import java.io.File

object FileDownloadManager {

    //下载目录
    val downloadDir =
        Utils.getApp().getExternalFilesDir("mediaDownload")?.absolutePath ?: ""

    fun download(url: String, listener: DownloadListener) {
        Downloader(downloadDir).apply {
            addListener(listener)
            download(url)
        }
    }

    fun download(url: String, savePath: String?, listener: DownloadListener) {
        Downloader(downloadDir).apply {
            addListener(listener)
            // A savePath such as dir/sub/a.mp4 splits into root dir/sub and name a.mp4, and a null
            // savePath passes null for both.
            val (dirPath, fileName) = if (savePath == null) {
                null to null
            } else {
                val file = File(savePath)
                file.parent to file.name
            }
            download(url, root = dirPath, name = fileName)
        }
    }

}
