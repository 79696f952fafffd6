/*
 * Context extensions that measure and clear the app's caches: the internal and external cache
 * directories, Glide's disk cache, two custom directories and the CacheDiskUtils store.
 * getAppTotalCache adds up sizes from the same groups that clearAppCache empties, so both lists
 * need updating together when a cache is added.
 */
package com.braravel.base.ext

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment

import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide

import java.io.File

fun Context.clearAppCache() {
    clearDownloadCache()
    // Glide's clearDiskCache must run off the main thread; nothing here switches threads, so the
    // caller picks the thread for clearAppCache.
    clearGlideDiskCache() // clear all disk cache
    clearS3Cache()
    clearMarCache()
    CacheDiskUtils.getInstance().clear()
}

@SuppressLint("CheckResult")
fun Context.clearDownloadCache():Boolean {
    val filePath = cacheDir.absolutePath
    val result = FileUtils.deleteAllInDir(filePath)
    // Only the internal directory's result is returned; the result for the external directory is
    // discarded.
    FileUtils.deleteAllInDir(externalCacheDir)
    return result
}

@SuppressLint("CheckResult")
fun Context.clearGlideDiskCache() {
    Glide.get(this).clearDiskCache()
}

@SuppressLint("CheckResult")
fun Context.clearGlideMemoryCache() {
    // Glide requires clearMemory to be called on the main thread.
    Glide.get(this).clearMemory()
}

@SuppressLint("CheckResult")
fun Context.clearMarCache():Boolean {
    return FileUtils.deleteAllInDir(getMarDirs())
}

@SuppressLint("CheckResult")
fun Context.clearS3Cache():Boolean {
    return FileUtils.deleteAllInDir(getS3DIrs())
}

fun Context.getAppTotalCache(): Long {
    return getDownloadCache() +
            getGlideTotalCache() +
            getS3Cache() +
            getMarCache() +
            CacheDiskUtils.getInstance().cacheSize
}

fun Context.getDownloadCache(): Long {
    val filePath = cacheDir.absolutePath
    return FileUtils.getLength(filePath) + FileUtils.getLength(externalCacheDir)
}

fun Context.getGlideTotalCache(): Long {
    // getExternalFilesDir gives null when shared storage is unavailable, and the size is then
    // reported as 0.
    val files = getExternalFilesDir(null)
        ?: return 0
    return FileUtils.getLength(File(files, "glide"))
}

fun Context.getMarCache(): Long {
    return FileUtils.getLength(getMarDirs())
}

fun Context.getMarDirs(): String {
    // 判断是否有权限
    var basePath: String
    // The base depends on the current permission, so a measure and a later clear can reach
    // different directories if the permission changes in between.
    if (checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED
    ) {
        basePath = Environment.getExternalStorageDirectory().absolutePath
    } else {
        basePath = cacheDir.absolutePath
    }
    // For example, without the permission the result is cacheDir's absolute path followed by
    // "/marscore".
    basePath += "/marscore"
    return basePath
}

fun Context.getS3Cache(): Long {
    return FileUtils.getLength(getS3DIrs())
}

fun Context.getS3DIrs(): String {
    // The path is built as text only; the directory is neither created nor checked here.
    val basePath = "${getExternalFilesDir("media")}/Android/data/com.talk5678.mm"
    return basePath
}
