package com.pritania.tips.activities

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.pritania.tips.databinding.ActivityAddPointsBinding
import java.io.File
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AddPointsActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener or coroutine reads it.
     */
    lateinit var binding: ActivityAddPointsBinding

    /**
     * Taken from the api.base.url system property when it is set, otherwise the fixed default.
     * Endpoint names are appended directly, so the value must end with a slash.
     */
    private val API_BASE_URL = System.getProperty("api.base.url") ?: "https://backend.example/api/"
    /**
     * Stays 500 until fetchPaymentInfo replaces it with min_add_points. readAmount checks against
     * whichever value is current when a button is pressed.
     */
    var minAddPoints = 500
    /**
     * Set by fetchPaymentInfo. Used as the pa parameter of UPI requests, the text copied to the
     * clipboard, and the text of tvUpiId.
     */
    private var upiId: String = ""
    /**
     * Set by fetchPaymentInfo and passed to WhatsAppShareHandler when the share button is pressed.
     */
    private var adminWhatsappNumber: String = ""
    /**
     * Written on the main thread only after the QR image has decoded. saveQrCode refuses while it
     * is null.
     */
    private var qrBitmap: Bitmap? = null
    /**
     * The amount sent to a UPI app, credited when that app answers SUCCESS.
     */
    private var upiAmount: String = ""

    companion object {
        /**
         * The two codes differ so onActivityResult can tell the answers apart. This one is
         * internal, so other code in the module can refer to it.
         */
        internal const val SABPAISA_REQUEST_CODE = 124
        private const val UPI_REQUEST_CODE = 125
    }

    /**
     * Listeners are wired before the fetch, so buttons respond while payment info loads, using the
     * defaults until it arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddPointsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.topAppBar.setNavigationOnClickListener { finish() }
        val prefs = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        // Shows the cached userBalance string: 1000.00 is shown as ₹1000.00, and 0.00 is used when
        // nothing is stored.
        binding.tvWalletBalance.text = "₹${prefs.getString("userBalance", "0.00")}"

        setupClickListeners()
        fetchPaymentInfo()
    }

    private fun setupClickListeners() {
        // Each chip only fills etAmount. The amount is checked later, by readAmount, when a pay
        // button is pressed.
        val chips = mapOf(binding.chip500 to "500", binding.chip1000 to "1000", binding.chip2000 to "2000",
            binding.chip4000 to "4000", binding.chip5000 to "5000", binding.chip7000 to "7000")
        chips.forEach { (chip, amount) -> chip.setOnClickListener { binding.etAmount.setText(amount) } }

        // readAmount shows its own Toast when it refuses, so a null result simply skips the
        // payment.
        binding.btnPayNow.setOnClickListener { readAmount()?.let { initiateSabpaisaPayment(it) } }
        binding.btnGpay.setOnClickListener { payWithUpiApp("com.google.android.apps.nbu.paisa.user") }
        binding.btnPhonepe.setOnClickListener { payWithUpiApp("com.phonepe.app") }
        binding.btnPaytm.setOnClickListener { payWithUpiApp("net.one97.paytm") }

        // Copies whatever upiId holds at the time of the tap.
        binding.layoutUpiId.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("UPI ID", upiId))
            Toast.makeText(this, "UPI ID copied", Toast.LENGTH_SHORT).show()
        }
        binding.btnSaveQr.setOnClickListener { saveQrCode() }
        // Any exception thrown by the share handler goes to WhatsAppShareErrorHandler instead of
        // escaping the click listener.
        binding.btnShareWhatsapp.setOnClickListener {
            try {
                WhatsAppShareHandler(adminWhatsappNumber, this)()
            } catch (e: Exception) {
                WhatsAppShareErrorHandler(this, e)()
            }
        }
    }

    private fun fetchPaymentInfo() {
        // HttpURLConnection blocks, so the request runs on the IO dispatcher rather than the main
        // thread.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val url = URL("${API_BASE_URL}get_app_info.php")
                val conn = url.openConnection() as HttpURLConnection
                val response = conn.inputStream.bufferedReader().use { it.readText() }
                val json = JSONObject(response)

                // When status is false nothing happens: the fields keep their defaults and no
                // error is shown. A network failure, an unparsable body or a missing key throws
                // and reaches the catch below.
                if (json.getBoolean("status")) {
                    val data = json.getJSONObject("data")
                    minAddPoints = data.getInt("min_add_points")
                    upiId = data.getString("upi_id")
                    adminWhatsappNumber = data.getString("whatsapp_number")
                    val qrCodeUrl = data.getString("qr_code_url")
                    // The fields are set before switching to the main thread, so the handler sees
                    // the fetched values.
                    withContext(Dispatchers.Main) { FetchPaymentInfoHandler(this@AddPointsActivity, qrCodeUrl)() }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { FetchPaymentErrorHandler(this@AddPointsActivity)() }
            }
        }
    }

    /**
     * Shows the views and the UPI id at once and loads the QR image in the background, so the id
     * can be used before the image arrives.
     */
    fun setupPaymentViews(qrCodeUrl: String) {
        binding.upiIntentView.visibility = View.VISIBLE
        binding.paymentContainer.visibility = View.VISIBLE
        binding.tvUpiId.text = upiId
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // decodeStream returns null for data it cannot decode. In that case qrBitmap stays
                // null and saveQrCode keeps refusing.
                val bitmap = URL(qrCodeUrl).openStream().use { BitmapFactory.decodeStream(it) }
                withContext(Dispatchers.Main) {
                    qrBitmap = bitmap
                    binding.ivQrCode.setImageBitmap(bitmap)
                }
            } catch (e: Exception) { /* The QR code stays empty; the UPI id is still shown */ }
        }
    }

    /**
     * The entered amount, or null after a Toast when it is empty or under the minimum.
     */
    private fun readAmount(): String? {
        val amountStr = binding.etAmount.text.toString().trim()
        // Text that is not a whole number counts as 0 and is refused, and so does a number too
        // large for Int. With a minimum of 500: "499", "abc" and "99999999999" are refused, while
        // " 1000 " returns "1000".
        if (amountStr.isEmpty() || (amountStr.toIntOrNull() ?: 0) < minAddPoints) {
            Toast.makeText(this, "Minimum deposit amount is ₹$minAddPoints", Toast.LENGTH_SHORT).show()
            return null
        }
        return amountStr
    }

    /**
     * userId falls back to -1 when none is stored. The request is still sent with that value.
     */
    private fun initiateSabpaisaPayment(amount: String) {
        val prefs = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        val userName = prefs.getString("userName", "") ?: ""
        val userMobile = prefs.getString("userMobile", "") ?: ""
        val jsonBody = JSONObject().apply {
            put("user_id", prefs.getInt("userId", -1))
            put("amount", amount)
        }.toString()

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Because postJson also reads error bodies, backend refusals arrive here as JSON.
                // Only network or parse failures reach the catch.
                val resultJson = postJson("initiate_sabpaisa_payment.php", jsonBody)
                withContext(Dispatchers.Main) {
                    SabpaisaPaymentLaunchHandler(resultJson, this@AddPointsActivity, userName, "", userMobile, amount)()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { SabpaisaPaymentErrorHandler(this@AddPointsActivity, e)() }
            }
        }
    }

    private fun payWithUpiApp(packageName: String) {
        val amount = readAmount() ?: return
        val uri = Uri.parse("upi://pay").buildUpon()
            .appendQueryParameter("pa", upiId)
            .appendQueryParameter("pn", "Add Points")
            .appendQueryParameter("am", amount)
            .appendQueryParameter("cu", "INR")
            .build()
        // Stored before launching because onActivityResult credits this value, not any amount from
        // the app's answer.
        upiAmount = amount
        try {
            // With setPackage, only that app can receive the intent. If the app is not installed,
            // startActivityForResult throws ActivityNotFoundException.
            startActivityForResult(Intent(Intent.ACTION_VIEW, uri).setPackage(packageName), UPI_REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "App not installed.", Toast.LENGTH_SHORT).show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code are ignored.
        when (requestCode) {
            SABPAISA_REQUEST_CODE -> {
                // A missing data intent counts as cancelled, even with RESULT_OK.
                if (resultCode == RESULT_OK && data != null) verifySabpaisaPayment(data)
                else Toast.makeText(this, "Payment cancelled.", Toast.LENGTH_SHORT).show()
            }
            UPI_REQUEST_CODE -> {
                // A UPI app answers "txnId=..&responseCode=..&Status=SUCCESS&txnRef=.."
                val fields = (data?.getStringExtra("response") ?: "").split("&")
                    .associate { it.substringBefore("=").lowercase() to it.substringAfter("=", "") }
                // Keys are lowercased and each value is taken after the first =, so Status=SUCCESS
                // is found under status. A repeated key keeps its last value. With no response
                // extra there is no status key, so the payment counts as failed. resultCode is not
                // checked in this branch.
                if (fields["status"].equals("SUCCESS", ignoreCase = true)) {
                    creditPoints(upiAmount, fields["txnid"] ?: "")
                } else {
                    Toast.makeText(this, "Payment failed or cancelled.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Forwards the result's client_txn_id, status and amount extras as they are, together with the
     * stored user id, or -1 if there is none.
     */
    private fun verifySabpaisaPayment(data: Intent) {
        val prefs = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        val jsonBody = JSONObject().apply {
            put("user_id", prefs.getInt("userId", -1))
            put("client_txn_id", data.getStringExtra("client_txn_id"))
            put("status", data.getStringExtra("status"))
            put("amount", data.getStringExtra("amount"))
        }.toString()

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val resultJson = postJson("verify_sabpaisa_payment.php", jsonBody)
                withContext(Dispatchers.Main) { VerifySabpaisaPaymentHandler(resultJson, this@AddPointsActivity, prefs)() }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { showVerifyPaymentError(this@AddPointsActivity, e) }
            }
        }
    }

    /**
     * Called only from the UPI branch of onActivityResult, with the stored upiAmount and the txnid
     * field from the app's answer.
     */
    private fun creditPoints(amount: String, transactionId: String) {
        val prefs = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        val jsonBody = JSONObject().apply {
            put("user_id", prefs.getInt("userId", -1))
            put("amount", amount)
            put("transaction_id", transactionId)
        }.toString()

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val resultJson = postJson("credit_deposit.php", jsonBody)
                withContext(Dispatchers.Main) { CreditPointsResultHandler(this@AddPointsActivity, resultJson, prefs)() }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { CreditPointsErrorHandler(this@AddPointsActivity, e)() }
            }
        }
    }

    /**
     * Posts a JSON body and reads the JSON answer, from the error stream for codes of 400 and up.
     */
    private fun postJson(endpoint: String, jsonPayload: String): JSONObject {
        // Must run off the main thread. Reading responseCode completes the request after the body
        // is written. A reply body that is not JSON throws JSONException to the caller.
        val connection = URL(API_BASE_URL + endpoint).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.setRequestProperty("Content-Type", "application/json")
        connection.doOutput = true
        OutputStreamWriter(connection.outputStream).use { it.write(jsonPayload) }
        // A reply with code 404 is parsed and returned just like a 200 reply, so callers receive
        // refusals as JSON rather than exceptions.
        val responseStream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return JSONObject(responseStream.bufferedReader().use { it.readText() })
    }

    private fun saveQrCode() {
        val bitmap = qrBitmap
        if (bitmap == null) {
            Toast.makeText(this, "QR code not loaded yet.", Toast.LENGTH_SHORT).show()
            return
        }
        try {
            // Writes to the app's own pictures folder on external storage under a fixed name, so
            // each save replaces the last one. PNG is lossless, so the quality of 100 has no
            // effect.
            val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "upi_qr_code.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            Toast.makeText(this, "QR code saved to ${file.absolutePath}", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            Toast.makeText(this, "Could not save QR code: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
