/*
 * Streams one url into tempFile, appending, and renames it to targetFile once totalSize bytes are
 * written. It first checks free space on the data partition against the bytes still missing across
 * all Downloader.tasks. If tempFile already holds bytes, it asks the server for the rest with a
 * Range header. It shares Downloader.tasks with other workers: status 1 read in the loop pauses
 * the transfer, and remian is updated per chunk. Every listener notification is posted to the main
 * thread through ThreadHelper.
 */
package com.braravel.loader

import android.os.Environment
import android.os.StatFs

import com.braravel.manager.ThreadHelper

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import kotlin.jvm.internal.Ref

import okhttp3.Request

internal class DownloadWorker(val downloader:Downloader, private val url:String, private val totalSize:Long, val targetFile:File, private val tempFile:File) : Runnable {
  override fun run() {
    if (!tempFile.exists()) tempFile.createNewFile()
    val data = Environment.getDataDirectory()
    val sf = StatFs(data.path)
    // Free bytes are available blocks times block size, e.g. 1000 × 4096 = 4,096,000.
    val store = sf.availableBlocksLong*sf.blockSizeLong
    val necessary = Ref.LongRef()
    // Starts with this file's missing bytes, then adds every task's remian, with null counting as
    // 0.
    necessary.element = totalSize-tempFile.length()
    Downloader.tasks.entries.forEach { (_, info) ->
      necessary.element += info.remian?:0L
    }
    if (store<necessary.element) {
      // not enough free space for all pending downloads; the task is no longer running
      Downloader.tasks[url]?.status = 0
      ThreadHelper.runOnMain { Downloader.listeners.forEach { it.onStorageLess(url, store, necessary.element) } }
      return
    }

    var inputStream:InputStream? = null
    var outputStream:FileOutputStream? = null
    try {
      ThreadHelper.runOnMain(DownloadNotifier(url,5))

      val taskInfo = Downloader.tasks[url]
      taskInfo?.status = 2 // running
      val downloaded = Ref.LongRef()
      downloaded.element = tempFile.length()
      val response = downloader.request(url)
      // A null body returns at once; finally still closes anything opened.
      inputStream = response.body?.byteStream() ?: return
      val stream = FileOutputStream(tempFile,true)
      outputStream = stream
      val previousPercent = Ref.IntRef()
      // Integer percent already on disk, e.g. 250 of 1000 bytes gives 25.
      previousPercent.element = (downloaded.element*100/totalSize).toInt()
      // check whether is resuming
      if (downloaded.element > 0) {
        // notify UI resuming happened
        ThreadHelper.runOnMain(ProgressTask(url,previousPercent,downloaded.element,totalSize))

        // Asks for bytes from the current length onward, e.g. "bytes=250-".
        val resumeResponse = downloader.client.newCall(Request.Builder()
            .url(url)
            .header("Range", "bytes=${downloaded.element}-")
            .build()).execute()

        val contentRange = resumeResponse.header("Content-Range")
        if (contentRange.isNullOrEmpty()) {
          // The server sends the whole file, so writing restarts from byte zero.
          resumeResponse.close()
          // The stream is in append mode, so it is cut to zero and the loop reads the first
          // response's full stream.
          stream.channel.truncate(0)
          downloaded.element = 0
          previousPercent.element = 0
        } else {
          // Switches reading to the ranged response and keeps it on the task info.
          taskInfo?.response = resumeResponse
          inputStream = resumeResponse.body?.byteStream()
          downloader.log("Content-Length --> ${resumeResponse.header("Content-Length")}")
          downloader.log("Content-Range --> $contentRange")
        }
      }

      var len = -1
      val buff = ByteArray(1024)
      do {
        // stop when there is no task, it is paused (status 1) or the stream is exhausted
        if (taskInfo == null || taskInfo.status == 1 || inputStream?.read(buff)?.also { l ->len = l } == -1) {
          break
        }
        stream.write(buff, 0, len)
        stream.flush()
        // update download progress and notify observers
        downloaded.element +=len
        // Other workers' space checks read this remaining count.
        Downloader.tasks[url]?.remian = totalSize-downloaded.element

        // ProgressTask is posted only when the whole percent rises, e.g. 512 of 1000 bytes gives
        // 51, so there are at most about 100 posts. It holds the same IntRef, so it reports the
        // value current when it runs.
        val progress = (downloaded.element*100/totalSize).toInt()
        if (progress>previousPercent.element) {
          previousPercent.element = progress
          ThreadHelper.runOnMain(ProgressTask(url,previousPercent,downloaded.element,totalSize))
        }

        if (downloaded.element>=totalSize) {
          // The loop keeps reading after the rename until read returns -1.
          tempFile.renameTo(targetFile)
          ThreadHelper.runOnMain(DownloadCompleteTask(url,targetFile,0))
        }
      } while (true)

      // A paused task keeps tempFile and its history so a later run can resume from its length.
      if (taskInfo?.status == 1) {
        ThreadHelper.runOnMain(DownloadNotifier(url, 0)) // pause
      } else {
        // Code 1 is posted only if the stream ended before totalSize bytes arrived.
        if (taskInfo != null && downloaded.element < totalSize) {
          ThreadHelper.runOnMain(DownloadNotifier(url,1))
        }
        tempFile.delete()
        downloader.clearHistory(url)
      }
    } catch (e: Exception) {
      // Any exception clears the history and posts code 1, leaving tempFile in place.
      e.printStackTrace()
      downloader.clearHistory(url)
      ThreadHelper.runOnMain(DownloadNotifier(url,1))
    } finally {
      inputStream?.close()
      outputStream?.close()
    }
  }
}
