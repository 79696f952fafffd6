/*
 * Runs the screen that adds a new address-book entry or edits an existing one, made of a name, an
 * address and a chain. init wires the listeners, loads the starting state from the launching
 * intent and then observes three view-model results: address check, save and delete. Every edit,
 * paste, scan or chain pick ends in validateInputs. That method checks the name directly but gets
 * the address verdict later through a callback, so confirm is enabled only once both flags are
 * true. Save and delete report back the same way, showing a toast and closing the screen on
 * success or showing the returned message on failure.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import CommonRes.R
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.StringUtils
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.databinding.ActivityAddressBookAddBinding
import com.zaldatix.wallet.moduleWallet.viewmodel.AddressBookAddViewModel
import com.dz.widget.toaster.showToastError
import com.dz.widget.toaster.showToastSuccess
import com.king.camera.scan.CameraScan
import com.braravel.base.BaseBindActivity
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.base.ext.showCustomDialog

class AddressBookAddActivity :
    BaseBindActivity<AddressBookAddViewModel, ActivityAddressBookAddBinding>() {
    /**
     * Set by validateInputs from the view model's name check; combined with isAddressValid in
     * updateConfirmEnabled.
     */
    private var isNameValid: Boolean = false
    /**
     * Becomes true only in onAddressCheckReceived, and is reset to false each time validation
     * restarts.
     */
    private var isAddressValid: Boolean = false
    /**
     * Non-empty means edit mode: it is read from the intent and passed to the name check, address
     * check, save and delete calls, and it also picks the success toast.
     */
    private var originalName: String? = null
    /**
     * Replaced in loadInitialState and after a chain pick; TRON is the fallback whenever a chain
     * value cannot be resolved.
     */
    private var selectedChain: Chain = Chain.TRON

    /**
     * Registered as a field initializer so registration happens during construction, before the
     * activity starts, which the Activity Result API requires.
     */
    private val selectChainLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleChainResult
        )

    private val scanQrLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleScanResult
        )

    /**
     * Ignores cancelled scans, a missing result intent or a missing scan extra. On success setText
     * fires the address watcher, which revalidates, and the selection moves the cursor to the end
     * of the text.
     */
    private fun handleScanResult(result: ActivityResult) {
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            val returnedData: Intent? = result.data
            val resultString: String? = returnedData?.getStringExtra(CameraScan.SCAN_RESULT)
            resultString?.let { scanResult ->
                println("Scanned QR Code: $scanResult")
                viewBind.etAddress.setText(scanResult)
                viewBind.etAddress.setSelection(scanResult.length)
            }
        }
    }

    /**
     * A missing extra falls back to TRON's chain name, and a name that fromValue cannot resolve
     * also gives TRON. The pick is stored as the last selection, which the add mode reads back at
     * start, and changing the chain reruns both checks.
     */
    private fun handleChainResult(result: ActivityResult) {
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            val returnedData = result.data
            val chainName = returnedData?.getStringExtra("SELECT_CHAIN_RESULT")
                ?: Chain.TRON.chain
            selectedChain = Chain.fromValue(chainName ?: "") ?: Chain.TRON
            viewModel.saveLastSelectChain(selectedChain.chain)
            viewBind.ivChain.setImageResource(selectedChain.drawableRes)
            viewBind.tvChainName.text = selectedChain.chain
            validateInputs()
        }
    }

    /**
     * The name check returns a validity flag and a hint. An invalid name with an empty hint, for
     * example (false, ""), keeps the neutral border and hides the error but still leaves
     * isNameValid false. A result like (false, "msg") shows the warning border and the message.
     */
    private fun validateInputs() {
        val inputAddress = viewBind.etAddressName.text?.toString()
        // name check
        val nameCheck = viewModel.checkInputAddressName(inputAddress, originalName, selectedChain)
        val isValidAddressName: Boolean = nameCheck.first
        val errorHintString: String = nameCheck.second
        isNameValid = isValidAddressName
        val bgRes =
            if (isValidAddressName || errorHintString.isEmpty()) R.drawable.shape_wallet_send_stroke else R.drawable.shape_warn_stroke_radius_8
        viewBind.vAddressNameBg.setBackgroundResource(bgRes)
        viewBind.tvAddressNameError.visibility =
            if (isValidAddressName || errorHintString.isEmpty()) View.GONE else View.VISIBLE
        viewBind.tvAddressNameError.text = errorHintString

        // address check; the result arrives through addressCheckLiveData
        this.isAddressValid = false
        viewModel.checkInputAddress(
            viewBind.etAddress.text?.toString(),
            selectedChain,
            originalName
        )

        // Because isAddressValid was just cleared, this call always disables confirm; only
        // onAddressCheckReceived can enable it again.
        updateConfirmEnabled()
    }

    private fun updateConfirmEnabled() {
        viewBind.tvConfirm.isEnabled = (isAddressValid && isNameValid)
    }

    /**
     * bindViews must run before loadInitialState: the setText calls there fire the watchers, so
     * the fields are validated as they are filled, even before observeViewModel registers the
     * observers.
     */
    override fun init(savedInstanceState: Bundle?) {
        bindViews()
        loadInitialState()
        observeViewModel()
    }

    private fun bindViews() {
        viewBind.ivBack.setOnClickListener  { closeScreen(it) }
        viewBind.vSelectBg.setOnSafeClickListener  { openChainSelector(it) }

        viewBind.etAddressName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Toggles the name clear icon and revalidates on every change, including programmatic
            // setText.
            override fun afterTextChanged(s: Editable?) {
                viewBind.ivNameClear.visibility =
                    if (viewBind.etAddressName.text?.toString().isNullOrEmpty()) View.GONE else View.VISIBLE
                validateInputs()
            }
        })

        viewBind.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Routed through the companion helper, which updates the clear icon and
                // revalidates.
                onAddressTextChanged(this@AddressBookAddActivity, viewBind.etAddress.text?.toString() ?: "")
            }
        })

        viewBind.tvPaste.setOnClickListener { pasteClipboardAddress() }
        viewBind.ivQrCode.setOnSafeClickListener  { openQrScanner(it) }
        viewBind.tvConfirm.setOnSafeClickListener  { submitAddress() }

        viewBind.ivNameClear.setOnClickListener { clearAddressName() }
        viewBind.ivClear.setOnClickListener { clearAddressInput() }
        viewBind.tvDelete.setOnClickListener { confirmDelete() }
    }

    private fun closeScreen(view: View) {
        finish()
    }

    private fun openChainSelector(view: View) {
        SelectChainActivity.startSelectChainForResult(
            this,
            selectedChain.chain,
            selectChainLauncher,
            true
        )
    }

    /**
     * Reads only the first clip item, and does nothing when the clipboard is empty.
     */
    private fun pasteClipboardAddress() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = clipboard.primaryClip
        if (clipData != null && clipData.itemCount > 0) {
            // non-text clips (images, URIs) have no text to paste
            val pasteData = clipData.getItemAt(0).text?.toString() ?: return
            // setText fires the address watcher, so pasted text is validated like typed text.
            viewBind.etAddress.setText(pasteData)
            viewBind.etAddress.setSelection(pasteData.length)
        }
    }

    /**
     * Emptying the field fires the watcher, which hides the clear icon and revalidates.
     */
    private fun clearAddressInput() {
        viewBind.etAddress.setText("")
    }

    private fun clearAddressName() {
        viewBind.etAddressName.setText("")
    }

    private fun openQrScanner(view: View) {
        val intent = Intent(this, ScanQRCodeActivity::class.java)
        scanQrLauncher.launch(intent)
    }

    /**
     * Deletion is requested only from the dialog's confirm action; the outcome arrives through the
     * delete LiveData.
     */
    private fun confirmDelete() {
        showCustomDialog(
            title = StringUtils.getString(CommonRes.R.string.delete_address_hint),
            positiveBtn = CommonRes.R.string.confirm_delete,
            onConfirm = {
                viewModel.deleteAddress(originalName)
            }
        )
    }

    /**
     * Sends the raw field texts, which may be null, and the view model's outcome comes back
     * through the save LiveData.
     */
    private fun submitAddress() {
        viewModel.saveAddress(
            viewBind.etAddress.text?.toString(),
            viewBind.etAddressName.text?.toString(),
            selectedChain,
            originalName
        )
    }

    /**
     * With a non-empty edit name the fields are filled from the stored entry, and a missing entry
     * or unknown chain falls back to TRON with blank fields. Otherwise the add mode uses the
     * intent's chain or the last selected chain, plus an optional prefilled address.
     */
    private fun loadInitialState() {
        originalName = intent.getStringExtra(ADDRESS_BOOK_EDIT_KEY)
        if (!originalName.isNullOrEmpty()) {
            val address = viewModel.getSaveAddress(originalName)
            selectedChain = Chain.fromValue(address?.chain ?: "") ?: Chain.TRON
            viewBind.tvChainName.text = selectedChain.chain
            viewBind.ivChain.setImageResource(selectedChain.drawableRes)
            viewBind.etAddressName.setText(address?.name ?: "")
            viewBind.etAddress.setText(address?.address ?: "")
            viewBind.tvDelete.visibility = View.VISIBLE
            // Runs after the setText calls have disabled confirm through validateInputs, so an
            // edited entry starts savable until an address-check result recalculates the button.
            viewBind.tvConfirm.isEnabled = true
            viewBind.tvConfirm.setText(CommonRes.R.string.save)
            return
        }

        viewBind.tvTitle.setText(CommonRes.R.string.address_book_add_title)

        val chainIntent = intent.getStringExtra(ADDRESS_BOOK_CHAIN_KEY)
        val address = intent.getStringExtra(ADDRESS_BOOK_ADDRESS_KEY)
        // An explicit chain extra takes priority over the stored last selection; an unresolvable
        // value becomes TRON.
        selectedChain = if (!chainIntent.isNullOrEmpty()) {
            Chain.fromValue(chainIntent) ?: Chain.TRON
        } else {
            viewModel.loadLastSelectChain()
        }
        if (!address.isNullOrEmpty()) {
            viewBind.etAddress.setText(address)
        }

        viewBind.tvChainName.text = selectedChain.chain
        viewBind.ivChain.setImageResource(selectedChain.drawableRes)
        viewBind.tvDelete.visibility = View.GONE
        viewBind.tvConfirm.setText(CommonRes.R.string.confirm)
    }

    /**
     * Observers are bound to this activity's lifecycle, so results are delivered only while it is
     * active.
     */
    private fun observeViewModel() {
        viewModel.getAddressCheckLiveData().observe(this) { result -> onAddressCheckReceived(this, result) }
        viewModel.getSaveAddressLiveData().observe(this) { result -> onSaveResultReceived(this, result) }
        viewModel.getDeleteAddressLiveData().observe(this) { result -> onDeleteResultReceived(this, result) }
    }

    companion object {
        const val ADDRESS_BOOK_EDIT_KEY = "ADDRESS_BOOK_EDIT_KEY"
        const val ADDRESS_BOOK_ADDRESS_KEY = "ADDRESS_BOOK_ADDRESS_KEY"
        const val ADDRESS_BOOK_CHAIN_KEY = "ADDRESS_BOOK_CHAIN_KEY"

        /**
         * With a null name, getStringExtra returns null and the screen opens in add mode.
         */
        fun startAddressBookAdd(context: Context, addressName: String? = null) {
            val intent = Intent(context, AddressBookAddActivity::class.java)
            intent.putExtra(ADDRESS_BOOK_EDIT_KEY, addressName)
            context.startActivity(intent)
        }

        /**
         * Opens in add mode with the chain preset and, optionally, the address prefilled.
         */
        fun startAddressBookAdd(context: Context, chain: Chain, address: String? = null) {
            val intent = Intent(context, AddressBookAddActivity::class.java)
            intent.putExtra(ADDRESS_BOOK_CHAIN_KEY, chain.chain)
            intent.putExtra(ADDRESS_BOOK_ADDRESS_KEY, address)
            context.startActivity(intent)
        }

        /**
         * These static wrappers forward to the private members, which the companion can reach
         * because it is nested in the class.
         */
        @JvmStatic
        fun onBackClick(activity: AddressBookAddActivity, view: View) = activity.closeScreen(view)

        @JvmStatic
        fun onSelectNetClick(activity: AddressBookAddActivity, view: View) = activity.openChainSelector(view)

        @JvmStatic
        fun onPasteClick(activity: AddressBookAddActivity, view: View) = activity.pasteClipboardAddress()

        @JvmStatic
        fun onScanClick(activity: AddressBookAddActivity, view: View) = activity.openQrScanner(view)

        @JvmStatic
        fun onSaveClick(activity: AddressBookAddActivity, view: View) = activity.submitAddress()

        @JvmStatic
        fun onClearNameClick(activity: AddressBookAddActivity, view: View) = activity.clearAddressName()

        @JvmStatic
        fun onClearAddressClick(activity: AddressBookAddActivity, view: View) = activity.clearAddressInput()

        @JvmStatic
        fun onDeleteClick(activity: AddressBookAddActivity, view: View) = activity.confirmDelete()

        @JvmStatic
        fun onChainResult(activity: AddressBookAddActivity, result: ActivityResult) = activity.handleChainResult(result)

        @JvmStatic
        fun onScanResultReceived(activity: AddressBookAddActivity, result: ActivityResult) = activity.handleScanResult(result)

        /**
         * Shows the address clear icon only for non-empty text, then reruns the full validation.
         */
        @JvmStatic
        fun onAddressTextChanged(activity: AddressBookAddActivity, address: String): Unit = with(activity) {
            viewBind.ivClear.visibility = if (address.isEmpty()) View.GONE else View.VISIBLE
            validateInputs()
        }

        @JvmStatic
        fun onAddressCheckReceived(activity: AddressBookAddActivity, result: Pair<Boolean, String>): Unit = with(activity) {
            val isValid = result.first
            val hintRes = result.second
            isAddressValid = isValid
            val showError = (!isValid && hintRes.isNotEmpty())
            viewBind.tvAddressError.visibility =
                if (showError) View.VISIBLE else View.GONE
            val errBg =
                if (!isValid && hintRes.isNotEmpty()) R.drawable.shape_warn_stroke_radius_8 else R.drawable.shape_wallet_send_stroke
            viewBind.vInputAddressBg.setBackgroundResource(errBg)
            viewBind.tvAddressError.text = hintRes
            updateConfirmEnabled()
        }

        @JvmStatic
        fun onSaveResultReceived(activity: AddressBookAddActivity, result: Pair<Boolean, String>): Unit = with(activity) {
            val success = result.first
            val message = result.second
            if (success) {
                showToastSuccess(
                    if (originalName.isNullOrEmpty()) {
                        CommonRes.R.string.add_success
                    } else {
                        CommonRes.R.string.save_success
                    }
                )
                finish()
            } else {
                showToastError(message)
            }
        }

        @JvmStatic
        fun onDeleteResultReceived(activity: AddressBookAddActivity, result: Pair<Boolean, String>): Unit = with(activity) {
            if (result.first) {
                showToastSuccess(CommonRes.R.string.delete_success)
                finish()
            } else {
                showToastError(result.second)
            }
        }
    }
}
