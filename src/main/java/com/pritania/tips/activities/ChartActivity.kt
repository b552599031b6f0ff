/*
 * Shows a scrollable list of past results for one market, picked by the id and name passed in the
 * launch intent. onCreate reads the extras, sets up the toolbar and an empty adapter, then starts
 * the fetch, which must come last because it writes into that adapter. The fetch does an HTTP GET
 * on the IO dispatcher and turns the JSON reply into date and result rows. It then switches to the
 * main thread to hide the spinner and either fill the list or show the empty-state text.
 */
package com.pritania.tips.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pritania.tips.adapters.ChartAdapter
import com.pritania.tips.adapters.ChartResult
import com.pritania.tips.databinding.ActivityChartBinding
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ChartActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_MARKET_ID = "market_id"
        const val EXTRA_MARKET_NAME = "market_name"

        /**
         * Builds the launch intent under the same keys that onCreate reads back.
         */
        fun newIntent(context: Context, marketId: Int, marketName: String): Intent {
            return Intent(context, ChartActivity::class.java).apply {
                putExtra(EXTRA_MARKET_ID, marketId)
                putExtra(EXTRA_MARKET_NAME, marketName)
            }
        }
    }

    lateinit var binding: ActivityChartBinding
    lateinit var chartAdapter: ChartAdapter
    /**
     * A value of -1 means no id was supplied, and fetchChartData then makes no request.
     */
    private var marketId: Int = -1
    private var marketName: String? = null

    /**
     * Uses the JVM system property api.base.url when it is set, otherwise a fixed default. It must
     * end with a slash because the endpoint name is appended directly.
     */
    private val API_BASE_URL = System.getProperty("api.base.url") ?: "https://charts.example/api/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        marketId = intent.getIntExtra(EXTRA_MARKET_ID, -1)
        marketName = intent.getStringExtra(EXTRA_MARKET_NAME)

        setupToolbar()
        setupRecyclerView()
        fetchChartData()
    }

    private fun setupToolbar() {
        binding.topAppBar.apply {
            title = marketName ?: "Chart"
            setNavigationOnClickListener { finish() }
        }
    }

    private fun setupRecyclerView() {
        chartAdapter = ChartAdapter(emptyList())
        binding.rvChart.apply {
            layoutManager = LinearLayoutManager(this@ChartActivity)
            adapter = chartAdapter
        }
    }

    private fun fetchChartData() {
        if (marketId == -1) return

        binding.progressBar.visibility = View.VISIBLE
        binding.tvEmpty.visibility = View.GONE

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // For marketId 7, the request path ends in get_chart_data.php?market_id=7.
                val url = URL("${API_BASE_URL}get_chart_data.php?market_id=$marketId")
                val conn = url.openConnection() as HttpURLConnection
                val response = conn.inputStream.bufferedReader().use { it.readText() }

                val jsonObject = JSONObject(response)
                // A false status is handled like an empty result: the spinner is hidden and the
                // empty text is shown.
                if (jsonObject.getBoolean("status")) {
                    val chartList = jsonObject.getJSONObject("data").getJSONArray("chart")
                    val results = mutableListOf<ChartResult>()

                    for (i in 0 until chartList.length()) {
                        val item = chartList.getJSONObject(i)
                        val date = item.getString("result_date")
                        // For example, open_panna 123, jodi 45 and close_panna 789 give the label
                        // 123-45-789.
                        val resultNum = "${item.getString("open_panna")}-${item.getString("jodi")}-${item.getString("close_panna")}"
                        results.add(ChartResult(date, resultNum))
                    }

                    // Views may only be touched on the main thread, so the code switches back
                    // before updating them.
                    withContext(Dispatchers.Main) {
                        binding.progressBar.visibility = View.GONE
                        if (results.isEmpty()) {
                            binding.tvEmpty.visibility = View.VISIBLE
                        } else {
                            chartAdapter.updateData(results)
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        binding.progressBar.visibility = View.GONE
                        binding.tvEmpty.visibility = View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                // Any network or JSON failure, including a missing key, ends in the same empty
                // state as a false status.
                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    binding.tvEmpty.visibility = View.VISIBLE
                }
            }
        }
    }
}
