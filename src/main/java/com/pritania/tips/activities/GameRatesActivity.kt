/*
 * Shows a list of game types and their rates fetched from a remote JSON endpoint. onCreate
 * inflates the binding, makes the toolbar's navigation button close the screen, attaches an
 * adapter that starts empty, and then starts the fetch. The fetch runs on the IO dispatcher inside
 * lifecycleScope and parses data.game_rates into GameRate items. It then switches to the main
 * thread to hide the progress bar and pass the list to the adapter.
 */
package com.pritania.tips.activities

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pritania.tips.databinding.ActivityGameRatesBinding
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class GameRatesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGameRatesBinding
    private lateinit var gameRatesAdapter: GameRatesAdapter
    /**
     * The value comes from a JVM system property, with a fixed default if that is unset; it must
     * end with a slash because the endpoint file name is appended directly.
     */
    private val API_BASE_URL = System.getProperty("api.base.url") ?: "https://rates-api.example/api/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameRatesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupRecyclerView()
        // Must come after setupRecyclerView, because a successful fetch calls
        // gameRatesAdapter.updateData and the lateinit field would otherwise be uninitialized.
        fetchGameRates()
    }

    private fun setupToolbar() {
        binding.topAppBar.setNavigationOnClickListener { finish() }
    }

    private fun setupRecyclerView() {
        gameRatesAdapter = GameRatesAdapter(emptyList())
        binding.rvGameRates.layoutManager = LinearLayoutManager(this)
        binding.rvGameRates.adapter = gameRatesAdapter
    }

    private fun fetchGameRates() {
        binding.progressBar.visibility = View.VISIBLE
        // Because the coroutine runs in lifecycleScope, it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val url = URL("${API_BASE_URL}get_app_info.php")
                val connection = url.openConnection() as HttpURLConnection
                val response = connection.inputStream.bufferedReader().use { it.readText() }
                val jsonObject = JSONObject(response)
                // When status is false, the list stays empty and only the progress bar is hidden,
                // with no message shown. A missing status key throws and is handled by the catch
                // below.
                if (jsonObject.getBoolean("status")) {
                    val ratesArray = jsonObject.getJSONObject("data").getJSONArray("game_rates")
                    val ratesList = mutableListOf<GameRate>()
                    // An array of three objects yields three GameRate items in the same order. If
                    // any element lacks game_type or rate, a JSONException is thrown and no items
                    // are shown.
                    for (i in 0 until ratesArray.length()) {
                        val rateObj = ratesArray.getJSONObject(i)
                        ratesList.add(
                            GameRate(
                                gameType = rateObj.getString("game_type"),
                                rate = rateObj.getString("rate")
                            )
                        )
                    }
                    // View changes must run on the main thread, so this hops back from IO.
                    withContext(Dispatchers.Main) {
                        binding.progressBar.visibility = View.GONE
                        gameRatesAdapter.updateData(ratesList)
                    }
                } else {
                    withContext(Dispatchers.Main) { binding.progressBar.visibility = View.GONE }
                }
            } catch (e: Exception) {
                // Any failure lands here, including network errors, error HTTP codes thrown by
                // inputStream, and malformed JSON, so the spinner is hidden and the message is
                // shown in a toast.
                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(this@GameRatesActivity, "Game rates fetch error: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
