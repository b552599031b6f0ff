/*
 * Loads the stored user's transactions from get_transactions.php and lists them through
 * TransactionAdapter. onCreate attaches an empty adapter before fetchTransactions runs, and
 * updateData later fills it. The progress bar shows while loading. The empty message takes its
 * place when no user is stored, the list is empty, or the request fails in any way.
 */
package com.pritania.tips.activities

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.pritania.tips.R
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class TransactionHistoryActivity : AppCompatActivity() {

    private lateinit var transactionAdapter: TransactionAdapter
    private lateinit var progressBar: ProgressBar
    private lateinit var tvEmptyMessage: TextView
    /**
     * Read the same way as in AddPointsActivity: the system property if set, otherwise the
     * default. It needs a trailing slash.
     */
    private val API_BASE_URL = System.getProperty("api.base.url") ?: "https://backend.example/api/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_history)
        progressBar = findViewById(R.id.progressBar)
        tvEmptyMessage = findViewById(R.id.tvEmptyMessage)

        findViewById<MaterialToolbar>(R.id.topAppBar).setNavigationOnClickListener { finish() }
        transactionAdapter = TransactionAdapter(emptyList())
        findViewById<RecyclerView>(R.id.rvTransactions).apply {
            layoutManager = LinearLayoutManager(this@TransactionHistoryActivity)
            adapter = transactionAdapter
        }
        fetchTransactions()
    }

    private fun fetchTransactions() {
        progressBar.visibility = View.VISIBLE
        tvEmptyMessage.visibility = View.GONE
        // A stored id of -1, or no stored id at all, means no user. In that case the message is
        // shown and no request is made.
        val userId = getSharedPreferences("AppPrefs", MODE_PRIVATE).getInt("userId", -1)

        if (userId == -1) {
            progressBar.visibility = View.GONE
            tvEmptyMessage.visibility = View.VISIBLE
            return
        }

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val url = URL("${API_BASE_URL}get_transactions.php?user_id=$userId")
                val conn = url.openConnection() as HttpURLConnection
                val response = conn.inputStream.bufferedReader().use { it.readText() }
                val jsonResponse = JSONObject(response)
                // A false status becomes an exception, so it takes the same failure path as a
                // network error. The backend's message becomes the exception text.
                if (!jsonResponse.getBoolean("status")) throw IllegalStateException(jsonResponse.optString("message"))

                val transactionsArray = jsonResponse.getJSONObject("data").getJSONArray("transactions")
                // Every element needs the keys type, amount, transaction_id, status and
                // created_at. If one key is missing, an exception is thrown, the whole list is
                // dropped, and the empty message is shown.
                val transactions = (0 until transactionsArray.length()).map { i ->
                    val item = transactionsArray.getJSONObject(i)
                    Transaction(
                        type = item.getString("type"),
                        amount = item.getString("amount"),
                        transactionId = item.getString("transaction_id"),
                        status = item.getString("status"),
                        date = item.getString("created_at")
                    )
                }
                withContext(Dispatchers.Main) {
                    progressBar.visibility = View.GONE
                    // The adapter is not updated for an empty list. On the first load it is
                    // already empty.
                    if (transactions.isEmpty()) {
                        tvEmptyMessage.visibility = View.VISIBLE
                    } else {
                        transactionAdapter.updateData(transactions)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    progressBar.visibility = View.GONE
                    tvEmptyMessage.visibility = View.VISIBLE
                }
            }
        }
    }
}
