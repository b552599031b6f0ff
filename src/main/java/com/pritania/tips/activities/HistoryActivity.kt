/*
 * Shows one user's past records of one of two kinds, fetched as JSON from a server and listed on
 * screen. The kind comes from an intent extra and decides both the toolbar title and how the
 * adapter lays out rows. onCreate reads the kind, then builds the toolbar and the list before
 * starting the fetch, because the fetch writes into the adapter. fetchHistory reads a stored user
 * id, runs the request on an IO coroutine tied to the activity's lifecycle, and switches to the
 * main thread for every view change. A missing id, a false status or any exception all end with
 * the progress bar hidden and the empty view shown.
 */
package com.pritania.tips.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pritania.tips.databinding.ActivityHistoryBinding
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class HistoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityHistoryBinding
    private lateinit var historyAdapter: HistoryAdapter
    /**
     * Only the exact value "bit" picks bid history; any other string is treated as win history
     * here and in the adapter.
     */
    private var historyType: String = "bit"
    /**
     * Path segments are appended straight after this base, so it must end with a slash.
     */
    private val API_BASE_URL = System.getProperty("api.base.url") ?: "https://backend.example/api/"

    companion object {
        const val EXTRA_HISTORY_TYPE = "history_type"

        fun newIntent(context: Context, type: String): Intent {
            val intent = Intent(context, HistoryActivity::class.java)
            intent.putExtra(EXTRA_HISTORY_TYPE, type)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra falls back to "bit", matching the field default.
        historyType = intent.getStringExtra(EXTRA_HISTORY_TYPE) ?: "bit"

        setupToolbar()
        // Must run before fetchHistory, since the lateinit adapter is used when results arrive.
        setupRecyclerView()
        fetchHistory()
    }

    private fun setupToolbar() {
        binding.topAppBar.title = if (historyType == "bit") "Bit History" else "Win History"
        binding.topAppBar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setupRecyclerView() {
        historyAdapter = HistoryAdapter(emptyList(), historyType)
        binding.rvHistory.apply {
            layoutManager = LinearLayoutManager(this@HistoryActivity)
            adapter = historyAdapter
        }
    }

    private fun fetchHistory() {
        binding.progressBar.visibility = View.VISIBLE
        binding.tvEmpty.visibility = View.GONE
        val sharedPrefs = getSharedPreferences("AppPrefs", MODE_PRIVATE)
        // -1 is the sentinel for no stored user, and in that case no request is made.
        val userId = sharedPrefs.getInt("userId", -1)

        if (userId == -1) {
            binding.progressBar.visibility = View.GONE
            binding.tvEmpty.visibility = View.VISIBLE
            return
        }

        // lifecycleScope cancels this coroutine when the activity is destroyed, so results never
        // reach views of a finished screen.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val historyUrl = URL("${API_BASE_URL}get_history.php?user_id=$userId&type=$historyType")
                val conn = historyUrl.openConnection() as HttpURLConnection
                // HttpURLConnection throws an IOException here for error statuses of 400 and
                // above, which the catch below turns into the empty view.
                val response = conn.inputStream.bufferedReader().use { it.readText() }
                val jsonResponse = JSONObject(response)

                // A missing or non-boolean status throws a JSONException, also handled by the
                // catch.
                if (jsonResponse.getBoolean("status")) {
                    val dataObj = jsonResponse.getJSONObject("data")
                    val historyArray = dataObj.getJSONArray("history")
                    val historyList = mutableListOf<JSONObject>()
                    for (i in 0 until historyArray.length()) {
                        historyList.add(historyArray.getJSONObject(i))
                    }

                    withContext(Dispatchers.Main) {
                        binding.progressBar.visibility = View.GONE
                        // An empty result leaves the adapter holding its previous data, which on
                        // first load is the empty list from setup.
                        if (historyList.isEmpty()) {
                            binding.tvEmpty.visibility = View.VISIBLE
                        } else {
                            historyAdapter.updateData(historyList)
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        binding.progressBar.visibility = View.GONE
                        binding.tvEmpty.visibility = View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                // Views may only be touched on the main thread, so the error path switches back
                // too.
                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    binding.tvEmpty.visibility = View.VISIBLE // Show empty view on error
                }
            }
        }
    }
}
