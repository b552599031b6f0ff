/*
 * Shows a splash screen for 2.5 seconds, then picks the next screen. Without a stored login flag
 * and user id it opens LoginActivity. Otherwise it queries a status endpoint on the IO dispatcher
 * and opens MainActivity. A true status, a false status and a failed request all lead to
 * MainActivity.
 */
package com.pritania.tips.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.pritania.tips.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class SplashActivity : AppCompatActivity() {

    /**
     * When the system property is set it replaces the default base; the endpoint path is appended
     * directly, so the base must end with a slash.
     */
    private val API_BASE_URL = System.getProperty("api.base.url") ?: "https://backend.example/api/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Wait for 2.5 seconds before checking status
        lifecycleScope.launch {
            // Because this runs in lifecycleScope, destroying the activity during the delay
            // cancels it and no navigation follows.
            delay(2500)
            checkLiveStatus()
        }
    }

    private fun checkLiveStatus() {
        val prefs = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        val isLoggedIn = prefs.getBoolean("isLoggedIn", false)
        // -1 marks a missing id, so the status request is made only when the flag is true and a
        // real id is stored.
        val userId = prefs.getInt("userId", -1)

        lifecycleScope.launch {
            if (isLoggedIn && userId != -1) {
                checkAppStatus(userId, prefs)
            } else {
                withContext(Dispatchers.Main) {
                    navigateTo(LoginActivity::class.java)
                }
            }
        }
    }

    private suspend fun checkAppStatus(userId: Int, prefs: SharedPreferences) {
        withContext(Dispatchers.IO) {
            try {
                val url = URL("${API_BASE_URL}check_status.php?user_id=$userId")
                val conn = url.openConnection() as HttpURLConnection
                conn.requestMethod = "GET"
                conn.connectTimeout = 5000
                conn.readTimeout = 5000

                // Reading inputStream throws for HTTP error codes of 400 and above, so such
                // replies go to the catch below and still open MainActivity.
                val response = conn.inputStream.bufferedReader().use { it.readText() }
                val json = JSONObject(response)

                if (json.getBoolean("status")) {
                    val data = json.getJSONObject("data")

                    // Switch values are read but not acted on; a missing key ends in the error path
                    data.getInt("master_switch")
                    data.getInt("user_access_switch")

                    // All good
                    withContext(Dispatchers.Main) {
                         navigateTo(MainActivity::class.java)
                    }
                } else {
                    // Status was false, proceed to Main
                    withContext(Dispatchers.Main) {
                         navigateTo(MainActivity::class.java)
                    }
                }

            } catch (e: Exception) {
                Log.e("SplashActivity", "Error checking app status", e)
                // Network error or other issue, proceed to Main
                withContext(Dispatchers.Main) {
                     navigateTo(MainActivity::class.java)
                }
            }
        }
    }

    private fun <T> navigateTo(activityClass: Class<T>) {
        startActivity(Intent(this, activityClass))
        // Finishing removes the splash from the back stack, so pressing Back on the next screen
        // does not return here.
        finish()
    }
}
