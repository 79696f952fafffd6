/*
 * Downloads files over HTTP with OkHttp into a chosen or default directory, keeping partial data
 * in a "temp" subfolder beside the target file. download marks the url as running in the shared
 * task map, resolves the file name and folder, and reads the total length through request, which
 * caches one Response per url. It then checks any existing target file, and checkTempFile either
 * finishes from a complete temp file or hands a DownloadWorker to the fixed thread pool. Listener
 * callbacks run on the main thread through ThreadHelper. clearHistory closes cached responses and
 * drops records, and release can also shut the pool down.
 */
package com.braravel.loader

import com.braravel.manager.ThreadHelper
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Implements CoroutineScope through a private IO scope, so every launch in this class runs on
 * Dispatchers.IO. A timeout left null keeps OkHttp's own default.
 */
class Downloader(
    // 默认根目录，没有指定下载目录时使用
    var root: String,
    // 自定义线程池大小，默认使用4线程
    var poolSize: Int? = null,
    // 网络请求连接时长
    var connect: Long? = null,
    // 网络请求读取时长
    var read: Long? = null,
    // 网络请求写入时长
    var write: Long? = null,
) : ILogger, CoroutineScope {

    companion object {

        /**
         * These live in the companion object, so every Downloader instance shares the same task
         * and listener lists. Workers, the IO scope and the main thread all touch them, so both
         * are concurrent collections.
         */
        internal val tasks = ConcurrentHashMap<String, DownloadTask>()
        internal val listeners = CopyOnWriteArrayList<DownloadListener>()
    }

    private val scope = CoroutineScope(Dispatchers.IO)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Read once at construction, and the executor below is sized from it, so changing poolSize
     * later has no effect on the pool.
     */
    private val threadCount = poolSize ?: 4
    /**
     * Lazy, so the timeouts are read on the first request only, and later changes to connect, read
     * or write are ignored.
     */
    internal val client by lazy {
        OkHttpClient.Builder().run {
            val mConnect = connect
            val mRead = read
            val mWrites = write

            if (mConnect != null) {
                this.connectTimeout(mConnect, TimeUnit.MILLISECONDS)
                log("client connect:$mConnect")
            }
            if (mRead != null) {
                this.readTimeout(mRead, TimeUnit.MILLISECONDS)
                log("client read:$mRead")
            }
            if (mWrites != null) {
                this.writeTimeout(mWrites, TimeUnit.MILLISECONDS)
                log("client write:$mWrites")
            }
            this.build()
        }
    }
    /**
     * checkTempFile casts this to ThreadPoolExecutor to read activeCount, which relies on
     * newFixedThreadPool returning that type.
     */
    private val executor = Executors.newFixedThreadPool(threadCount)

    /**
     * 清空资源，建议释放时调用
     * @param shotDown 是否关闭线程池
     *
     */
    fun release(shotDown: Boolean? = null){
        // The clearing is launched on the IO scope and not awaited, so release returns as soon as
        // the pool is shut down.
        clearHistory(null)
        if (shotDown != false){ // 为true或者空，没有传值时默认关闭
            // shutdown lets already submitted workers finish but does not interrupt them.
            executor.shutdown()
        }
    }

    /**
     * 清空历史下载记录
     * @param url 指定url，为空时会清空所有下载历史
     */
    fun clearHistory(url: String?) {
        // For each task it removes, this sets status 0 and closes the cached response before
        // dropping the record.
        launch(Dispatchers.IO) {
            if (url != null) {
                tasks[url]?.let {
                    it.status = 0
                    it.response?.close()
                }
                tasks.remove(url) // 删除url任务，其他任务保留
                return@launch
            }

            // url没有传值，默认清空下载记录
            tasks.map { (k, v) ->
                v.status = 0
                v.response?.close()
            }
            // The maps are in the companion object, so clearing everything also drops every
            // listener registered through any Downloader instance.
            tasks.clear()
            listeners.clear()

        }
    }

    /**
     * 添加监听器
     * @param listener 下载状态监听器
     */
    fun addListener(listener: DownloadListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * 移除监听器
     * @param listener 下载状态监听器
     */
    fun removeListener(listener: DownloadListener){
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    /**
     * 下载请求
     * @param url 下载链接
     */
    fun request(url: String): Response {
        // Returning the cached response lets one download share a single HTTP call.
        // getFileSaveName calls request first, and getFileTotalLength then gets the same Response
        // back.
        val saveTask = tasks[url]
        saveTask?.response?.let { return it }
        val response =
            client.newCall(Request.Builder().run {
                this.url(url)
                this.header("Cache-Control", "no-cache, no-store, max-age=0")
                return@run this
            }.build()
            ).execute()

        val supportRange = response.header("Content-Range")?.isEmpty() == true

        // A task already recorded by download() keeps its status, root and name.
        (saveTask?.copy(supportRange = supportRange, response = response) ?: DownloadTask(url, supportRange, response)).apply {
            tasks[url] = this
        }
        return response
    }

    /**
     * 开始下载
     * @param url 下载链接
     * @param force 强制重新下载，默认为null
     * @param root 保存地址，默认为null
     * @param name 保存名称，默认为 url中取，默认为null
     */
    fun download(url: String, force: Boolean? = null, root: String? = null, name: String? = null) {
        // The task is checked and marked running (status 2) under one lock, so a second download of
        // the same url is skipped even before its worker starts. The skip is reported with code 4.
        val startTask = synchronized(tasks) {
            // A missing record is created with supportRange false. A record with status 1 (paused)
            // or 0 is restarted, and only status 2 is skipped.
            tasks.getOrPut(url) { DownloadTask(url, false) }.takeIf { it.status != 2 }
                ?.apply { status = 2; this.root = root; this.name = name }
        }
        if (startTask == null) {
            log("target url is downloading, skip.... url:$url")
            ThreadHelper.runOnMain(DownloadNotifier(url, 4))
            return
        }
        launch(Dispatchers.IO) {
            // Stays -1 when the length lookup fails or any step above throws, which sends control
            // to the failure branch below.
            var totalLength = -1L
            // The file is kept in a holder so that the main-thread callbacks below can read the
            // value set inside the try block.
            val mSaveFile = Ref.ObjectRef<File>()
            try {
                // With no name given, the name comes from the url or from Content-Disposition,
                // which can make the first network request.
                val fileName = if (name.isNullOrEmpty()) url.getFileSaveName() else name
                val saveRoot = if (root.isNullOrEmpty()) getDefaultDownloadPath() else root
                File(saveRoot).let {
                    mSaveFile.element = File(saveRoot, fileName)
                    // Creates the folder when it is missing or when a plain file occupies its
                    // path.
                    if (!it.exists() || it.isFile) {
                        it.deleteOnExit()
                        it.mkdirs()
                    }
                }
                totalLength = url.getFileTotalLength()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            log("download get length:$totalLength   mSaveFile:${mSaveFile.element?.exists()}")
            if (totalLength == -1L){
                // 获取长度失败，本地已有文件时按完成回调，否则回调失败
                ThreadHelper.runOnMain {
                    val saveFile = mSaveFile.element
                    if (saveFile != null && saveFile.exists()) {
                        listeners.forEach { it.onComplete(url, mSaveFile.element.absolutePath) }
                    } else {
                        listeners.forEach { it.onFailure(url) }
                    }
                }
                // Drops the record and closes its cached response, so a later download starts a
                // fresh request.
                clearHistory(url)
                return@launch
            }

            // Suppose totalLength is 1000. With force, an existing file is deleted. Otherwise a
            // file of exactly 1000 bytes counts as finished, and one of any other length is
            // replaced by an empty file.
            mSaveFile.element.apply {
                if (this?.exists() == true) {
                    if (force == true) {
                        mSaveFile.element!!.delete()
                    }
                    else {  // 再次检查下载数据，异常导致未删除文件，保存文件异常情况
                        // A directory sitting at the target path is deleted before the length
                        // check.
                        if (this.isDirectory){
                            mSaveFile.element!!.delete()
                        }
                        if (mSaveFile.element!!.length() == totalLength) { // 下载完成，回调结果
                            ThreadHelper.runOnMain {
                                listeners.forEach { it.onComplete(url, mSaveFile.element.absolutePath) }
                            }
                            clearHistory(url)
                            return@launch
                        }
                        mSaveFile.element!!.delete()
                        mSaveFile.element!!.createNewFile()
                    }
                }
                else {
                    this?.createNewFile()
                }
            }

            // 缓存临时数据，把原数据移入缓存
            checkTempFile(url, mSaveFile.element!!, totalLength, force)
        }
    }

    /**
     * 检查缓存目录中保存的缓存数据
     * @param url 下载链接
     * @param saveFile 下载保存文件
     * @param totalLength 下载总大小
     * @param force 强制重新下载
     */
    private fun checkTempFile(url: String, saveFile: File, totalLength: Long, force: Boolean?) {
        // 缓存文件
        val tempRoot = File(saveFile.parentFile, "temp")
        // The temp path is <folder>/temp/<name>.temp, beside the target file.
        File(tempRoot, saveFile.name + ".temp").apply {

            if (!tempRoot.exists()) tempRoot.mkdirs()

            // Suppose totalLength is 500. A 600-byte temp file, or any temp file when force is
            // set, is deleted. A 500-byte file is renamed to the target and reported complete with
            // code 1. A 300-byte file is kept and passed to the worker.
            if (this.exists()) {
                // 目标文件大小等于服务文件时直接视为下载完成
                if (force == true || this.length() > totalLength) { // 强制下载或临时文件大于原文件，需要移除临时缓存文件，从头下载
                    this.delete()
                }else if (this.length() == totalLength) {
                    this.renameTo(saveFile)
                    this.delete()
                    ThreadHelper.runOnMain(DownloadCompleteTask(url, saveFile, 1))
                    clearHistory(url)
                    return
                }
            }
            // 线程池已满时通知任务等待，再添加下载任务
            if (threadCount <= (executor as ThreadPoolExecutor).activeCount) {
                ThreadHelper.runOnMain(DownloadNotifier(url, 2))
            }
            executor.execute(
                DownloadWorker(
                    this@Downloader,
                    url,
                    totalLength,
                    saveFile,
                    this
                )
            )
        }
    }

    /**
     * 获取下载保存文件名
     */
    private fun String.getFileSaveName(): String {
        val clearUrl = this.split("?")[0]
        var result = clearUrl.substring(clearUrl.lastIndexOf("/"))

        // A Content-Disposition filename overrides the url name. For filename="../x/report.pdf"
        // the quotes are removed and everything up to the last slash or backslash is cut, giving
        // "report.pdf". An empty result, "." or ".." keeps the url name.
        val headContentDisposition = request(this).header("Content-Disposition")
        if (!headContentDisposition.isNullOrEmpty() && headContentDisposition.contains("filename=")) {
            val headResult = headContentDisposition.split("filename=")[1].replace("\"", "")
            val headName = headResult.substring(maxOf(headResult.lastIndexOf('/'), headResult.lastIndexOf('\\')) + 1)
            result = if (headName.isNotEmpty() && headName != "." && headName != "..") headName else result
        }

        return result
    }

    /**
     * 获取下载内容总长度
     */
    private fun String.getFileTotalLength(): Long {
        // Gives the body's contentLength on success, and -1 on an error code or a null body.
        // OkHttp's contentLength is itself -1 when the size is unknown.
        var length: Long?
        val response = request(this)

        if (response.isSuccessful) {
            length = response.body?.contentLength()
        } else {
            val errorBody = response.body?.string()
            if (!errorBody.isNullOrEmpty()) {
                log(errorBody)
            } else {
                log("request error, code:${response.code}, url:${this}")
            }
            length = -1
        }
        if (length == null) {
            log("network error!!")
            length = -1
        }
        return length
    }

    /**
     * 获取默认根目录
     */
    private fun getDefaultDownloadPath(): String {
        // Returns the constructor's root, used whenever download is called with a null or empty
        // root.
        return root
    }

    /**
     * 外部控制下载任务暂停
     * @param url 下载链接
     */
    fun pause(url: String) {
        val tasks = tasks
        // Only sets status 1 on an existing record and does nothing for an unknown url. Because
        // status is no longer 2, a later download or resume can restart the url.
        tasks[url]?.status = 1
    }

    /**
     * 外部控制下载任务继续下载
     * @param url 下载链接
     * @param force 强制重新下载，默认为null
     */
    fun resume(url: String, force: Boolean? = null) {
        val tasks = tasks
        // Does nothing when the url has no record. Otherwise download sets status back to 2.
        tasks[url]?.let { downloadTask ->
            downloadTask.status = 0
            ThreadHelper.runOnMain(DownloadNotifier(url, 3))
            // Resuming keeps the root and the name that the download was started with.
            download(url, force, downloadTask.root, downloadTask.name)
        }
    }

    /**
     * The ILogger default called here has an empty body, so messages go nowhere unless a subclass
     * overrides log.
     */
    override fun log(msg: String) {
        super.log(msg)
    }

    /**
     * 下载任务buffer缓存数据
     * @param url 下载链接
     * @param supportRange 是否支持断点续传
     * @param response 下载响应体
     * @param status 当前下载状态
     * @param remian 剩余需要下载大小
     * @param root 保存地址，为空时使用默认根目录
     * @param name 保存名称，为空时从url中取
     */
    data class DownloadTask(
        var url: String,
        var supportRange: Boolean,
        var response: Response? = null,
        var status: Int? = 0,
        var remian: Long? = null,
        var root: String? = null,
        var name: String? = null,
    )
}
