/*
 * Robolectric tests of Downloader and FileDownloadManager against a local HttpServer serving 64 KB
 * of seeded random bytes. A plain request gets the first 4096 bytes at once and waits on gate for
 * the rest, so a test can hold a download mid-flight; a request with Range gets a 206 with the
 * remainder from that offset, which a resumed download uses. The listener records each callback as
 * a string, and each test checks the exact sequence and the bytes on disk. tearDown opens the gate
 * and empties the shared task and listener tables.
 */
package com.braravel.loader

import android.os.Environment
import com.braravel.manager.FileDownloadManager
import com.sun.net.httpserver.HttpServer
import com.zaldatix.wallet.waitUntil
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class DownloaderTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Seeded, so every run serves the same 65536 bytes.
     */
    private val body = Random(7).nextBytes(64 * 1024)
    private val firstPart = 4096

    /** The server sends the first 4 KB of a plain request at once and the rest when the gate opens. */
    private var gate = CountDownLatch(0)
    private lateinit var server: HttpServer
    /**
     * The server binds port 0, so the url is built from the port actually assigned.
     */
    private val url get() = "http://127.0.0.1:${server.address.port}/files/data.bin"

    /**
     * Written by download callbacks on other threads while the test thread polls it.
     */
    private val events = CopyOnWriteArrayList<String>()
    private val listener = object : DownloadSimpleListener() {
        override fun onComplete(url: String, path: String) { events += "complete $path" }
        override fun onFailure(url: String) { events += "failure" }
        override fun onPause(url: String) { events += "pause" }
        override fun onRequestSame(url: String) { events += "same" }
    }

    @Before
    fun setUp() {
        // Registers block counts for the data directory so StatFs queries on it return them under
        // Robolectric.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/files/data.bin") { exchange ->
            val range = exchange.requestHeaders.getFirst("Range")
            if (range != null) {
                // Only the open-ended form is parsed: "bytes=4096-" gives 4096, answered with
                // Content-Range bytes 4096-65535/65536 and 61440 bytes.
                val from = range.removePrefix("bytes=").removeSuffix("-").toInt()
                exchange.responseHeaders.add("Content-Range", "bytes $from-${body.size - 1}/${body.size}")
                exchange.sendResponseHeaders(206, (body.size - from).toLong())
                exchange.responseBody.use { it.write(body, from, body.size - from) }
            } else {
                // The full length is declared up front although the rest is written only once the
                // gate opens.
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use {
                    it.write(body, 0, firstPart)
                    it.flush()
                    gate.await()
                    it.write(body, firstPart, body.size - firstPart)
                }
            }
        }
        server.start()
    }

    @After
    fun tearDown() {
        // Releases any handler still blocked on the gate before the server stops.
        gate.countDown()
        server.stop(0)
        // These tables are shared by Downloader instances and outlive one test, so they are
        // emptied here.
        Downloader.tasks.clear()
        Downloader.listeners.clear()
    }

    /**
     * Joins each child job of the downloader's Job, e.g. the work clearHistory starts; it needs
     * the context to hold a Job.
     */
    private fun Downloader.settled() = runBlocking { this@settled.coroutineContext[Job]!!.children.forEach { it.join() } }

    /** The part already written to the download's temp file under [root]. */
    private fun partOf(root: File) = File(root, "temp/data.bin.temp")

    /** A download to a given path lands there whole; asking again while it runs is reported as the same request and does not write it twice. */
    @Test
    fun downloadLandsWholeAtItsPathAndARepeatWhileRunningIsSkipped() {
        // Holds back the body so the first download is still running when the repeat arrives.
        gate = CountDownLatch(1)
        val target = File(folder.root, "media/clip.bin")
        FileDownloadManager.download(url, target.path, listener)
        FileDownloadManager.download(url, target.path, listener)
        waitUntil("the repeat reported") { "same" in events }
        gate.countDown()
        waitUntil("the download") { events.any { it.startsWith("complete") } }

        // The repeat is reported before the single completion, at the absolute form of the
        // requested path, and the file matches the body byte for byte.
        assertEquals(listOf("same", "complete ${target.absolutePath}"), events)
        assertArrayEquals(body, target.readBytes())
    }

    /** Clearing the history of a url that has none leaves a running download and its listeners alone. */
    @Test
    fun clearingAnUnknownUrlKeepsTheRunningDownload() {
        gate = CountDownLatch(1)
        val downloader = Downloader(folder.root.path).apply { addListener(listener) }
        downloader.download(url)
        // Waits until the download is mid-flight, with the first part in its temp file.
        waitUntil("the first part") { partOf(folder.root).length() >= firstPart }
        downloader.clearHistory("http://127.0.0.1:${server.address.port}/files/other.bin")
        // Lets the clear finish before the download may go on, so any effect it had on the running
        // task would show.
        downloader.settled()
        gate.countDown()

        waitUntil("the download") { events.isNotEmpty() }
        // Only a completion is expected, at the default root under the name taken from the url.
        assertEquals(listOf("complete ${File(folder.root, "data.bin").absolutePath}"), events)
    }

    /** A paused download to its own folder and name resumes there from the part it has. */
    @Test
    fun pausedDownloadResumesIntoItsOwnFolderAndName() {
        gate = CountDownLatch(1)
        val own = File(folder.root, "own")
        val downloader = Downloader(File(folder.root, "default").path).apply { addListener(listener) }
        downloader.download(url, root = own.path, name = "data.bin")
        waitUntil("the first part") { partOf(own).length() >= firstPart }
        // Pausing while the body is held back leaves a partial temp file; the gate is then opened
        // so the server's held response can end.
        downloader.pause(url)
        gate.countDown()
        waitUntil("the pause") { "pause" in events }
        val kept = partOf(own).length()

        // The resume requests the rest from the kept length and must finish under own, not under
        // the default root.
        downloader.resume(url)
        waitUntil("the download") { events.any { it.startsWith("complete") } }
        assertEquals(listOf("pause", "complete ${File(own, "data.bin").absolutePath}"), events)
        assertArrayEquals(body, File(own, "data.bin").readBytes())
        // 4096 <= kept < 65536: the part kept at the pause is at least the first part but not the
        // whole body.
        assertEquals(true, kept in firstPart until body.size)
    }
}
