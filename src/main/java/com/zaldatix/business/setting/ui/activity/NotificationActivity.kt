/*
 * Shows the paged notification history in a pull-to-refresh list and keeps each item's read flag
 * in step with the view model. Refresh resets currentPage to 1 and load-more increments it; the
 * notifications observer then reads that page number to decide whether to replace or append the
 * list. Item taps and the read-all dialog ask the view model to mark notifications read, and its
 * readEvent and allReadEvent update the local models and redraw rows. The list starts veiled in
 * initData and is unveiled when the first page arrives.
 */
package com.zaldatix.business.setting.ui.activity

import CommonRes.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zaldatix.business.setting.adapter.NotificationItemProvider
import com.zaldatix.business.setting.model.NotificationModel
import com.zaldatix.business.setting.ui.AllReadAttentionDialog
import com.zaldatix.business.setting.vm.NotificationViewModel
import com.zaldatix.wallet.moduleSetting.databinding.ActivityNotificationBinding
import com.zaldatix.wallet.moduleWallet.ui.ItemDecoration
import com.braravel.base.BaseWalletActivity
import com.braravel.base.CommonWebViewActivity
import com.braravel.base.ext.dp2Px
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter
import com.skydoves.androidveil.VeiledProvider
import com.zaldatix.wallet.moduleSetting.databinding.ItemNotificationBinding

class NotificationActivity : BaseWalletActivity<NotificationViewModel, ActivityNotificationBinding>() {
    
    /**
     * Set in initView and read by the observers in subscribeUI, so it must be assigned before the
     * first notifications value is delivered.
     */
    private lateinit var adapter: DzMultiAdapter<NotificationModel>

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, NotificationActivity::class.java))
        }
    }





    override fun initView(savedInstanceState: Bundle?) {
        viewBind.ivBack.setOnClickListener {
            finish()
        }
        
        viewBind.ivReadAll.setOnClickListener {
            AllReadAttentionDialog.show(supportFragmentManager)
        }
        
        viewBind.refresh.setEnableRefresh(true)
        viewBind.refresh.setEnableLoadMore(true)
        // Lets load-more fire even when the first page does not fill the screen.
        viewBind.refresh.setEnableLoadMoreWhenContentNotFull(true)
        viewBind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.currentPage = 1
                viewModel.getNotificationHistory()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // When hasNextPage is false the page counter is not advanced, and the footer shows
                // that there is no more data.
                if (viewModel.hasNextPage) {
                    viewModel.currentPage++
                    viewModel.getNotificationHistory()
                } else {
                    viewBind.refresh.finishLoadMoreWithNoMoreData()
                }
            }
        })
       
        // Ten placeholder rows using item_notification_veil are shown until unVeil is called; the
        // adapter starts with an empty list.
        adapter = DzAdapter.with(viewBind.rvNotifications)
            .addProvider(object : VeiledProvider<ItemNotificationBinding>() {})
            .addProvider(NotificationItemProvider())
            .setVeilLayout(com.zaldatix.wallet.moduleSetting.R.layout.item_notification_veil)
            .setVeilCount(10)
            .adapter<NotificationModel>(arrayListOf())
        adapter.setEmptyView(CommonRes.R.layout.layout_common_empty)
        
        adapter.setOnItemClickListener { _, _, position ->
            viewModel.readNotification(adapter.data[position].notify.notifyId ?: -1)
            CommonWebViewActivity.start(
                this, adapter.data[position].notify.payload?.scanDetailUrl ?: "", getString(CommonRes.R.string.notification_title))
        }
        
        viewBind.rvNotifications.getRecyclerView().addItemDecoration(ItemDecoration(0, 0, dp2Px(8), 0))
    }

    override fun subscribeUI() {
        viewModel.notifications.observe(this) {
            viewBind.rvNotifications.unVeil()
            // currentPage decides between replacing and appending. Page 1 replaces the whole list,
            // e.g. after a refresh, while page 3 appends to what pages 1 and 2 loaded.
            if (viewModel.currentPage == 1) {
                viewBind.refresh.finishRefresh()
                adapter.setList(it)
            } else {
                viewBind.refresh.finishLoadMore()
                adapter.addData(it)
            }
            // Load-more is switched off once the last page has arrived, and switched back on when
            // a page reports that more exist, such as after a refresh.
            if (!viewModel.hasNextPage) {
                viewBind.refresh.finishLoadMoreWithNoMoreData()
                viewBind.refresh.setEnableLoadMore(false)
            } else {
                viewBind.refresh.setEnableLoadMore(true)
            }
        }
        
        // Only a true value from the read-all confirmation triggers the bulk read call.
        viewModel.allReadAction.observe(this) { confirmed ->
            if (confirmed) {
                viewModel.readNotification()
            }
        }

        viewModel.readEvent.observe(this) { id ->
            if (id == -1L) {
                return@observe
            }
            // Matches by notifyId rather than by position, so the row is found wherever it now
            // sits in the list.
            val index = adapter.data.indexOfFirst { it.notify.notifyId == id }
            if (index != -1) {
                markNotificationRead(adapter.data[index])
            }
        }

        viewModel.allReadEvent.observe(this) {
            // Updates every loaded item in place.
            markAllAsRead()
        }
    }

    override fun initData() {
        viewBind.rvNotifications.veil()
        viewModel.getNotificationHistory()
    }

    private fun markAllAsRead() {
        adapter.data.forEach { it.read = true }
        // A full redraw is used because every row's read flag may have changed.
        adapter.notifyDataSetChanged()
    }
    
    private fun markNotificationRead(notification: NotificationModel) {
        val index = adapter.data.indexOf(notification)
        adapter.data[index]?.let {
            it.read = true
            // Redraws only the one row whose flag changed.
            adapter.notifyItemChanged(index)
        }
    }
    
    private fun removeReadNotifications() {
        val readNotifications = adapter.data.filter { it.read }
        adapter.data.removeAll(readNotifications)
        adapter.notifyDataSetChanged()
    }
}
