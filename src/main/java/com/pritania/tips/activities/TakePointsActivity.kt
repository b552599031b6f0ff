/*
 * Lets a user request a withdrawal of points to a UPI handle, and shows their balance and past
 * withdrawals. onCreate fills the balance and saved UPI from the "AppPrefs" SharedPreferences,
 * then starts two background GET requests on lifecycleScope: one updates minTakePoints and the
 * amount hint, the other fills the history list. On submit, handleSubmitRequest checks the amount
 * and UPI input and hands a JSON body to makeApiCall, which POSTs it on the IO dispatcher and
 * returns to the main thread to update the UI. minTakePoints is shared between these paths:
 * validation uses 500 until the settings response replaces it.
 */
package com.pritania.tips.activities

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pritania.tips.databinding.ActivityTakePointsBinding
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class TakePointsActivity : AppCompatActivity() {

    lateinit var binding: ActivityTakePointsBinding
    lateinit var historyAdapter: WithdrawalHistoryAdapter

    /**
     * Endpoint names are appended straight onto this base, so it must end with a slash. The
     * fallback is used when the system property is not set.
     */
    private val API_BASE_URL = System.getProperty("api.base.url") ?: "https://backend.example/api/"
    /**
     * The settings request writes this from an IO thread, and submit validation reads it on the
     * main thread.
     */
    var minTakePoints = 500

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTakePointsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        displayBalanceAndDetails()
        fetchAppSettings()
        // This must run before fetchWithdrawalHistory, because that fetch later writes to the
        // lateinit historyAdapter, which throws if it was never set.
        setupRecyclerView()
        fetchWithdrawalHistory()
        binding.btnSubmitRequest.setOnClickListener { handleSubmitRequest() }
    }

    private fun setupToolbar() {
        binding.topAppBar.setNavigationOnClickListener { finish() }
    }

    private fun setupRecyclerView() {
        historyAdapter = WithdrawalHistoryAdapter(emptyList())
        binding.rvWithdrawalHistory.apply {
            layoutManager = LinearLayoutManager(this@TakePointsActivity)
            adapter = historyAdapter
        }
    }

    private fun fetchWithdrawalHistory() {
        val prefs = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        val userId = prefs.getInt("userId", -1)
        // When no user is stored, no request is made and the list stays empty.
        if (userId == -1) return

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val url = URL("${API_BASE_URL}get_withdrawal_history.php?user_id=$userId")
                val conn = url.openConnection() as HttpURLConnection
                val response = conn.inputStream.bufferedReader().use { it.readText() }
                val json = JSONObject(response)

                // A false status does nothing. A missing "status" key throws and ends in the error
                // toast.
                if (json.getBoolean("status")) {
                    val dataObj = json.getJSONObject("data")
                    val historyArray = dataObj.getJSONArray("history")
                    val historyList = mutableListOf<WithdrawalHistoryItem>()
                    // Each entry must have string fields amount, status and requested_at. One
                    // missing key throws, so no entries are shown at all and the catch shows a
                    // toast.
                    for (i in 0 until historyArray.length()) {
                        val item = historyArray.getJSONObject(i)
                        historyList.add(
                            WithdrawalHistoryItem(
                                item.getString("amount"),
                                item.getString("status"),
                                item.getString("requested_at")
                            )
                        )
                    }
                    // The adapter and its views may only be touched on the main thread.
                    withContext(Dispatchers.Main) {
                        historyAdapter.updateData(historyList)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { Toast.makeText(this@TakePointsActivity, "Withdrawal history fetch error: ${e.message}", Toast.LENGTH_SHORT).show() }
            }
        }
    }

    private fun fetchAppSettings() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val url = URL("${API_BASE_URL}get_app_info.php")
                val conn = url.openConnection() as HttpURLConnection
                val response = conn.inputStream.bufferedReader().use { it.readText() }
                val json = JSONObject(response)

                if (json.getBoolean("status")) {
                    val data = json.getJSONObject("data")
                    // Submissions made before this response arrives are checked against the
                    // default of 500.
                    minTakePoints = data.getInt("min_take_points")
                    withContext(Dispatchers.Main) {
                        binding.etAmount.hint = "Amount to Withdraw (Min: $minTakePoints)"
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun displayBalanceAndDetails() {
        val prefs = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        // The balance is stored and shown as text; it is never parsed as a number.
        val balance = prefs.getString("userBalance", "0.00")
        val userUpi = prefs.getString("userUpi", "")

        binding.tvCurrentBalance.text = "₹${balance}"

        binding.etUpiId.setText(userUpi)
    }

    private fun handleSubmitRequest() {
        val amountStr = binding.etAmount.text.toString().trim()

        val upiDetails = binding.etUpiId.text.toString().trim()

        val prefs = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        val userId = prefs.getInt("userId", -1)

        // A non-integer counts as 0. With a minimum of 500, "600" passes, while "450", "abc" and
        // "500.5" are all rejected.
        if (amountStr.isEmpty() || (amountStr.toIntOrNull() ?: 0) < minTakePoints) {
            Toast.makeText(this, "Minimum withdrawal amount is ₹$minTakePoints", Toast.LENGTH_SHORT).show()
            return
        }

        // Accept either a UPI ID (contains '@') or a number of at least ten digits.
        val isUpiId = upiDetails.contains("@")
        val isUpiNumber = upiDetails.length >= 10 && upiDetails.all { it.isDigit() }
        // For example, "9876543210" passes as a number, "98765" fails, and any text containing '@'
        // passes as an ID.
        if (upiDetails.isEmpty() || (!isUpiId && !isUpiNumber)) {
            Toast.makeText(
                this,
                "Please enter a valid UPI Number or UPI ID",
                Toast.LENGTH_LONG
            ).show()
            return
        }

        // The amount is sent as the trimmed string the user typed. user_id is the stored value, or
        // -1 if none is stored.
        val jsonBody = JSONObject().apply {
            put("user_id", userId)
            put("amount", amountStr)
            put("upi_details", upiDetails)
        }.toString()

        makeApiCall(jsonBody)
    }

    private fun makeApiCall(jsonPayload: String) {
        // Disabling the button blocks a second submit while this request is in flight. Both the
        // success path and the error path enable it again.
        binding.progressBar.visibility = View.VISIBLE
        binding.btnSubmitRequest.isEnabled = false

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val url = URL(API_BASE_URL + "request_withdrawal.php")
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.setRequestProperty("Content-Type", "application/json")
                connection.doOutput = true

                OutputStreamWriter(connection.outputStream).use { it.write(jsonPayload) }

                // For a 4xx or 5xx status, the body is read from errorStream, so the server's JSON
                // message can still be shown. For example, a 422 response is read from there.
                val responseStream = if (connection.responseCode < 400) {
                    connection.inputStream
                } else {
                    connection.errorStream
                }
                val response = responseStream.bufferedReader().use { it.readText() }

                val jsonResponse = JSONObject(response)
                // If "message" is missing, this throws, and the catch restores the progress bar
                // and button.
                val message = jsonResponse.getString("message")

                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE

                    binding.btnSubmitRequest.isEnabled = true

                    Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()

                    // Only on a true status is the typed UPI saved, so it pre-fills next time, and
                    // the screen closed. On false, the form stays open for correction.
                    if (jsonResponse.getBoolean("status")) {

                        getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit().putString("userUpi", binding.etUpiId.text.toString().trim()).apply()
                        finish()
                    }
                }

            } catch (e: Exception) {
                // Network, HTTP and JSON parsing failures all end here, and the UI is restored the
                // same way as after a response.
                withContext(Dispatchers.Main) {

                    binding.progressBar.visibility = View.GONE

                    binding.btnSubmitRequest.isEnabled = true

                    Toast.makeText(
                        applicationContext,
                        "Error: ${e.message}",
                        Toast.LENGTH_LONG
                    ).show()

                }
            }
        }
    }
}
