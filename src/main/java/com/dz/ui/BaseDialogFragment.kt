package com.dz.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Base DialogFragment with ViewBinding support
 *
 * @param V ViewBinding subclass for this dialog's layout
 *
 */
abstract class BaseDialogFragment<V : ViewBinding> : DialogFragment() {

    /**
     * View binding instance
     */
    lateinit var binding: V

    /**
     * Builds the ViewBinding instance for this dialog
     *
     * @return ViewBinding instance
     */
    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): V

    /**
     * Initializes views
     * Called after binding is initialized in onCreateView
     */
    abstract fun initView()

    /**
     * Subscribes to UI events and data
     * This is called after [initView] in [onCreateView].
     */
    abstract fun subscribeUi()

    /**
     * Loads initial data or performs other data-related setup
     * Called after [subscribeUi] in [onCreateView]
     */
    abstract fun initData()

    /**
     * Can be overridden to customize cancellation behavior
     * @return true to allow dialog cancellation
     */
    open fun isCancelableDialog(): Boolean = true

    /**
     * Can be overridden to customize touch outside behavior
     * @return true to allow dismissing on touch outside
     */
    open fun isCancelableTouchOutside(): Boolean = true

    /**
     * Determines if the dialog should dim the background
     */
    open fun isDimEnabled(): Boolean = false

    /**
     * The window and cancel settings are applied to the dialog before it is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        if (!isDimEnabled()) {
            // The dim is removed by default; override isDimEnabled to keep it.
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // Back-press cancel and outside-touch dismiss both default to allowed through the two
        // overridable hooks.
        isCancelable = isCancelableDialog()
        dialog.setCancelable(isCancelableDialog())
        // Dialog.setCanceledOnTouchOutside(true) also makes the dialog cancelable, but the
        // fragment's cancelable flag set above is applied to the dialog again later.
        dialog.setCanceledOnTouchOutside(isCancelableTouchOutside())

        // Transparent window background
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding is assigned first because the hooks below read it, and a lateinit read
        // before this throws.
        binding = getViewBinding(inflater, container, savedInstanceState)

        // The hooks run in a fixed order: views, then subscriptions, then data.
        initView()

        subscribeUi()

        initData()

        return binding.root
    }
}
