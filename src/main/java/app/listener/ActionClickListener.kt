/*
 * Runs one click action picked by the integer kind fixed at construction, casting receiver to the
 * type that branch expects and acting on it. A receiver of the wrong type for its kind is only
 * found out on the first click, when the cast throws ClassCastException. Branches edit text,
 * navigate, pass the click to a static handler on the receiver's class, toggle a flashlight,
 * update a date picker or dismiss a dialog, some after writing a value into a view model first.
 * Any kind outside 0..17 falls to the load-more branch.
 */
package app.listener

import android.view.View
import android.widget.EditText
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.zaldatix.business.discover.ui.DappContainerActivity
import com.zaldatix.business.setting.ui.AllReadAttentionDialog
import com.zaldatix.business.setting.ui.ForgotPinCodeDialog
import com.zaldatix.business.setting.vm.NotificationViewModel
import com.zaldatix.wallet.moduleWallet.ui.DeleteWalletAttentionDialog
import com.zaldatix.wallet.moduleWallet.ui.UnableDeleteWalletDialog
import com.zaldatix.wallet.moduleWallet.ui.dialog.MnemonicIncorrectDialog
import com.zaldatix.wallet.moduleWallet.ui.dialog.SendFeeShortfallDialog
import com.zaldatix.wallet.moduleWallet.ui.fragment.SwapSelectSearchFragment
import com.zaldatix.wallet.moduleWallet.viewmodel.WalletDetailViewModel
import com.dz.ui.BottomSheetDialog
import com.dz.widget.CustomNumberKeyboardView
import com.dz.widget.LimitEditView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.king.camera.scan.BaseCameraScanActivity
import com.king.camera.scan.BaseCameraScanFragment
import com.braravel.base.BaseWalletActivity
import com.braravel.base.CommonWebViewActivity
import com.elronor.library.adapter.loadmore.LoadMoreStatus
import com.elronor.library.adapter.module.BaseLoadMoreModule
import kotlin.math.max
import kotlin.math.min

/**
 * Click listener that picks its action on [receiver] by [kind].
 */
class ActionClickListener(
    val receiver: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Every branch returns right after its action, so each click runs exactly one action, and the
     * clicked view v is passed on only where a handler takes it.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val keypad = receiver as CustomNumberKeyboardView
                // Backspace: removes the selection, or the character before the cursor.
                keypad.focusedEditText?.let { edit ->
                    val start = edit.selectionStart
                    val end = edit.selectionEnd
                    val text = edit.text
                    if (start != end) {
                        // Selection ends can arrive in either order when the user selects
                        // backwards, so min/max orders them before deleting; for example, start 5
                        // and end 2 delete the range 2..5.
                        text.delete(min(start, end), max(start, end))
                    } else if (start > 0) {
                        // With no selection the character just before the cursor goes, so cursor 3
                        // deletes range 2..3, and at cursor 0 nothing happens.
                        text.delete(start - 1, start)
                    }
                }
                return
            }
            1 -> {
                val self = receiver as LimitEditView
                // Clears only the inner edit field of the LimitEditView.
                self.etEdit.setText("")
                return
            }
            2 -> {
                val direction = receiver as NavDirections
                // findNavController looks up the NavController from the clicked view's hierarchy
                // and throws IllegalStateException if v is not inside a navigation host.
                Navigation.findNavController(v).navigate(direction)
                return
            }
            3 -> {
                val activity = receiver as DappContainerActivity
                // The clicked view goes to the static handler with the activity, so one listener
                // type serves every view wired this way.
                DappContainerActivity.onViewClick(activity, v)
                return
            }
            4 -> {
                val dialog = receiver as AllReadAttentionDialog
                (dialog.viewModel.value as NotificationViewModel).allReadAction.value = true
                dialog.dismiss()
                return
            }
            5 -> {
                val fragment: BottomSheetDialogFragment = receiver as ForgotPinCodeDialog
                fragment.dismiss()
                return
            }
            6 -> {
                val dialog = receiver as DeleteWalletAttentionDialog
                val viewModel = dialog.walletViewModel
                (viewModel.value as WalletDetailViewModel).deleteWalletLiveEvent.value =
                    (viewModel.value as WalletDetailViewModel).curWalletName
                dialog.dismiss()
                return
            }
            7 -> {
                val fragment: BottomSheetDialogFragment = receiver as UnableDeleteWalletDialog
                fragment.dismiss()
                return
            }
            8 -> {
                val dialog = receiver as MnemonicIncorrectDialog
                // Reports true together with the dialog's name as a tag before closing.
                dialog.onResult.invoke(true, "MnemonicIncorrectDialog")
                dialog.dismiss()
                return
            }
            9 -> {
                val dialog = receiver as SendFeeShortfallDialog
                dialog.dismiss()
                return
            }
            10 -> {
                val fragment: BottomSheetDialogFragment = receiver as SwapSelectSearchFragment
                fragment.dismiss()
                return
            }
            11 -> {
                val bottomSheetDialog = receiver as BottomSheetDialog
                bottomSheetDialog.dismiss()
                return
            }
            12 -> {
                val picker = receiver as MaterialDatePicker<*>
                picker.Q.isEnabled = picker.g().isSelectionComplete
                picker.O.toggle()
                // Flips D between 1 and 0 on each click; any value other than 1 becomes 1.
                picker.D = if (picker.D == 1) 0 else 1
                picker.k(picker.O)
                picker.j()
                return
            }
            13 -> {
                val activity = receiver as BaseCameraScanActivity
                // Kinds 13 and 14 make the same flashlight call and differ only in whether the
                // scanner is an activity or a fragment.
                activity.onClickFlashlight()
                return
            }
            14 -> {
                val fragment = receiver as BaseCameraScanFragment
                fragment.onClickFlashlight()
                return
            }
            15 -> {
                val activity = receiver as BaseWalletActivity
                BaseWalletActivity.onBackClicked(activity, v)
                return
            }
            16 -> {
                val activity = receiver as CommonWebViewActivity
                CommonWebViewActivity.onViewClick(activity, v)
                return
            }
            17 -> {
                val clearableEditText = receiver as EditText
                clearableEditText.setText("")
                return
            }
            else -> {
                // Every kind below 0 or above 17 lands here, so receiver must then be a
                // BaseLoadMoreModule.
                val module = receiver as BaseLoadMoreModule
                // Fail and Complete restart loading on a tap, End restarts it only when
                // enableLoadMoreEndClick is set, and any other status leaves the module unchanged.
                when (module.loadMoreStatus) {
                    LoadMoreStatus.Fail -> module.loadMoreToLoading()
                    LoadMoreStatus.Complete -> module.loadMoreToLoading()
                    LoadMoreStatus.End -> if (module.enableLoadMoreEndClick) {
                        module.loadMoreToLoading()
                    }
                    else -> Unit
                }
                return
            }
        }
    }
}
