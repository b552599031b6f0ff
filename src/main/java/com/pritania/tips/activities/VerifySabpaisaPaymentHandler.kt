/*
 * Applies the backend's verification of a Sabpaisa payment. The outer status says whether the
 * check itself succeeded, and data.is_success says whether the payment went through.
 */
package com.pritania.tips.activities

import android.content.SharedPreferences
import android.widget.Toast
import org.json.JSONObject

/**
 * Handles the raw JSON response from the verification backend and updates the UI/Balance.
 */
internal class VerifySabpaisaPaymentHandler(
    private val resultJson: JSONObject,
    private val activity: AddPointsActivity,
    private val prefs: SharedPreferences
) {
    operator fun invoke() {
        if (resultJson.getBoolean("status")) {
            val data = resultJson.getJSONObject("data")
            // All three fields are read before branching, so a missing user_balance or message
            // throws even when the payment failed.
            val isSuccess = data.getBoolean("is_success")
            val newBalance = data.getString("user_balance")
            val message = data.getString("message")

            if (isSuccess) {
                Toast.makeText(activity.applicationContext, "Payment Successful! Points added.", Toast.LENGTH_LONG).show()
                prefs.edit().putString("userBalance", newBalance).apply()
                // Finishes only on success, so a pending or failed payment keeps the user on this
                // screen.
                activity.finish()
            } else {
                Toast.makeText(activity.applicationContext, "Payment Status: $message", Toast.LENGTH_LONG).show()
            }
        } else {
            val msg = resultJson.getString("message")
            Toast.makeText(activity.applicationContext, msg, Toast.LENGTH_LONG).show()
        }
    }
}
