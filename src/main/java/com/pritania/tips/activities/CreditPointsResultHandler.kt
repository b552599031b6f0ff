/*
 * Shows the server's message from a credit response. On success, it stores the returned balance
 * and closes the activity.
 */
package com.pritania.tips.activities

import android.content.SharedPreferences
import android.widget.Toast
import org.json.JSONObject

/**
 * Handles the result of the credit deposit request.
 */
internal class CreditPointsResultHandler(
    private val activity: AddPointsActivity,
    private val resultJson: JSONObject,
    private val prefs: SharedPreferences
) {
    operator fun invoke() {
        // This runs before the status check, so the message appears whether the credit succeeded
        // or failed.
        Toast.makeText(activity.applicationContext, resultJson.getString("message"), Toast.LENGTH_LONG).show()

        if (resultJson.getBoolean("status")) {
            val newBalance = resultJson.getJSONObject("data").getString("new_balance")
            prefs.edit().putString("userBalance", newBalance).apply()
            activity.finish()
        }
    }
}
