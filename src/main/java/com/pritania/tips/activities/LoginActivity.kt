/*
 * Registers or logs in a user against a JSON HTTP backend, and skips the form entirely when saved
 * preferences already mark the user as logged in. A single mode flag decides whether the action
 * button runs the login or the register path, and updateUiForAuthMode relabels the form to match.
 * Both paths check their fields, build a JSON body and pass it to makeApiCall. makeApiCall posts
 * it on the IO dispatcher, then switches to the main thread to show the server's message and
 * navigate. A successful login stores the user and settings in "AppPrefs", while fetchAdminNumber
 * separately loads the number used by the contact button.
 */
package com.pritania.tips.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.pritania.tips.databinding.ActivityLoginBinding
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    /**
     * Starts false, so the screen opens in register mode; it is flipped by the toggle link and set
     * to true after a successful registration.
     */
    private var isLoginMode = false
    /**
     * Stays empty until fetchAdminNumber succeeds, and the contact button ignores taps while it is
     * empty.
     */
    private var adminWhatsappNumber: String = ""

    /**
     * Endpoint names are appended with no separator, so the base value must end with a slash.
     */
    private val API_BASE_URL = System.getProperty("api.base.url") ?: "https://backend.example/api/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs before the layout is inflated, and the early return leaves binding
        // uninitialised, so nothing after it may run for an already logged-in user.
        if (getSharedPreferences("AppPrefs", MODE_PRIVATE).getBoolean("isLoggedIn", false)) {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
            return
        }

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupClickListeners()
        // Applies the labels for the starting mode, which is register, because the flag begins
        // false.
        updateUiForAuthMode()
        // The request runs asynchronously, so tapping contact before it finishes does nothing.
        fetchAdminNumber()
    }

    private fun setupClickListeners() {
        binding.btnAction.setOnClickListener {
            // The flag is read at tap time, so one button serves both modes.
            if (isLoginMode) {
                handleLogin()
            } else {
                handleRegister()
            }
        }

        binding.tvToggleAuth.setOnClickListener {
            isLoginMode = !isLoginMode
            updateUiForAuthMode()
        }

        binding.btnContactAdmin.setOnClickListener {
            if (adminWhatsappNumber.isNotEmpty()) {
                // Any exception from formatting, parsing or starting the view intent is reported
                // with the same toast.
                try {
                    val formattedNumber = formatPhoneNumberForWhatsApp(adminWhatsappNumber)
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=$formattedNumber"))
                    startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(this, "WhatsApp not installed.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun fetchAdminNumber() {
        // This uses the connection's default GET method; a false status, a missing key or a
        // network failure all leave the number empty.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val url = URL("${API_BASE_URL}get_app_info.php")
                val connection = url.openConnection() as HttpURLConnection
                val responseStr = connection.inputStream.bufferedReader().use { it.readText() }
                val response = JSONObject(responseStr)
                if (response.getBoolean("status")) {
                    adminWhatsappNumber = response.getJSONObject("data").getString("whatsapp_number")
                }
            } catch (e: Exception) { /* On failure the number stays empty */ }
        }
    }

    /**
     * For "098765 43210" the digits are "09876543210"; the leading zero is dropped to give
     * "9876543210", which has 10 digits, so "919876543210" is returned. Numbers of any other
     * length are returned without the prefix.
     */
    private fun formatPhoneNumberForWhatsApp(number: String): String {
        val digitsOnly = number.filter { it.isDigit() }
        return (if (digitsOnly.startsWith("0")) digitsOnly.substring(1) else digitsOnly).let { if (it.length == 10) "91$it" else it }
    }

    private fun updateUiForAuthMode() {
        if (isLoginMode) {
            binding.tvAuthTitle.text = "Welcome! Please Login"
            binding.tilName.visibility = View.GONE
            binding.btnAction.text = "Login"
            binding.tvToggleAuth.text = "Don't have an account? Sign Up"
        } else {
            binding.tvAuthTitle.text = "Create a New Account"
            binding.tilName.visibility = View.VISIBLE
            binding.btnAction.text = "Register"
            binding.tvToggleAuth.text = "Already have an account? Login"
        }
    }

    private fun handleLogin() {
        val mobile = binding.etMobile.text.toString().trim()
        val password = binding.etPassword.text.toString().trim()
        // Checks stop at the first failing field, so only that field shows an error, and errors
        // are cleared only once every check passes.
        if (mobile.length != 10) { binding.tilMobile.error = "Must be 10 digits"; return }
        if (password.isEmpty()) { binding.tilPassword.error = "Password is required"; return }
        binding.tilMobile.error = null
        binding.tilPassword.error = null

        val postData = JSONObject().apply { put("mobile", mobile); put("password", password) }.toString()
        makeApiCall("login.php", postData)
    }

    private fun handleRegister() {
        val name = binding.etName.text.toString().trim()
        val mobile = binding.etMobile.text.toString().trim()
        val password = binding.etPassword.text.toString().trim()
        if (name.isEmpty()) { binding.tilName.error = "Name is required"; return }
        if (mobile.length != 10) { binding.tilMobile.error = "Must be 10 digits"; return }
        // Registration requires at least 4 characters, while login only requires a non-empty
        // password.
        if (password.length < 4) { binding.tilPassword.error = "Must be at least 4 characters"; return }
        binding.tilName.error = null
        binding.tilMobile.error = null
        binding.tilPassword.error = null

        val postData = JSONObject().apply { put("name", name); put("mobile", mobile); put("password", password) }.toString()
        makeApiCall("register.php", postData)
    }

    private fun makeApiCall(endpoint: String, jsonPayload: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val url = URL("$API_BASE_URL$endpoint")
                val conn = url.openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.setRequestProperty("Content-Type", "application/json")
                conn.doOutput = true
                // The body is written and closed before responseCode is read, and reading
                // responseCode completes the request.
                OutputStreamWriter(conn.outputStream).use { it.write(jsonPayload) }

                // Codes of 400 and above are read from errorStream, so the server's JSON message
                // can still be shown for failures.
                val responseStr = if (conn.responseCode < 400) {
                    conn.inputStream.bufferedReader().use { it.readText() }
                } else {
                    conn.errorStream.bufferedReader().use { it.readText() }
                }
                val response = JSONObject(responseStr)
                // If a key is missing, getBoolean or getString throws JSONException, which reaches
                // the catch block and is shown as an "Error:" toast.
                val status = response.getBoolean("status")
                val message = response.getString("message")

                // The toast, the UI changes and the navigation must run on the main thread.
                withContext(Dispatchers.Main) {
                    Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
                    if (status) {
                        if (endpoint == "login.php") {
                            val data = response.getJSONObject("data")
                            val userObj = data.getJSONObject("user")
                            val settingsObj = data.getJSONObject("settings")
                            // Both switches must equal 1. For example, master_switch 1 with
                            // user_access_switch 0 gives false, which stores isAppActive false and
                            // opens QuizActivity.
                            val isAppActive = settingsObj.getInt("master_switch") == 1 && settingsObj.getInt("user_access_switch") == 1

                            // This writes the same "AppPrefs" file that onCreate checks for
                            // "isLoggedIn". apply() makes the values visible in memory at once,
                            // before the next activity starts.
                            getSharedPreferences("AppPrefs", MODE_PRIVATE).edit().apply {
                                putBoolean("isLoggedIn", true)
                                putBoolean("isAppActive", isAppActive)
                                putInt("userId", userObj.getInt("id"))
                                putString("userName", userObj.getString("name"))
                                putString("userMobile", userObj.getString("mobile"))
                                putString("userBalance", userObj.getString("wallet_balance"))
                                apply()
                            }
                            if (isAppActive) {
                                startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                            } else {
                                startActivity(Intent(this@LoginActivity, QuizActivity::class.java))
                            }
                            // Finishing removes the login screen, so pressing back does not return
                            // to it.
                            finish()
                        } else {
                            // After a successful registration the form switches to login mode and
                            // keeps the typed mobile and password.
                            isLoginMode = true
                            updateUiForAuthMode()
                        }
                    } else {
                        // This is a case-sensitive substring test on the server message; any
                        // failed response whose message contains "blocked" leaves for
                        // QuizActivity.
                        if (message.contains("blocked")) {
                            startActivity(Intent(this@LoginActivity, QuizActivity::class.java))
                            finish()
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Network, HTTP and JSON failures all end here, and the exception's own
                    // message is shown to the user.
                    Toast.makeText(applicationContext, "Error: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
