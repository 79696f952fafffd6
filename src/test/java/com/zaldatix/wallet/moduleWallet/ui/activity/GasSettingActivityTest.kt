/*
 * Hosts GasSettingActivity on a ComponentActivity that registered for a result, so the screen's
 * reply travels back through the Activity Result API. The test enters bad values, checks each
 * field's error text and that confirm is disabled, then corrects the values and reads the
 * GasFeeData parcel from the returned intent. Robolectric does not deliver the result by itself:
 * receiveResult passes the finished screen's code and intent to the host, whose registry then
 * calls the callback.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.dz.data.common_model.GasFeeData
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.tap
import com.zaldatix.wallet.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GasSettingActivityTest {

    /**
     * Started for a result, the gas screen checks each field (a gas limit under 21000, a
     * nonce that is not an integer, more than two decimals of gwei) and returns the entered
     * GasFeeData once all three pass.
     */
    @Test
    fun checksInputsAndReturnsGasFeeData() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var returned: GasFeeData? = null
        // The callback keeps the parcel stored under the key the gas screen replies with; returned
        // stays null if the result has no intent.
        val launcher = host.activityResultRegistry.register("gas", ActivityResultContracts.StartActivityForResult()) {
            returned = it.data?.getParcelableExtra("GAS_SETTING_RESULT_DATA_KEY")
        }
        GasSettingActivity.startGasSettingForResult(host, launcher)
        // The queued request holds the intent that starts the gas screen and is reused for
        // receiveResult below.
        val request = shadowOf(host).nextStartedActivityForResult
        val gas = Robolectric.buildActivity(GasSettingActivity::class.java, request.intent).setup().get()
        val confirm = gas.findViewById<TextView>(R.id.tvConfirm)
        fun field(id: Int, text: String) = gas.findViewById<EditText>(id).setText(text)
        fun error(id: Int) = gas.findViewById<TextView>(id).text.toString()

        // typed one character at a time: the third decimal is refused
        gas.findViewById<EditText>(R.id.etGwei).apply { setText("1.25"); append("5") }
        field(R.id.etGasCount, "20000")
        field(R.id.etNonce, "x1")
        // The error texts appear after the fields change, so the test waits for the nonce error
        // before it reads any of them.
        waitUntil("the field checks") { error(R.id.tvNonceError).isNotEmpty() }
        assertEquals("1.25", gas.findViewById<EditText>(R.id.etGwei).text.toString())
        // 20000 is below the 21000 minimum, so the gas limit shows its hint.
        assertEquals(gas.getString(CommonRes.R.string.input_gas_min_count_hint), error(R.id.tvGasCountError))
        assertEquals(gas.getString(CommonRes.R.string.input_integer_hint), error(R.id.tvNonceError))
        // One failing field is enough to keep confirm disabled.
        assertFalse(confirm.isEnabled)

        field(R.id.etGasCount, "21000")
        field(R.id.etNonce, "7")
        waitUntil("confirm") { confirm.isEnabled }
        confirm.tap()
        val result = shadowOf(gas)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(host).receiveResult(request.intent, result.resultCode, result.resultIntent)
        // The parcel holds the gwei as a float, then the gas limit and the nonce: 1.25, 21000 and
        // 7.
        assertEquals(GasFeeData(1.25f, 21000, 7), returned)
    }
}
