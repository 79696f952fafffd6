/*
 * Sends an IME editor action either to a LimitEditView's optional action callback or to a static
 * search handler on DiscoverSearchActivity, as kind selects. The first branch returns false,
 * leaving the action unconsumed so the system still applies its default behaviour.
 */
package app.listener

import android.view.KeyEvent
import android.widget.TextView
import com.zaldatix.business.discover.ui.activity.DiscoverSearchActivity
import com.dz.widget.LimitEditView

/**
 * Editor action listener that forwards the action to [callback] as chosen by [kind].
 */
class EditorActionListener(
    val callback: KeyEvent.Callback,
    val kind: Int,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                val parent = callback as LimitEditView
                parent.actionListener?.invoke(v, actionId, event)
                return false
            }
            else -> {
                val activity = callback as DiscoverSearchActivity
                // The handler's Boolean result decides whether the action counts as handled.
                return DiscoverSearchActivity.onSearchAction(activity, v, actionId, event)
            }
        }
    }
}
