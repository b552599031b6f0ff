/*
 * Bridges a caller and the SabPaisa gateway: it reads payer and merchant details from the
 * launching Intent and copies them into a SabPaisaPaymentGateway object. It then starts
 * PaymentGatewayActivity for a result. The returned PaymentResponse is turned into plain extras
 * for this activity's own caller, and the activity finishes. The caller gets RESULT_OK only when
 * the gateway returned OK with a non-null response; any other result for this request code becomes
 * RESULT_CANCELED.
 */
package com.pritania.tips.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.sabpaisapaymentgateway.PaymentGatewayActivity
import com.example.sabpaisapaymentgateway.PaymentResponse
import com.example.sabpaisapaymentgateway.SabPaisaPaymentGateway

class SabpaisaPaymentActivity : AppCompatActivity() {

    companion object {
        /**
         * Ties the result in onActivityResult to this launch; results with other codes are ignored
         * and the activity stays open.
         */
        private const val PAYMENT_REQUEST_CODE = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Get payment details from intent
        val payerName = intent.getStringExtra("payer_name") ?: ""
        // Missing extras fall back to empty strings, except the email and env, which get non-empty
        // defaults.
        val payerEmail = intent.getStringExtra("payer_email") ?: "user@example.com"
        val payerMobile = intent.getStringExtra("payer_mobile") ?: ""
        val clientTxnId = intent.getStringExtra("client_txn_id") ?: ""
        val amount = intent.getStringExtra("amount") ?: ""
        val clientCode = intent.getStringExtra("client_code") ?: ""
        val username = intent.getStringExtra("username") ?: ""
        val password = intent.getStringExtra("password") ?: ""
        val authKey = intent.getStringExtra("auth_key") ?: ""
        val authIV = intent.getStringExtra("auth_iv") ?: ""
        val env = intent.getStringExtra("env") ?: "stage"

        // Debug logging
        android.util.Log.d("SabpaisaPayment", "=== INTENT EXTRAS RECEIVED ===")
        // Only the environment is logged here; the credential values are not.
        android.util.Log.d("SabpaisaPayment", "Environment: $env")
        android.util.Log.d("SabpaisaPayment", "===============================")

        // Initiate the payment directly, once: a recreated screen waits for the gateway already open
        if (savedInstanceState == null) initiateSabpaisaPayment(payerName, payerEmail, payerMobile, clientTxnId, amount, clientCode, username, password, authKey, authIV, env)
    }

    private fun initiateSabpaisaPayment(
        payerName: String, payerEmail: String, payerMobile: String,
        clientTxnId: String, amount: String, clientCode: String,
        username: String, password: String, authKey: String, authIV: String, env: String
    ) {
        // Logs just the lengths of the key and IV, which helps spot an empty or truncated value
        // without printing it.
        android.util.Log.d("SabpaisaPayment", "Auth Key: <redacted> (${authKey.length} chars)")
        android.util.Log.d("SabpaisaPayment", "Auth IV: <redacted> (${authIV.length} chars)")

        // A fresh gateway object is filled field by field through setters and then passed whole as
        // an Intent extra.
        val sabPaisaPaymentGateway = SabPaisaPaymentGateway()
        sabPaisaPaymentGateway.setPayerName(payerName)
        sabPaisaPaymentGateway.setPayerEmail(payerEmail)
        sabPaisaPaymentGateway.setPayerMobile(payerMobile)
        sabPaisaPaymentGateway.setClientTxnId(clientTxnId)
        sabPaisaPaymentGateway.setAmount(amount)
        sabPaisaPaymentGateway.setClientCode(clientCode)
        sabPaisaPaymentGateway.setTransUserName(username)
        sabPaisaPaymentGateway.setTransUserPassword(password)
        sabPaisaPaymentGateway.setEnv(env)
        sabPaisaPaymentGateway.setAuthKey(authKey)
        sabPaisaPaymentGateway.setAuthIV(authIV)

        val intent = Intent(this@SabpaisaPaymentActivity, PaymentGatewayActivity::class.java)
        intent.putExtra("sabPaisaPaymentGateway", sabPaisaPaymentGateway)
        // The result arrives in onActivityResult under PAYMENT_REQUEST_CODE.
        startActivityForResult(intent, PAYMENT_REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        if (requestCode == PAYMENT_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                // The gateway's result must carry a PaymentResponse under "paymentResponse"; a
                // missing one gives null.
                val paymentResponse = data.getParcelableExtra<PaymentResponse>("paymentResponse")
                
                if (paymentResponse != null) {
                    // Pass result back to the caller
                    val resultIntent = Intent().apply {
                        // Copies four response fields into keys the caller can read without
                        // depending on the PaymentResponse type.
                        putExtra("status", paymentResponse.status)
                        putExtra("client_txn_id", paymentResponse.clientTxnId)
                        putExtra("amount", paymentResponse.amount)
                        putExtra("payer_name", paymentResponse.payerName)
                    }
                    setResult(RESULT_OK, resultIntent)
                } else {
                    // An OK result without a response is reported as cancelled.
                    setResult(RESULT_CANCELED)
                }
            } else {
                setResult(RESULT_CANCELED)
            }
            // Finishes after any result for this request code, success or not.
            finish() // Close this activity
        }
    }
}
