/*
 * Connects a BottomNavigationView either to a NavController or to a plain click callback, and
 * manages the badge on each menu item. One of the two init overloads must run first. Each stores
 * the view, sets the initialized flag and creates a hidden, styled badge for every menu item.
 * Every badge method checks that flag and then fetches or creates the item's badge, and inc and
 * dec work from the badge's current number.
 */
package com.braravel.manager

import android.graphics.Color
import android.view.Gravity
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView

class NavigationManager {

    private var initialized = false
    private var navView: BottomNavigationView? = null

    private fun ensureInitialized() {
        if (!initialized) throw Exception("NavigationManager must run init first!!!")
    }

    fun init(
        activity: AppCompatActivity,
        navView: BottomNavigationView,
        contentViewId: Int,
        menuItemIds: Set<Int>,
        //红点部分
        maxLength: Int? = null,
        bgColor: Int? = null,
        textColor: Int? = null,
        gravity: Int? = null,
        xOffset: Int? = null,
        yOffset: Int? = null,
        onItemClick: ((item: MenuItem) -> Unit)? = null,
    ) {
        initialized = true
        this.navView = navView

        // The ids in menuItemIds become top-level destinations, so the action bar shows no up
        // arrow on them, and a failed navigate-up falls back to false.
        val navController = activity.findNavController(contentViewId)
        // 设置 ActionBar 导航
        activity.setupActionBarWithNavController(navController,
            AppBarConfiguration.Builder(menuItemIds)
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build())
        // 设置底部导航
        navView.setupWithNavController(navController)
        // 初始化底部导航栏的所有图标的红点
        navView.menu.children.forEach {
            // Badges start hidden because visible is passed as null, and any null style value
            // takes the default from initItemRedPoint.
            initItemRedPoint(it.itemId, null, maxLength, bgColor, textColor, gravity,
                xOffset, yOffset)
        }
        // 添加底部导航的监听事件
        navView.setOnNavigationItemSelectedListener {
            // This replaces the listener setupWithNavController installed, so with onItemClick tabs
            // navigate only if it does so; without a callback the item goes to the NavController.
            if (onItemClick == null) return@setOnNavigationItemSelectedListener NavigationUI.onNavDestinationSelected(it, navController)
            onItemClick(it)
            true
        }
    }

    fun init(
        navView: BottomNavigationView,
        //红点部分
        maxLength: Int? = null,
        bgColor: Int? = null,
        textColor: Int? = null,
        gravity: Int? = null,
        xOffset: Int? = null,
        yOffset: Int? = null,
        onItemClick: ((item: MenuItem) -> Unit)? = null,
    ) {
        initialized = true
        this.navView = navView
        // 初始化底部导航栏的所有图标的红点
        navView.menu.children.forEach {
            initItemRedPoint(it.itemId, null, maxLength, bgColor, textColor, gravity,
                xOffset, yOffset)
        }
        // 添加底部导航的监听事件
        navView.setOnItemSelectedListener {
            // Returning true lets the tapped item show as selected whether or not a callback is
            // given, since this overload does no navigation.
            if (onItemClick == null) return@setOnItemSelectedListener true
            onItemClick(it)
            true
        }

    }

    //释放导航栏引用
    fun release() {
        // The initialized flag stays set, so badge calls after this throw a NullPointerException
        // at navView!! rather than the init message.
        navView = null
    }

    fun initItemRedPoint(
        menuItemId: Int,
        visible: Boolean? = null,
        maxLength: Int? = null,
        bgColor: Int? = null,
        textColor: Int? = null,
        gravity: Int? = null,
        xOffset: Int? = null,
        yOffset: Int? = null,
    ) {
        ensureInitialized()
        navView!!.getOrCreateBadge(menuItemId).apply {
            isVisible = visible ?: false
            // With three characters allowed, counts above 99 show as 99+.
            maxCharacterCount = maxLength ?: 3 //红点最大显示字符
            backgroundColor = bgColor ?: Color.RED //背景色
            badgeTextColor = textColor ?: Color.WHITE //文字色
            badgeGravity = gravity ?: (BadgeDrawable.TOP_END or Gravity.END) //方向(默认右上角)
            // Offsets change only when given, so a null keeps the badge's current offset.
            xOffset?.let { horizontalOffset = xOffset } //水平偏移
            yOffset?.let { verticalOffset = yOffset } //垂直偏移
        }
    }

    //设置徽章数字（为 null 时仅显示红点）
    fun setRedPoint(
        menuItemId: Int, number: Int? = null,
    ) {
        ensureInitialized()
        navView!!.getOrCreateBadge(menuItemId).apply {
            // A zero or negative number is stored but hides the badge, and null shows a plain dot
            // with no number.
            if (number != null) {
                isVisible = number > 0
                setNumber(number)
            } else {
                isVisible = true
                clearNumber()
            }
        }
    }

    //增加数字显示
    fun incRedPoint(
        menuItemId: Int, number: Int,
    ) {
        ensureInitialized()
        navView!!.getOrCreateBadge(menuItemId).apply {
            // The amount is added to the stored count and the badge is always shown, for example 3
            // plus 2 shows 5.
            setNumber(this.number + number)
            isVisible = true
        }
    }

    //减少数字显示
    fun decRedPoint(
        menuItemId: Int, number: Int,
    ) {
        ensureInitialized()
        navView!!.getOrCreateBadge(menuItemId).apply {
            // 0.coerceAtLeast(number) is max(0, number), so a negative amount subtracts nothing.
            // For example, 5 minus 2 leaves 3 shown, and 5 minus 5 leaves 0 and hides the badge.
            setNumber(this.number - 0.coerceAtLeast(number))
            isVisible = this.number > 0
        }
    }

    //隐藏红点
    fun clearRedPoint(
        menuItemId: Int, visible: Boolean? = null,
    ) {
        ensureInitialized()
        navView!!.getOrCreateBadge(menuItemId).apply {
            setNumber(0)
            // The count is reset to 0, and the badge stays visible only when visible is true.
            isVisible = visible ?: false
        }
    }

}
