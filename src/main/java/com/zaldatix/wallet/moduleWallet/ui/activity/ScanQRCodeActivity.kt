/*
 * Reads a QR code either from the live camera preview, through the base class's analyzer loop, or
 * from a gallery image, and finishes with the decoded text under CameraScan.SCAN_RESULT and
 * RESULT_OK. The base class calls getPreviewViewId, createAnalyzer, initCameraScan and initUI.
 * Because isContentView returns false, initUI sets the content view itself, then starts a
 * scan-line animation once the preview card has been laid out. A camera hit arrives in
 * onScanResultCallback, and a picked image goes through pickImageLauncher to parsePhoto. Both
 * paths stop the animation before finishing, and onDestroy stops it again.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import CommonRes.R
import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.zaldatix.wallet.moduleWallet.databinding.ActivityScanQrCodeBinding
import com.dz.widget.toaster.showToastError
import com.google.zxing.Result
import com.gyf.immersionbar.ImmersionBar
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.camera.scan.util.PermissionUtils
import com.king.zxing.BarcodeCameraScanActivity
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.king.zxing.util.CodeUtils
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.utils.logD
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.graphics.Bitmap

/**
 * Scans a QR code with the camera or from a picked image and returns its text as the result.
 */
class ScanQRCodeActivity : BarcodeCameraScanActivity() {

    companion object {}

    /**
     * Lazy, so the binding is inflated on first access, whichever of getPreviewViewId or initUI
     * the base class calls first; both then share the same instance.
     */
    private val bindingLazy = lazy { ActivityScanQrCodeBinding.inflate(layoutInflater) }
    val binding by bindingLazy
    @JvmField
    internal var scanLineAnimator: ObjectAnimator? = null


    override fun getPreviewViewId(): Int {
        return binding.previewView.id
    }

    /**
     * Decodes only QR formats, and only inside a centred scan area (both offsets 0) with a ratio
     * of 0.8 rather than the full frame.
     */
    override fun createAnalyzer(): Analyzer<Result> {
        val decodeConfig = DecodeConfig()
        decodeConfig.setHints(DecodeFormatManager.QR_CODE_HINTS)
            .setFullAreaScan(false)
            .setAreaRectRatio(0.8f)
            .setAreaRectVerticalOffset(0)
            .setAreaRectHorizontalOffset(0)

        return MultiFormatAnalyzer(decodeConfig)
    }

    override fun initCameraScan(cameraScan: CameraScan<Result>) {
        super.initCameraScan(cameraScan)
        // Enables playing the beep
        cameraScan.setPlayBeep(true)
    }

    /**
     * The base class is told not to set a layout, so initUI sets binding.root itself before
     * super.initUI runs.
     */
    override fun isContentView(): Boolean {
        return false
    }

    override fun initUI() {
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        binding.ivBack.setOnSafeClickListener { finish() }
        binding.ivAlbum.setOnSafeClickListener {
            pickImageLauncher.launch(
                PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    .build()
            )
        }
        // 延迟一下再启动动画，确保布局已完成
        binding.cardPreviewView.post {
            startScanLineAnimation()
        }
        super.initUI()
    }

    private fun startScanLineAnimation() {
        // Visibility doubles as the started flag, so repeated calls do not create a second
        // animator.
        if (binding.ivScanLine.visibility == View.VISIBLE) return

        binding.ivScanLine.visibility = View.VISIBLE

        // 获取预览视图的高度
        val parentHeight = binding.cardPreviewView.height
        if (parentHeight <= 0) return

        // 设置动画
        scanLineAnimator = ObjectAnimator.ofFloat(binding.ivScanLine, "translationY", 0f, parentHeight.toFloat()).apply {
            duration = 2000 // 2秒完成一次扫描
            repeatCount = ObjectAnimator.INFINITE // 无限循环
            repeatMode = ObjectAnimator.RESTART  // 重新开始
            start()
        }
    }

    /**
     * The null-safe cancel lets this run from both result paths and again from onDestroy; setting
     * GONE also clears the started flag that startScanLineAnimation checks.
     */
    private fun stopScanLineAnimation() {
        scanLineAnimator?.cancel()
        scanLineAnimator = null
        binding.ivScanLine.visibility = View.GONE
    }

    override fun onDestroy() {
        stopScanLineAnimation()
        super.onDestroy()
    }

    override fun onScanResultCallback(result: AnalyzeResult<Result>) {
        // The scanned text may be a private key, so it is not logged
        logD("onScanResultCallback() called")
        // 停止连续扫码
        cameraScan.setAnalyzeImage(false)
        stopScanLineAnimation()  // 停止扫码动画

        // The text is returned under the library's SCAN_RESULT key, so the caller reads it with
        // the same constant; finish follows directly after setResult.
        val intent = Intent()
        intent.putExtra(CameraScan.SCAN_RESULT, result.result.text)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Runs after the camera permission request; only a CAMERA grant starts the camera, and
     * otherwise a toast is shown while the user stays on this screen.
     */
    override fun requestCameraPermissionResult(permissions: Array<String>, grantResults: IntArray) {
        if (PermissionUtils.requestPermissionsResult(
                Manifest.permission.CAMERA,
                permissions,
                grantResults
            )
        ) {
            startCamera()
        } else {
            showToastError(R.string.permission_camera_denied)
        }
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires; a null uri from a cancelled
     * pick does nothing.
     */
    internal val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        uri?.let {
            // The image is decoded here in the callback, and parsePhoto then moves only the QR
            // parse to Dispatchers.IO.
            val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, it)
            parsePhoto(bitmap)
        }
    }

    internal fun parsePhoto(bitmap: Bitmap) {
        // The launch is bound to lifecycleScope, so destroying the activity cancels a pending
        // parse; unlike the camera path, image analysis is not switched off here.
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                // 开始解析
                CodeUtils.parseQRCode(bitmap)
            }
            // The scan line may have kept animating while the picker was open, so it is stopped
            // before finishing.
            stopScanLineAnimation()
            val intent = Intent()
            intent.putExtra(CameraScan.SCAN_RESULT, result)
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
