/*
 * One object implements several unrelated callback interfaces and forwards each callback to the
 * single target passed to its constructor, cast to the type that callback needs. So an instance
 * works only for the callbacks that match its target's real type, and any other callback throws
 * ClassCastException. Fragment results are handled here directly instead of being forwarded.
 */
package com.braravel.base

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView

import io.objectbox.BoxStoreBuilder
import io.objectbox.Factory

import java.io.File

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.tasks.b

class ListenerAdapter(
    private val target: Any
) : ActivityResultCallback<ActivityResult>,
    NavigationBarView.OnItemSelectedListener,
    Factory<Any?>,
    OnCompleteListener<Any?>,
    FragmentResultListener{

    override fun onActivityResult(result: ActivityResult) {
        // The target must be a BaseFragment, and it is handed with the result to
        // BaseFragment.deliverActivityResult.
        BaseFragment.deliverActivityResult(target as BaseFragment, result)
    }

    /**
     * The target must be a NavController. The Boolean from NavigationUI also decides whether the
     * bar shows the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem) =
        NavigationUI.onNavDestinationSelected(item, target as NavController)

    override fun provide(): Any? {
        // The target must be a File, passed to BoxStoreBuilder.a, and its return value is provided
        // unchanged.
        return BoxStoreBuilder.a(target as File)
    }

    /**
     * The target must be a CompletableDeferred, passed with the finished task to b.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as CompletableDeferred<Any?>).b(task)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val activity = target as FragmentActivity
        // Request keys other than "delete_wallet" are ignored.
        when(requestKey){
            "delete_wallet" -> {
                // A missing "request_result" or a cancel leaves the activity unchanged, and only a
                // confirm acts.
                when (result.getString("request_result")) {
                    "request_cancel" -> {}
                    "request_confirm" -> {
                        // open the system biometric enrollment screen
                        val intent = Intent("android.settings.BIOMETRIC_ENROLL")
                        intent.putExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", 15)
                        // The outcome comes back through the activity's onActivityResult with
                        // request code 1001.
                        activity.startActivityForResult(intent, 1001)
                    }
                }
            }
        }

    }
}
