/*
 * Turns a picked image Uri into a square uCrop crop request whose output goes to a fresh Uri from
 * ImagePickerUtil.createUniqueUri, capped at 500×500 pixels. It launches through the supplied
 * launcher, so the cropped result comes back in that launcher's callback, not from invoke.
 */
package com.braravel.utils

import android.content.Intent
import android.net.Uri

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher

import com.yalantis.ucrop.UCrop

/**
 * 图片裁剪启动器
 * 负责调用uCrop库启动图片裁剪界面
 *
 * @param activity 当前Activity实例
 * @param launcher 裁剪结果回调处理器
 * @param circleDimmedLayer 是否为圆形裁剪界面
 */
class CropLauncher(
    private val circleDimmedLayer: Boolean,
    private val activity: ComponentActivity,
    private val launcher: ActivityResultLauncher<Intent>
) : (Uri) -> Unit {

    /**
     * 启动图片裁剪
     *
     * @param it 待裁剪的图片URI
     */
    override fun invoke(it: Uri) {
        // 创建唯一输出文件URI用于存储裁剪结果
        val uri = ImagePickerUtil.createUniqueUri()

        // 创建并配置自定义裁剪选项
        val options = UCrop.Options()
        // Only the overlay shape changes here: a circular dimmed layer is drawn, while the crop
        // itself stays the 1:1 square set below.
        options.setCircleDimmedLayer(circleDimmedLayer)

        // 启动uCrop裁剪界面：指定输入图片、输出路径、裁剪比例和配置选项
        UCrop.of(it, uri)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(500, 500)
            .withOptions(options)
            .getIntent(activity)
            .let(launcher::launch) // 通过预设的ActivityResultLauncher启动裁剪Activity
    }
}
