/*
 * Tests the notification centre reached from the bell on the settings page. The stub server pushes
 * notices addressed to this device's ID. The settings page shows an unread badge, the list
 * activity loads pages of rows, and reading one or all rows clears the badge once the host
 * resumes. Because the server keeps every notice sent in this class, a shared counter records how
 * many exist, so the paging test can know the full total.
 */
package com.zaldatix.business.setting.ui.activity

import android.view.View
import com.blankj.utilcode.util.DeviceUtils
import com.braravel.base.CommonWebViewActivity
import com.elronor.wgadapter.adapter.DzMultiAdapter
import com.zaldatix.business.setting.Backend
import com.zaldatix.business.setting.model.NotificationModel
import com.zaldatix.business.setting.openNext
import com.zaldatix.business.setting.settingFragment
import com.zaldatix.business.setting.shownDialog
import com.zaldatix.business.setting.ui.AllReadAttentionDialog
import com.zaldatix.wallet.pullUp
import com.zaldatix.wallet.waitUntil
import com.zaldatix.wallet.moduleSetting.databinding.ItemNotificationBinding
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The notification centre from the settings page's bell: a notice the server pushes raises
 * the unread badge, the list pages, one or all are read, and the badge drops.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {

    companion object {
        /**
         * The backend lives for the whole class, so notices from one test are still on the server
         * in the next.
         */
        @BeforeClass @JvmStatic fun startBackend() = Backend.start()
        @AfterClass @JvmStatic fun stopBackend() = Backend.stop()

        /** Notices sent to this device in this class, all kept by the server. */
        private var sent = 0

        /**
         * Notices are addressed by DeviceUtils' unique device ID so they reach this app. detailUrl
         * fills scanDetailUrl, which is the page a row opens.
         */
        private fun notify(content: String, detailUrl: String = "") {
            Backend.post("/stub/notify", """{"deviceNo":"${DeviceUtils.getUniqueDeviceId()}","content":"$content",
                "payload":{"scanDetailUrl":"$detailUrl"}}""")
            // Counts every notice sent in the class, which is the size the fully paged list must
            // reach.
            sent++
        }
    }

    /**
     * The adapter is cast to the model type without a check, so the rows can be read as
     * NotificationModel.
     */
    @Suppress("UNCHECKED_CAST")
    private val NotificationActivity.rows get() = viewBind.rvNotifications.getRecyclerView().adapter as DzMultiAdapter<NotificationModel>

    @Test
    fun pushedNoticeRaisesTheBadgeAndIsReadFromTheList() {
        // host is the activity controller holding the settings page, so the test can pause and
        // resume that page.
        val (host, page) = settingFragment()
        // Waits for the first unread check to answer, so that GONE is the answer and not just the
        // initial state.
        waitUntil("unread check") { page.viewModel.hasUnReadNotifyEvent.value != null }
        assertEquals(View.GONE, page.viewBind.svNotifyNew.visibility)
        notify("Maintenance at 02:00", "https://cdn-detail.example/notice/maintenance")
        waitUntil("badge from the push") { page.viewBind.svNotifyNew.visibility == View.VISIBLE }

        page.viewBind.svNotify.performClick()
        val list = host.get().openNext(NotificationActivity::class.java)
        // The list is read through the adapter's data, and the wait lasts until the pushed notice
        // appears.
        waitUntil("list") { list.rows.data.any { it.notify.content == "Maintenance at 02:00" } }
        val rv = list.viewBind.rvNotifications.getRecyclerView()
        // The first child is the newest notice, as the paging test's "Notice 24" first row shows.
        val row = rv.getChildAt(0)
        // A visible svRead marks the row as unread.
        assertEquals(View.VISIBLE, ItemNotificationBinding.bind(row).svRead.visibility)
        row.performClick()
        val detail = list.openNext(CommonWebViewActivity::class.java)
        assertEquals("https://cdn-detail.example/notice/maintenance",
            org.robolectric.Shadows.shadowOf(detail.findViewById<android.webkit.WebView>(com.dz.base.R.id.web_view)).lastLoadedUrl)
        // After opening, the row's mark becomes INVISIBLE rather than GONE.
        waitUntil("row read") { ItemNotificationBinding.bind(rv.getChildAt(0)).svRead.visibility == View.INVISIBLE }

        // Pausing and resuming the host makes the settings page check again, and the badge then
        // drops.
        host.pause().resume()
        waitUntil("badge dropped") { page.viewBind.svNotifyNew.visibility == View.GONE }
    }

    @Test
    fun listPagesAndAllAreReadAtOnce() {
        // Sends 25 notices so the list needs more than one page.
        repeat(25) { notify("Notice $it") }
        val (host, page) = settingFragment()
        waitUntil("badge") { page.viewBind.svNotifyNew.visibility == View.VISIBLE }
        page.viewBind.svNotify.performClick()
        val list = host.get().openNext(NotificationActivity::class.java)
        // The first page holds 20 rows, newest first, so "Notice 24" heads it.
        waitUntil("first page") { list.rows.data.size == 20 }
        assertEquals("Notice 24", list.rows.data[0].notify.content)

        // Pulling up loads the next page. The wait compares against sent, not 25, because notices
        // from the other test may still be on the server.
        list.viewBind.refresh.pullUp()
        waitUntil("all pages") { list.rows.data.size == sent }
        list.viewBind.ivReadAll.performClick()
        waitUntil("read-all sheet") { list.shownDialog("AllReadAttentionDialog") != null }
        (list.shownDialog("AllReadAttentionDialog") as AllReadAttentionDialog).binding.tvYes.performClick()
        // Confirming the sheet marks every loaded row as read.
        waitUntil("all read") { list.rows.data.all { it.read } }

        host.pause().resume()
        waitUntil("badge dropped") { page.viewBind.svNotifyNew.visibility == View.GONE }
    }
}
