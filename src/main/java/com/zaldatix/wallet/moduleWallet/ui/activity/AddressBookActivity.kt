/*
 * Lists saved addresses for one chain and runs in two modes set by launch extras. In select mode,
 * a tap returns the tapped address as the result and closes the screen. Otherwise a tap opens the
 * edit screen for that entry. Data comes from AddressBookViewModel.liveData into the adapter, and
 * it is reloaded on every resume, so edits made elsewhere show on return.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import CommonRes.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.zaldatix.wallet.moduleWallet.adapter.AddressBookProvider
import com.zaldatix.wallet.moduleWallet.databinding.ActivityAddressBookBinding
import com.zaldatix.wallet.moduleWallet.viewmodel.AddressBookViewModel
import com.dz.database.bean.AddressBookBean
import com.braravel.base.BaseBindActivity
import com.braravel.base.ext.setOnSafeClickListener
import com.elronor.library.adapter.BaseQuickAdapter
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter

class AddressBookActivity : BaseBindActivity<AddressBookViewModel, ActivityAddressBookBinding>() {

    /**
     * Filled from the "SELECT_ADDRESS" extra. It is null when the screen is opened through
     * startAddressBook.
     */
    private var chain: String? = null
    private var selectMode = false // 是否是选择地址模式
    private var adapter: DzMultiAdapter<AddressBookBean>? = null

    companion object {
        /**
         * Extra key for select mode. When the extra is absent, the mode defaults to false in init.
         */
        private var selectModeKey = "IS_SELECT_ADDRESS_KEY"

        fun startAddressBook(context: Context) {
            context.startActivity(Intent(context, AddressBookActivity::class.java))
        }

        /**
         * Opens in select mode filtered to the given chain. The caller reads
         * "SELECT_ADDRESS_RESULT" from the launcher's result.
         */
        fun startAddressBookForResult(
            context: Context,
            chain: String,
            launcher: ActivityResultLauncher<Intent>,
        ) {
            val intent = Intent(context, AddressBookActivity::class.java).apply {
                putExtra("SELECT_ADDRESS", chain)
                putExtra(selectModeKey, true)
            }
            launcher.launch(intent)
        }

        /**
         * These static helpers forward to the instance methods, so callers outside the class can
         * reach the private logic.
         */
        @JvmStatic
        fun onBackClicked(activity: AddressBookActivity, view: View) = activity.finishActivity(view)

        @JvmStatic
        fun onAddAddressClicked(activity: AddressBookActivity, view: View) = activity.openAddAddress(view)

        @JvmStatic
        fun updateList(activity: AddressBookActivity, addressList: List<AddressBookBean>) {
            // Does nothing if setupAdapter has not run yet, because the adapter is still null.
            activity.adapter?.setList(addressList)
        }

        @JvmStatic
        fun onAddressItemClick(activity: AddressBookActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            activity.handleItemClick(adapter, view, position)
    }

    /**
     * The adapter must exist before initData, so that the first observed list has somewhere to go.
     */
    override fun init(savedInstanceState: Bundle?) {
        chain = intent.getStringExtra("SELECT_ADDRESS")
        selectMode = intent.getBooleanExtra(selectModeKey, false)

        setupAdapter()
        initData()
        setClickListeners()
    }

    /**
     * init already loads once, so the first display loads twice: once in init and once here.
     */
    override fun onResume() {
        super.onResume()
        // 返回本页时刷新数据。
        viewModel.loadLocalAddressBook(chain)
    }

    private fun setupAdapter() {
        adapter = DzAdapter.with(viewBind.rvChain)
            .addProvider(AddressBookProvider(selectMode))
            .build()
            .apply {
                // Shown whenever the list is empty.
                setEmptyView(R.layout.layout_empty)
            }

        // 只响应单击事件，不响应item children事件。
        // 选择地址、地址簿管理，都只需要响应单击事件即可。
        adapter?.setOnItemClickListener { adapter, view, position ->
            handleItemClick(adapter, view, position)
        }
    }

    private fun initData() {
        viewModel.apply {
            liveData.observe(this@AddressBookActivity) { addressList ->
                updateList(this@AddressBookActivity, addressList)
            }

            loadLocalAddressBook(chain)
        }
    }

    private fun setClickListeners() {
        viewBind.ivBack.setOnClickListener {
            finishActivity(it)
        }
        viewBind.tvAddAddress.setOnSafeClickListener {
            openAddAddress(it)
        }
    }


    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position out of range gives null. In select mode the screen still returns RESULT_OK,
        // just without the address extra.
        val address = adapter.data.getOrNull(position)
        if (selectMode) {
            // 选择地址模式，返回到上级页面，要求上级页面返回后，包括了地址信息。
            val resultData = Intent().apply {
                address?.let {
                    putExtra("SELECT_ADDRESS_RESULT", (it as AddressBookBean).address)
                }
            }
            setResult(RESULT_OK, resultData)
            finish()
        } else {
            // 地址簿管理模式，点击之后会跳转到修改页面。
            AddressBookAddActivity.startAddressBookAdd(this, (address as? AddressBookBean)?.name)
        }
    }

    private fun finishActivity(view: View) {
        finish()
    }

    private fun openAddAddress(view: View) {
        // Calls without a name, which opens the screen to add a new entry.
        AddressBookAddActivity.startAddressBookAdd(this)
    }

}
