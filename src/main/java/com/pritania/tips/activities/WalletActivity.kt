/*
 * Shows the signed-in user's wallet balance and keeps it current by polling a backend endpoint
 * every two seconds while the screen is in the foreground. onCreate builds the polling Runnable,
 * onResume starts the loop and onPause stops it. Each pass reads the user id from shared
 * preferences, fetches the balance on the IO dispatcher, and caches and displays it on the main
 * thread. The toolbar closes the screen and two buttons open the add-points and take-points
 * screens.
 */
package com.pritania.tips.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.pritania.tips.databinding.ActivityWalletBinding
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class WalletActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWalletBinding
    /**
     * The system property "api.base.url" wins if set, otherwise the fallback is used; endpoint
     * names are appended directly, so the base should end with a slash.
     */
    private val API_BASE_URL = System.getProperty("api.base.url") ?: "https://backend.example/api/"
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Assigned in setupBalancePolling during onCreate, which must run before onResume posts it, or
     * the lateinit access throws.
     */
    private lateinit var balancePollingRunnable: Runnable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupClickListeners()
        setupBalancePolling()
    }

    private fun setupToolbar() {
        binding.topAppBar.setNavigationOnClickListener { finish() }
    }

    private fun setupClickListeners() {
        binding.btnAddPoints.setOnClickListener { startActivity(Intent(this, AddPointsActivity::class.java)) }
        binding.btnTakePoints.setOnClickListener { startActivity(Intent(this, TakePointsActivity::class.java)) }
    }

    private fun setupBalancePolling() {
        // Each run fetches and then reposts itself after 2000 ms, so exactly one chain of
        // callbacks runs until onPause removes it.
        balancePollingRunnable = Runnable {
            fetchAndDisplayBalance()
            handler.postDelayed(balancePollingRunnable, 2000)
        }
    }

    private fun fetchAndDisplayBalance() {
        val sharedPrefs = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        val userId = sharedPrefs.getInt("userId", -1)
        // With no stored id, zero is shown and no request is made.
        if (userId == -1) {
            binding.tvWalletBalance.text = "₹0.00"
            return
        }
        // The network call runs on the IO dispatcher; views are only touched after switching back
        // to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val url = URL("${API_BASE_URL}get_balance.php?user_id=$userId")
                val connection = url.openConnection() as HttpURLConnection
                val responseText = connection.inputStream.bufferedReader().use { it.readText() }
                val jsonResponse = JSONObject(responseText)
                // When status is false, or any exception is caught, the balance already shown
                // stays as it is.
                if (jsonResponse.getBoolean("status")) {
                    val balance = jsonResponse.getJSONObject("data").getDouble("wallet_balance")
                    // Example: 125.5 becomes "125.50".
                    val formattedBalance = String.format("%.2f", balance)
                    sharedPrefs.edit().putString("userBalance", formattedBalance).apply()
                    withContext(Dispatchers.Main) { binding.tvWalletBalance.text = "₹$formattedBalance" }
                }
            } catch (e: Exception) { /* Silently fail */ }
        }
    }

    override fun onResume() {
        super.onResume()
        handler.post(balancePollingRunnable)
    }

    override fun onPause() {
        super.onPause()
        // This only stops future runs; a fetch already launched may still finish and update the
        // view.
        handler.removeCallbacks(balancePollingRunnable)
    }
}
