/*
 * One callback object serves two roles, and the role is fixed by which interface method gets
 * called. As a navigation listener, source and handler are the NavController and NavigationView.
 * As an activity-result callback, they are the error and success functions, and mode selects list
 * or single-Uri handling. The constructor arguments are typed Any and cast only when a method
 * runs, so passing the wrong kind fails at callback time, not at construction.
 */
package com.braravel.utils

import android.net.Uri
import android.view.MenuItem

import androidx.activity.result.ActivityResultCallback
import androidx.customview.widget.Openable
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

import com.dz.database.SwitchFunctionAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView

/**
 * 导航结果监听器
 * 处理导航菜单选择和图片选择结果的统一回调
 *
 * @param source 导航控制器，或图片选择失败回调
 * @param flag 导航时的 saveState 参数，或为 true 时不压缩图片
 * @param handler 导航视图，或图片选择成功回调
 * @param mode 图片结果类型：0 为多图，其余为单图
 */
class ResultNavListener(
    private val source: Any,
    private val flag: Boolean,
    private val handler: Any,
    private val mode: Int,
) : ActivityResultCallback<Any?>, NavigationView.OnNavigationItemSelectedListener {
    // 处理菜单项选择逻辑
    override fun onNavigationItemSelected(it: MenuItem): Boolean {
        val navController = source as NavController?
        val navigationView = handler as NavigationView
        // NavigationUI navigates to the destination whose id matches the menu item, with flag used
        // as saveState, and returns false when nothing matches; a null source fails at the !!
        // here.
        val handled = NavigationUI.onNavDestinationSelected(it, navController!!, flag)

        // The surrounding container is dismissed only after a successful navigation, so an
        // unmatched item leaves the drawer or sheet open.
        if (handled) {
            val parent = navigationView.parent
            // A DrawerLayout implements Openable, so a drawer parent is closed directly.
            if (parent is Openable) {
                parent.close()     // 关闭抽屉
            } else {
                // Otherwise the enclosing bottom sheet, if any, is hidden; without one, the safe
                // call does nothing.
                NavigationUI.findBottomSheetBehavior(navigationView)?.setState(BottomSheetBehavior.STATE_HIDDEN)
            }
        }
        // NavigationView marks the item as selected only when this returns true.
        return handled
    }

    // 处理Activity结果回调逻辑
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        // These casts are unchecked, so a wrong function type only surfaces when one of them is
        // invoked.
        val error = source as (Throwable) -> Unit
        val success = handler as (Any?) -> Unit

        // 根据任务类型处理不同的结果类型
        when (mode) {
            // Mode 0 expects a List<Uri>; every other mode expects a single Uri.
            0 -> {
                val list = result as List<Uri>?
                if (list != null) {
                    // 处理多图选择结果
                    if (flag)
                        // When flag is true, the original Uris are passed through with no
                        // compression.
                        success(list)// 不需要压缩，直接返回原始URI列表
                    else
                        ImagePickerUtil.compressImage(list, SwitchFunctionAdapter(3, success))// 需要压缩，调用压缩工具并回调

                } else {
                    // 处理图片选择失败情况
                    error(Exception("Image selection failed"))
                }
            }

            else -> {
                val uri = result as Uri?
                if (uri != null) {
                    if (flag)
                        success(uri)
                    else
                        ImagePickerUtil.compressImage(uri, SwitchFunctionAdapter(2, success))
                } else {
                    // A null result, for example when the picker returns nothing, is reported
                    // through error rather than success.
                    error(Exception("Image selection failed"))
                }

            }
        }
    }
}
