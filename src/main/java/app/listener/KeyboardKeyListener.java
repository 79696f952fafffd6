/*
 * When the back key is released, hides the shared number keyboard and clears focus from its
 * EditText, then consumes the event. Any other key or key action returns false and is passed on.
 */
package app.listener;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.dz.widget.CustomNumberKeyboardView;

public final class KeyboardKeyListener implements View.OnKeyListener {
    public final CustomNumberKeyboardView keyboard;
    public final EditText editText;

    public KeyboardKeyListener(CustomNumberKeyboardView customNumberKeyboardView, EditText editText) {
        this.keyboard = customNumberKeyboardView;
        this.editText = editText;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        int defaultValue = CustomNumberKeyboardView.defaultValue;
        // Back key released
        if (keyCode != 4 || keyEvent.getAction() != 1) {
            return false;
        }
        CustomNumberKeyboardView customNumberKeyboardView = this.keyboard;
        customNumberKeyboardView.hideKeyboard();
        this.editText.clearFocus();
        // Returning true marks the release as handled, so it goes no further down the key dispatch
        // chain.
        return true;
    }
}
