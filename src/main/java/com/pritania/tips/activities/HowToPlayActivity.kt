/*
 * Shows a help screen whose text is fetched from a server each time the activity is created.
 * onCreate inflates the view binding, makes the toolbar's navigation button close the screen, then
 * calls fetchContent. That method reads a JSON reply on an IO coroutine tied to the activity's
 * lifecycle. It then switches to the main thread to show either the content or one of two fallback
 * messages.
 */
package com.pritania.tips.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.pritania.tips.databinding.ActivityHowToPlayBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class HowToPlayActivity : AppCompatActivity() {

    private lateinit var binding: ActivityHowToPlayBinding
    /**
     * Uses the JVM system property when it is set, otherwise the literal; the endpoint name is
     * appended without a separator, so the value needs its trailing slash.
     */
    private val API_BASE_URL = System.getProperty("api.base.url") ?: "https://app-backend.example/api/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHowToPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        fetchContent()
    }

    private fun setupToolbar() {
        binding.topAppBar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Fetches the "How to Play" content from the server.
     */
    private fun fetchContent() {
        // Shown before the request starts; each of the three outcomes below sets it back to GONE.
        binding.progressBar.visibility = View.VISIBLE

        // Use lifecycleScope to run the network request in the background
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val conn = URL("${API_BASE_URL}get_app_info.php").openConnection() as HttpURLConnection
                // An error HTTP status makes reading inputStream throw, so that case ends in the
                // catch block.
                val response = conn.inputStream.bufferedReader().use { it.readText() }

                // A reply that is not JSON, or lacks the status, data or how_to_play key, makes
                // these org.json getters throw, which also lands in the catch block rather than
                // the else branch.
                val jsonObj = JSONObject(response)
                if (jsonObj.getBoolean("status")) {
                    val data = jsonObj.getJSONObject("data")
                    val howToPlayContent = data.getString("how_to_play")

                    // Switch back to the main thread to update the UI
                    withContext(Dispatchers.Main) {
                        binding.progressBar.visibility = View.GONE
                        binding.tvHowToPlayContent.text = howToPlayContent
                    }
                } else {
                    // Runs only when the server answers with status false, so the user gets a
                    // different message than for network or parse failures.
                    withContext(Dispatchers.Main) {
                        binding.progressBar.visibility = View.GONE
                        binding.tvHowToPlayContent.text = "Could not load content. Please try again later."
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    binding.tvHowToPlayContent.text = "An error occurred while fetching data."
                }
            }
        }
    }
}
