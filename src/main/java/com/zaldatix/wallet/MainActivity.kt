/*
 * Hosts the app's main screens in a ViewPager2 tied to a TabLayout whose tabs come from the tabs
 * array of icon and label resources. Swiping is turned off, so pages change only through tab taps
 * or a tab_index extra handled in onNewIntent. The selected tab's label is painted with a vertical
 * gradient and its icon marked selected, while unselected labels go back to a flat color. On start
 * it asks the view model for an upgrade check and shows UpgradeDialog when the result calls for
 * it, and back must be pressed twice within two seconds to leave.
 */
package com.zaldatix.wallet

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zaldatix.business.setting.api.model.VersionDetail
import com.zaldatix.business.setting.ui.UpgradeDialog
import com.zaldatix.wallet.databinding.ActivityMainBinding
import com.zaldatix.wallet.databinding.TabItemBinding
import com.dz.data.DataCenter
import com.dz.data.mmkv.MMKVUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.braravel.base.BaseWalletActivity
import com.braravel.basearouter.ModulesProviderManager

class MainActivity : BaseWalletActivity<MainViewModel, ActivityMainBinding>() {


    private var lastBackPressTime: Long = 0

    /**
     * Array order sets tab positions, which createFragment must mirror, and its size fixes both
     * the tab and the page count.
     */
    private val tabs = arrayOf(
        R.drawable.svg_home_selector to R.string.home,
        R.drawable.svg_card_selector to R.string.card,
        R.drawable.svg_swap_selector to R.string.swap,
        R.drawable.svg_defi_selector to R.string.defi,
        R.drawable.svg_discover_selector to R.string.discover
    )


    private val vpAdapter by lazy { MainVpAdapter(this) }


    override fun isNeedBar(): Boolean = false


