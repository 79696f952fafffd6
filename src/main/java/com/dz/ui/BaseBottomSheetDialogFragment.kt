package com.dz.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.zaldatix.wallet.moduleWallet.ui.dialog.DialogShowListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Abstract base class for BottomSheetDialogFragments
 * Implements common view binding, initialization, and data operations
 * @param V ViewBinding type for the fragment's layout
 */
abstract class BaseBottomSheetDialogFragment<V : ViewBinding> : BottomSheetDialogFragment() {

    // View binding
    lateinit var binding: V

    /**
     * Determines whether this is a full-screen dialog
     */
    open fun isFullScreen(): Boolean {
        // Defaults to not full-screen; nothing in this class reads the flag.
        return false
    }

    /**
     * Creates view binding instance
     * @param inflater LayoutInflater instance
     * @param container Parent view group
     * @param savedInstanceState Saved instance state
     * @return ViewBinding instance for the layout
     */
    abstract fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): V

    /**
     * Initializes the views and UI components
     * Called during onCreateView
     */
    abstract fun initView()

    /**
     * Sets up observers and subscribes to UI events
     * Called after initView
     */
    abstract fun subscribeUi()

    /**
     * Performs data loading
     * Called after subscribeUi
     */
    abstract fun initData()

    /**
     * Override to enable dim behind the dialog
     * @return false to remove dim effect, true to keep it
     */
    open fun isDimEnabled(): Boolean = false


    /**
     * The dim is cleared unless a subclass overrides isDimEnabled to return true.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (!isDimEnabled()) {
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // The show listener is attached here because the dialog exists only after
        // super.onCreateDialog returns.
        dialog.setOnShowListener(DialogShowListener(this, 2))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before the hooks run, since reading a lateinit early throws
        // UninitializedPropertyAccessException.
        binding = getViewBinding(inflater, container, savedInstanceState)
        // The order is fixed: views first, then observers, then data, so loaded data finds its
        // listeners in place.
        initView()
        subscribeUi()
        initData()
        return binding.root
    }

}
