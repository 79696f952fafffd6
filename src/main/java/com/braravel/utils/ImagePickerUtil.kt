/*
 * Builds photo-picker and crop launchers on top of the activity result registry, and compresses
 * picked images into a cache folder. The setupImagePicker and setupImageCropPicker methods resolve
 * a ComponentActivity from the owner, register a contract under a per-owner key, and wrap the
 * launcher in ImagePickerHelper, whose launcher() opens the system picker for images only. The
 * crop flow registers a StartActivityForResult launcher first, then feeds each picked image to
 * CropLauncher through setupImagePicker. Compression decodes each Uri and rewrites it as JPEG in
 * the temp folder. Files in that folder older than three days are removed when the object is first
 * used.
 */
package com.braravel.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.Utils
import com.braravel.manager.ThreadHelper
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ImagePickerUtil {
    private val cropCacheDir = File("${Utils.getApp().cacheDir.absolutePath}${File.separator}uCrop")
    private val tempDir = File("${Utils.getApp().cacheDir.absolutePath}${File.separator}temp")
    /**
     * Counts registrations per owner, so two pickers of one screen get their own keys, and the
     * same screen created again registers the same keys to receive a pending result.
     */
    private val pickerKeyCounters = WeakHashMap<LifecycleOwner, AtomicInteger>()

    /**
     * The counter is shared by all names of one owner, so a crop picker set up first gets
     * "CropImage_0" and its inner picker gets "PickImage_1". Registering in the same order after
     * recreation repeats those keys.
     */
    private fun pickerKey(owner: LifecycleOwner, name: String): String {
        // The map is not thread safe, so lookup and insert are guarded together; weak keys let
        // destroyed owners drop their counters.
        val index = synchronized(pickerKeyCounters) {
            pickerKeyCounters.getOrPut(owner) { AtomicInteger(0) }.getAndIncrement()
        }
        return "${name}_$index"
    }

    init {
        if (!cropCacheDir.exists()) {
            cropCacheDir.mkdirs()
        }
        if (!tempDir.exists()) {
            tempDir.mkdirs()
        }

        // Cleanup runs in the background so that first access to the object is not held up by file
        // I/O.
        GlobalScope.launch {
            clearOldFiles(tempDir)
        }
    }

    class ImagePickerHelper(private val pickImageLauncher: Any) {
        @Suppress("UNCHECKED_CAST")
        fun launcher() {
            // Only a registry launcher can start the picker; any other object fails at launch time
            // rather than at setup.
            if (pickImageLauncher !is ActivityResultLauncher<*>) {
                throw IllegalStateException("Invalid launcher type")
            }
            val launcher =
                pickImageLauncher as ActivityResultLauncher<PickVisualMediaRequest>
            launcher.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
        }
    }

    /**
     * Only plain files are checked, and subfolders are left alone. The limit is 3 days, which is
     * 259,200,000 ms of age since last modification.
     */
    private suspend fun clearOldFiles(directory: File) {
        withContext(Dispatchers.IO) {
            if (directory.isDirectory) {
                directory.listFiles()?.forEach { file ->
                    if (file.isFile) {
                        val fileAge = System.currentTimeMillis() - file.lastModified()
                        if (fileAge > TimeUnit.DAYS.toMillis(3)) {
                            file.delete()
                        }
                    }
                }
            }
        }
    }

    /**
     * 压缩单张图片
     */
    fun compressImage(uri: Uri, callback: (Uri) -> Unit) {
        // The list version maps one input to one output, so the callback always receives exactly
        // one Uri here.
        compressImage(arrayListOf(uri)) { uris ->
            uris.firstOrNull()?.let { callback(it) }
        }
    }

    /**
     * 在后台线程压缩图片到临时目录
     */
    fun compressImage(uris: List<Uri>, callback: (List<Uri>) -> Unit) {
        ThreadHelper.runOnThread {
            // Each input Uri yields exactly one output in the same order: a new file Uri on
            // success, or the original Uri when decoding returns null, memory runs out or any
            // exception is thrown.
            val compressed = uris.map { uri ->
                try {
                    val bitmap = Utils.getApp().contentResolver.openInputStream(uri)?.use {
                        BitmapFactory.decodeStream(it)
                    }
                    if (bitmap == null) {
                        uri
                    } else {
                        // The nanosecond timestamp keeps names distinct between images compressed
                        // in one batch.
                        val file = File(tempDir, "COMPRESSED_${System.nanoTime()}.jpg")
                        FileOutputStream(file).use { out ->
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
                        }
                        // Recycling frees the pixel memory right away, because large photos in a
                        // batch can otherwise exhaust the heap.
                        bitmap.recycle()
                        Uri.fromFile(file)
                    }
                } catch (e: OutOfMemoryError) {
                    uri
                } catch (e: Exception) {
                    e.printStackTrace()
                    uri
                }
            }
            callback(compressed)
        }
    }

    /**
     * 通用图片选择，带压缩适配，maxItems不大于1时不限制可选数量
     *
     * @param lifecycleOwner 生命周期持有
     * @param onImageSelect 图片选择成功回调
     * @param onError 错误回调
     * @param onPermissionDenied 权限拒绝回调
     * @param maxItems 最大选择数量，值>1表示限制可选数量
     */
    fun setupImagePicker(
        lifecycleOwner: LifecycleOwner,
        onImageSelect: (List<Uri>) -> Unit,
        onError: (Throwable) -> Unit,
        onPermissionDenied: () -> Unit,
        maxItems: Int,
        isOriginal: Boolean = false
    ): ImagePickerHelper {
        // 获取ComponentActivity实例
        val activity = when (lifecycleOwner) {
            is ComponentActivity -> lifecycleOwner
            is Fragment -> lifecycleOwner.requireActivity()
            else -> throw IllegalArgumentException(
                "LifecycleOwner must be an ComponentActivity or Fragment(Mounted on ComponentActivity)"
            )
        }

        // The key from pickerKey lets a screen that is recreated receive a result that was still
        // pending.
        val activityResultRegistry = activity.activityResultRegistry
        val resultCallback = ResultNavListener<List<Uri>>(
            onError = onError,
            isOriginal = isOriginal,
            onSuccess = onImageSelect,
        )
        // 使用activityResultRegistry注册, 多选/单选不一样
        val pickImageLauncher = activityResultRegistry.register(
            pickerKey(lifecycleOwner, "PickImage"),
            lifecycleOwner,
            if (maxItems <= 1) ActivityResultContracts.PickMultipleVisualMedia() else ActivityResultContracts.PickMultipleVisualMedia(
                maxItems
            ),
            resultCallback
        )

        return ImagePickerHelper(pickImageLauncher)
    }

    /**
     * 通用图片选择，带压缩适配
     *
     * @param lifecycleOwner 生命周期持有
     * @param onImageSelect 图片选择成功回调
     * @param onError 错误回调
     * @param onPermissionDenied 权限拒绝回调
     */
    fun setupImagePicker(
        lifecycleOwner: LifecycleOwner,
        onImageSelect: (Uri) -> Unit,
        onError: (Throwable) -> Unit,
        onPermissionDenied: () -> Unit,
        isOriginal: Boolean = false
    ): ImagePickerHelper {
        // 获取ComponentActivity实例
        val activity = when (lifecycleOwner) {
            is ComponentActivity -> lifecycleOwner
            is Fragment -> lifecycleOwner.requireActivity()
            else -> throw IllegalArgumentException(
                "LifecycleOwner must be an ComponentActivity or Fragment(Mounted on ComponentActivity)"
            )
        }

        val activityResultRegistry = activity.activityResultRegistry
        val resultCallback = ResultNavListener<Uri>(
            onError = onError,
            isOriginal = isOriginal,
            onSuccess = onImageSelect,
        )
        // 使用activityResultRegistry注册, 多选/单选不一样
        val pickImageLauncher = activityResultRegistry.register(
            pickerKey(lifecycleOwner, "PickImage"),
            lifecycleOwner,
            ActivityResultContracts.PickVisualMedia(),
            resultCallback
        )

        return ImagePickerHelper(pickImageLauncher)
    }

    /**
     * 创建唯一的Uri用于保存剪切后图片
     */
    fun createUniqueUri(): Uri {
        // The name holds the local time to the second, written with US digits so the file name
        // does not depend on the device locale.
        val uniqueFileName =
            "CROPPED_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())}.jpg"
        val file = File(cropCacheDir, uniqueFileName)
        return Uri.fromFile(file)
    }

    /**
     * 剪切/通用选择 图片
     */
    fun setupImageCropPicker(
        lifecycleOwner: LifecycleOwner,
        onImageCropped: (Uri) -> Unit,
        onError: (Throwable) -> Unit,
        onPermissionDenied: () -> Unit,
        isCircle: Boolean = false
    ): ImagePickerHelper {
        // 获取ComponentActivity实例
        val activity = when (lifecycleOwner) {
            is ComponentActivity -> lifecycleOwner
            is Fragment -> lifecycleOwner.requireActivity()
            else -> throw IllegalArgumentException(
                "LifecycleOwner must be an ComponentActivity or Fragment(Mounted on ComponentActivity)"
            )
        }
        // This launcher receives the crop screen's result. The picker registered below starts it
        // through CropLauncher, so this one must be registered first and gets the lower key index.
        val startForResult = activity.activityResultRegistry.register(
            pickerKey(lifecycleOwner, "CropImage"),
            lifecycleOwner,
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val data = result.data
            // Only RESULT_OK and UCrop.RESULT_ERROR produce callbacks; a cancelled crop reports
            // nothing.
            if (result.resultCode == Activity.RESULT_OK) {
                val resultUri = data?.let { UCrop.getOutput(it) }
                // Only file Uris are checked on disk; other schemes go straight to onImageCropped.
                if (resultUri != null && resultUri.scheme == "file") {
                    // 验证文件路径
                    val file = File(resultUri.path!!)
                    if (!file.exists()) {
                        onError(IOException("Cropped image file not found"))
                        // A missing output file ends the handler after the error, so
                        // onImageCropped is not called.
                        return@register
                    }
                    //同时删除缓存文件
                    file.deleteOnExit()
                }
                resultUri?.let {
                    onImageCropped(it)
                }
            } else if (result.resultCode == UCrop.RESULT_ERROR) {
                // An error result whose intent carries no throwable triggers no callback.
                data?.let { UCrop.getError(it) }?.let { onError(it) }
            }
        }
        // The returned helper opens the picker, and a picked image continues into cropping and
        // then into the handler above.
        return setupImagePicker(
            lifecycleOwner = lifecycleOwner,
            onImageSelect = CropLauncher(isCircle, activity, startForResult),
            onError = onError,
            onPermissionDenied = onPermissionDenied
        )
    }
}
