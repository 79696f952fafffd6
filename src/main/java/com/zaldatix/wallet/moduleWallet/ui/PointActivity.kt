/*
 * Shows the device's point total and a paged history of point records. initData veils the list and
 * requests the total and the first page. Each load-more request fetches another page while
 * viewModel.hasNextPage is true. Both values return through LiveData into PointCallback instances,
 * and PointClickHandler instances handle the back and help icons. The companion's onRecordsChanged
 * appends each page to the adapter and turns load-more on or off, and onQaClick opens the rules
 * sheet.
 */
package com.zaldatix.wallet.moduleWallet.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.adapter.PointHistoryItemProvider
import com.zaldatix.wallet.moduleWallet.databinding.ActivityPointBinding
import com.zaldatix.wallet.moduleWallet.databinding.ItemPointHistoryBinding
import com.zaldatix.wallet.moduleWallet.model.api.PointRecord
import com.zaldatix.wallet.moduleWallet.viewmodel.PointViewModel
import com.braravel.base.BaseWalletActivity
import com.braravel.base.ext.dp2Px
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter
import com.skydoves.androidveil.VeiledProvider

class PointActivity : BaseWalletActivity<PointViewModel, ActivityPointBinding>() {

    /**
     * Built in initView; onRecordsChanged uses it, so record results must not be delivered before
     * initView has run.
     */
    private lateinit var recordAdapter: DzMultiAdapter<PointRecord>

    override fun initData() {
        // Placeholder rows stay until the first record page arrives and onRecordsChanged calls
        // unVeil.
        viewBind.rvPointRecords.veil()
        viewModel.getDevicePoint()
        viewModel.getPointRecords()
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBind.ivBack.setOnClickListener(PointClickHandler(this, 0))

        viewBind.refresh.apply {
            // Pull-to-refresh is off; the only gesture is loading more at the bottom.
            setEnableRefresh(false)
            setEnableLoadMore(true)
            // Lets a short first page still trigger the next request even when it does not fill
            // the screen.
            setEnableLoadMoreWhenContentNotFull(true)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) = Unit

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // With no next page, no request is made, and the footer switches to its
                    // no-more-data state.
                    if (viewModel.hasNextPage) {
                        viewModel.getPointRecords()
                    } else {
                        viewBind.refresh.finishLoadMoreWithNoMoreData()
                    }
                }
            })
        }

        // A veil provider and the record provider share the adapter; 20 placeholder rows are shown
        // while veiled. The list starts empty, and the common empty layout appears whenever it has
        // no items.
        recordAdapter = DzAdapter.with(viewBind.rvPointRecords)
            .addProvider(object : VeiledProvider<ItemPointHistoryBinding>() {})
            .addProvider(PointHistoryItemProvider())
            .setVeilCount(20)
            .setVeilLayout(R.layout.item_transaction_veil)
            .adapter(arrayListOf<PointRecord>())
            .apply {
                setEmptyView(CommonRes.R.layout.layout_common_empty)
            }

        viewBind.rvPointRecords.getRecyclerView().addItemDecoration(ItemDecoration(0, 0, dp2Px(8), 0))
        viewBind.ivQa.setOnClickListener(PointClickHandler(this, 1))
    }

    override fun subscribeUI() {
        viewModel.totalPointLiveData.observe(this, PointCallback(this, 0)::invoke)
        viewModel.pointRecordsLiveData.observe(this, PointCallback(this, 1)::invoke)
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: PointActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun onQaClick(activity: PointActivity, view: View) {
            PointRulesDialog.show(activity.supportFragmentManager)
        }

        @JvmStatic
        fun onPointChanged(activity: PointActivity, point: Int?) {
            activity.viewBind.tvPointValue.text = point.toString()
        }

        @JvmStatic
        fun onRecordsChanged(activity: PointActivity, records: List<PointRecord>) {
            // Pages are appended, not replaced, so the list grows with each load. The last page
            // disables load-more, and any other page re-enables it.
            activity.viewBind.rvPointRecords.unVeil()
            activity.viewBind.refresh.finishLoadMore()
            activity.recordAdapter.addData(records)
            if (!activity.viewModel.hasNextPage) {
                activity.viewBind.refresh.finishLoadMoreWithNoMoreData()
                activity.viewBind.refresh.setEnableLoadMore(false)
            } else {
                activity.viewBind.refresh.setEnableLoadMore(true)
            }
        }

        fun start(context: Context) {
            context.startActivity(Intent(context, PointActivity::class.java))
        }
    }
}
