/*
 * Turns the payment initiation response into a launch of SabpaisaPaymentActivity. On a true status
 * it reads the transaction id and gateway settings from the data object, logs some of them, and
 * forwards them as intent extras along with the payer details and amount. Otherwise it shows the
 * server's message. The payment result comes back to AddPointsActivity under
 * SABPAISA_REQUEST_CODE.
 */
package com.pritania.tips.activities

import android.content.Intent
import android.util.Log
import android.widget.Toast
import org.json.JSONObject

private const val TAG = "AddPointsActivity"

/**
 * Validates the payment initiation response and launches the Sabpaisa payment activity.
 */
internal class SabpaisaPaymentLaunchHandler(
    private val resultJson: JSONObject,
    private val activity: AddPointsActivity,
    private val userName: String,
    private val userEmail: String,
    private val userMobile: String,
    private val amount: String
) {
    operator fun invoke() {
        if (resultJson.getBoolean("status")) {
            val data = resultJson.getJSONObject("data")
            // Each getString here throws JSONException if its key is missing, so no intent is
            // launched unless all seven fields are present.
            val clientTxnId = data.getString("client_txn_id")
            val clientCode = data.getString("client_code")
            val username = data.getString("username")
            val password = data.getString("password")
            val authKey = data.getString("auth_key")
            val authIV = data.getString("auth_iv")
            val env = data.getString("env")

            // Log the received configuration for debugging
            Log.d(TAG, "=== SABPAISA CREDENTIALS RECEIVED ===")
            Log.d(TAG, "Client Code: $clientCode")
            Log.d(TAG, "Username: $username")
            // Only the lengths of the key and IV are logged, not their values, and the password is
            // not logged.
            Log.d(TAG, "Auth Key Length: ${authKey.length} bytes")
            Log.d(TAG, "Auth IV Length: ${authIV.length} bytes")
            Log.d(TAG, "Environment: $env")
            Log.d(TAG, "=======================================")

            val intent = Intent(activity,
                SabpaisaPaymentActivity::class.java)
            intent.putExtra("payer_name", userName)
            intent.putExtra("payer_email", userEmail)
            intent.putExtra("payer_mobile", userMobile)
            intent.putExtra("client_txn_id", clientTxnId)
            // The amount is passed through exactly as the caller supplied it.
            intent.putExtra("amount", amount)

            // Pass backend-provided credentials
            intent.putExtra("client_code", clientCode)
            intent.putExtra("username", username)
            intent.putExtra("password", password)
            intent.putExtra("auth_key", authKey)
            intent.putExtra("auth_iv", authIV)
            intent.putExtra("env", env)

            // The payment result returns to the activity's onActivityResult with
            // SABPAISA_REQUEST_CODE.
            activity.startActivityForResult(intent, AddPointsActivity.SABPAISA_REQUEST_CODE)
        } else {
            // On a false status only message is read, so data need not be present.
            val msg = resultJson.getString("message")
            Toast.makeText(activity.applicationContext, msg, Toast.LENGTH_LONG).show()
        }
    }
}
