package loading

import android.app.AlertDialog
import com.blankj.utilcode.util.ActivityUtils
import com.braravel.commonres.buildLoading
import com.braravel.http.loading.LoadingDialogManager

/**
 * Shows (kind 1) or dismisses (kind 0) the request loading dialog of a LoadingDialogManager; run
 * on the main thread. The dialog is built on the top activity when shown and dropped when
 * dismissed, so the next request shows it over whatever screen is on top then.
 */
class LoadingAction(private val manager: LoadingDialogManager, private val kind: Int) : Runnable {

    override fun run() {
        if (kind == 1) {
            val dialog = manager.dialog ?: (ActivityUtils.getTopActivity()?.buildLoading() as? AlertDialog)
                ?.also { manager.dialog = it } ?: return
            if (!dialog.isShowing) dialog.show()
        } else {
            manager.dialog?.dismiss()
            manager.dialog = null
        }
    }
}