    override fun initData() {
        DataCenter.database().testDao().allObserver().observer("TEST", this) { handleList(it) }

        viewModel.checkUpgrade()


    }


    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        setupViewPager()
        setupTabLayout()
        setLightImmersionBar()
    }

    override fun subscribeUI() {
        viewModel.upgradeVersionLiveData.observe(this, ::showUpgradeDialog)
    }

    private fun showUpgradeDialog(detail: VersionDetail?) {
        detail ?: return
        val upgradeVersionInfo = viewModel.upgradeVersionLiveData.value ?: return
        // Forced upgrades are shown every time; optional ones are skipped when
        // key_last_new_version already holds this exact version.
        if (upgradeVersionInfo.forced) {
            UpgradeDialog.show(supportFragmentManager, upgradeVersionInfo)
        } else {
            if (MMKVUtil.getString("key_last_new_version") != upgradeVersionInfo.version) {
                UpgradeDialog.show(supportFragmentManager, upgradeVersionInfo)
            }
        }
    }


    override fun onBackPressed() {
        // The first press only records the time, and a second within 2000 ms exits through super.
        // Example: presses at 10000 and 11500 exit because 12000 > 11500, while a second press at
        // 12500 just restarts the window.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed()
        } else {
            lastBackPressTime = System.currentTimeMillis()
        }
    }

    inner class MainVpAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount() = tabs.size
        override fun createFragment(position: Int): Fragment {
             // Position 1 has no case of its own and falls to else, so it shows the wallet
             // fragment, as position 0 does.
             return when (position) {
                 0 -> ModulesProviderManager.walletProvider.getWalletFragment()
                2 -> ModulesProviderManager.exchangeProvider.getExchangeFragment()
                 3 -> ModulesProviderManager.deFiProvider.getDeFiFragment()
                 4->ModulesProviderManager.discoverProvider.getDiscoverFragment()
                else -> ModulesProviderManager.walletProvider.getWalletFragment()
            }
    }
    }

    // 应用渐变到文本的函数
    private fun applyTextGradient(textView: TextView) {
        // 获取TextView尺寸(需要等待布局完成)
        val width = textView.width.toFloat()
        val height = textView.height.toFloat()

        // 如果尺寸为0可能还未测量，延迟执行
        if (width == 0f || height == 0f) {
            // Before layout the size is 0, so the call is reposted to the UI thread and keeps
            // retrying until the view has a nonzero size.
            textView.post {
                applyTextGradient(textView)
            }
            return
        }

        // The gradient runs from main_color at the top to main_color_1 at the bottom over the
        // view's height; CLAMP keeps the end colors past those bounds.
        val gradient = LinearGradient(
            0f, 0f, 0f, height, // 从上到下的渐变
            intArrayOf(
                getColor(R.color.main_color),
                getColor(R.color.main_color_1)
            ),
            floatArrayOf(0f, 1f), // 渐变颜色分布
            Shader.TileMode.CLAMP
        )

        // A paint shader overrides the text color until it is cleared, which onTabUnselected does.
        textView.paint.shader = gradient
        textView.invalidate() // 重绘
    }

    private fun setupViewPager(){

        // Swiping is disabled so pages move only through tabs or onNewIntent.
        viewBind.vp.isUserInputEnabled = false
        viewBind.vp.adapter = vpAdapter
        // The limit equals the tab count, keeping every page's fragment alive off screen so
        // switching tabs does not recreate them.
        viewBind.vp.offscreenPageLimit = tabs.size
    }

    private fun setupTabLayout(){
        val tabLayout = viewBind.tabLayout
        val viewPager = viewBind.vp
        // 禁用ViewPager2恢复状态
        viewPager.isSaveEnabled = false

        // The mediator calls this for each position to build the custom tab view; the tabText and
        // tabIcon ids looked up later come from this layout.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            val binding = TabItemBinding.inflate(LayoutInflater.from(this))
            binding.tabText.text = getString(tabs[position].second)
            binding.tabIcon.setImageResource(tabs[position].first)
            tab.customView = binding.root
        }.attach()

        // 设置初始状态
        tabLayout.post {
            // The selection listener is added after attach, so the tab selected at startup never
            // reaches onTabSelected and is styled here instead, once layout has run.
            updateTabTextColors(tabLayout,this)
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // 对文字使用渐变
                tab.customView?.findViewById<TextView>(R.id.tabText)?.let {
                    applyTextGradient(it)
                }

                // 选中图标逻辑
                tab.customView?.let { customView ->
                    val icon = customView.findViewById<ImageView>(R.id.tabIcon)
                    // Selecting the icon switches its selector drawable to the selected state.
                    icon?.isSelected = true
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // 恢复非选中状态
                tab.customView?.findViewById<TextView>(R.id.tabText)?.apply {
                    // The shader is cleared as well as the color set; while a shader remains on
                    // the paint, the gradient would keep showing over text_4.
                    setTextColor(ContextCompat.getColor(this@MainActivity, R.color.text_4))
                    paint.shader = null // 清除渐变
                    invalidate() // 重绘
                }

                // 未选中图标逻辑
                tab.customView?.let { customView ->
                    val icon = customView.findViewById<ImageView>(R.id.tabIcon)
                    icon?.isSelected = false
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // 可选：重新选中时的处理
            }
        })
    }

    /**
     * Gives the selected tab the gradient and every other tab text_4; tabs lacking a custom view
     * or a tabText view are skipped.
     */
    private fun updateTabTextColors(tabLayout: TabLayout, mainActivity: MainActivity) {
        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tab = tabLayout.getTabAt(i)
            val view = tab?.customView?.findViewById<TextView>(R.id.tabText)
            if (tab != null) {
                if (view != null) {
                    if (i == tabLayout.selectedTabPosition) {
                        // 应用渐变
                        applyTabTextGradient(mainActivity, view)
                    } else {
                        // 应用普通颜色
                        view.setTextColor(ContextCompat.getColor(mainActivity, R.color.text_4))
                    }
                }
            }
        }
    }

    private fun applyTabTextGradient(mainActivity: MainActivity, view: TextView) {
        mainActivity.applyTextGradient(view)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The extra defaults to 0 when absent. Changing currentItem also moves the tab selection
        // through the mediator, which fires the listener that restyles the tabs.
        val tabIndex = intent.getIntExtra("tab_index", 0)
        // 设置 ViewPager 的当前项
        viewBind.vp.currentItem = tabIndex
    }

    companion object {
        /** The test table's rows; Main only keeps the table observed and does nothing with them. */
        @JvmStatic
        fun handleList(list: List<*>) {}
    }

}
