/*
 * Ties one EditText to a shared CustomNumberKeyboardView. Gaining focus makes this field the
 * keyboard's target and shows the keyboard. Losing focus hides it only when no field in the group
 * still has focus.
 */
package app.listener;

import android.view.View;
import android.widget.EditText;

import com.dz.widget.CustomNumberKeyboardView;

public final class KeyboardFocusListener implements View.OnFocusChangeListener {
    public final CustomNumberKeyboardView keyboard;
    public final EditText editText;
    public final EditText[] editTexts;

    public KeyboardFocusListener(CustomNumberKeyboardView customNumberKeyboardView, EditText editText, EditText[] editTextArr) {
        this.keyboard = customNumberKeyboardView;
        this.editText = editText;
        this.editTexts = editTextArr;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        CustomNumberKeyboardView customNumberKeyboardView = this.keyboard;
        if (hasFocus) {
            customNumberKeyboardView.focusedEditText = this.editText;
            customNumberKeyboardView.showKeyboard();
            return;
        }
        int defaultValue = CustomNumberKeyboardView.defaultValue;
        boolean anyFocused = false;
        // Checks the whole group, so the keyboard is hidden only if none of these fields reports
        // hasFocus at this moment.
        for (EditText editText : this.editTexts) {
            if (editText.hasFocus()) {
                anyFocused = true;
            }
        }
        if (anyFocused) {
            return;
        }
        customNumberKeyboardView.hideKeyboard();
    }
}
