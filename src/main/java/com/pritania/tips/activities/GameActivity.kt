/*
 * Lists the game types for one market, opens the bid screen for the chosen type, and submits the
 * bids collected in GameViewModel to the backend in a single POST. The market details from the
 * launching intent are kept in fields and passed on to PlaceBidActivity. The bids LiveData drives
 * the floating button, which opens a summary dialog. Its submit button starts a coroutine that
 * builds the JSON request, reads the JSON reply and shows its message. A successful reply clears
 * the bids and closes the screen.
 */
package com.pritania.tips.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.pritania.tips.R
import com.pritania.tips.adapters.BidAdapter
import com.pritania.tips.databinding.ActivityGameBinding
import com.pritania.tips.viewmodels.GameViewModel
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class GameActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGameBinding
    private val gameViewModel: GameViewModel by viewModels()

    /**
     * Stays -1 when the intent carries no MARKET_ID extra, and that -1 is still forwarded to
     * PlaceBidActivity.
     */
    private var marketId: Int = -1
    private var marketName: String? = null
    private var marketOpenTime: String? = null
    private var marketCloseTime: String? = null

    /**
     * The base is read from a JVM system property, with a fixed fallback. The endpoint name is
     * appended directly, so the value must end with a slash.
     */
    private val API_BASE_URL = System.getProperty("api.base.url") ?: "https://bids-backend.example/api/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        marketId = intent.getIntExtra("MARKET_ID", -1)
        marketName = intent.getStringExtra("MARKET_NAME")
        marketOpenTime = intent.getStringExtra("MARKET_OPEN_TIME")
        marketCloseTime = intent.getStringExtra("MARKET_CLOSE_TIME")

        binding.topAppBar.title = marketName ?: "Select Game"
        binding.topAppBar.setNavigationOnClickListener { finish() }

        setupRecyclerView()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        // Each type's name is the exact game-type string passed to PlaceBidActivity. All seven
        // share the same icon.
        val gameTypes = listOf(
            GameType("Single Ank", R.drawable.ic_play), GameType("Jodi", R.drawable.ic_play),
            GameType("Single Pana", R.drawable.ic_play), GameType("Double Pana", R.drawable.ic_play),
            GameType("Triple Pana", R.drawable.ic_play), GameType("Half Sangam", R.drawable.ic_play),
            GameType("Full Sangam", R.drawable.ic_play)
        )
        // Null market fields become empty strings, because newIntent is called with non-null
        // Strings here.
        binding.rvGameTypes.adapter = GameTypeAdapter(gameTypes) { selectedGameType ->
            val intent = PlaceBidActivity.newIntent(
                this, marketId, marketName ?: "", selectedGameType.name,
                marketOpenTime ?: "", marketCloseTime ?: ""
            )
            startActivity(intent)
        }
    }

    private fun observeViewModel() {
        // Each change to the bid list rewrites the button label. For example, 3 bids totalling 150
        // read "View Bids (3 | ₹150)". An empty or null list hides the button.
        gameViewModel.bids.observe(this) { bids ->
            if (bids.isNullOrEmpty()) {
                binding.fabSubmit.visibility = View.GONE
            } else {
                binding.fabSubmit.visibility = View.VISIBLE
                val totalAmount = gameViewModel.getTotalAmount()
                binding.fabSubmit.text = "View Bids (${bids.size} | ₹$totalAmount)"
            }
        }
        binding.fabSubmit.setOnClickListener { showBidSummaryDialog() }
    }

    private fun showBidSummaryDialog() {
        val bids = gameViewModel.bids.value
        // The button is hidden when there are no bids, but this guard also covers a list that
        // became empty after the last observer update.
        if (bids.isNullOrEmpty()) {
            Toast.makeText(this, "No bids to submit.", Toast.LENGTH_SHORT).show()
            return
        }

        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_bid_summary, null)
        val dialog = AlertDialog.Builder(this).setView(dialogView).create()

        val tvSummaryInfo = dialogView.findViewById<TextView>(R.id.tvSummaryInfo)
        val rvBidsSummary = dialogView.findViewById<RecyclerView>(R.id.rvBidsSummary)
        val btnCancel = dialogView.findViewById<MaterialButton>(R.id.btnCancel)
        val btnSubmitAll = dialogView.findViewById<MaterialButton>(R.id.btnSubmitAll)

        // Populate dialog with data from ViewModel
        tvSummaryInfo.text = "Total Bids: ${bids.size} | Total Amount: ₹${gameViewModel.getTotalAmount()}"
        rvBidsSummary.layoutManager = LinearLayoutManager(this)
        // The adapter gets the ViewModel as well as the list, so rows can act on the shared bid
        // state.
        rvBidsSummary.adapter = BidAdapter(bids, gameViewModel)

        btnCancel.setOnClickListener { dialog.dismiss() }

        btnSubmitAll.setOnClickListener {
            // The dialog closes as soon as the request is launched, before any reply. The outcome
            // is reported only by a later toast.
            sendBidsToApi()
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun sendBidsToApi() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Takes a snapshot of the bids when the coroutine starts. Bids changed after this
            // point are not sent.
            val bidsToSubmit = gameViewModel.bids.value ?: return@launch
            // -1 is the default when no userId is stored, and is treated as "not logged in".
            val userId = getSharedPreferences("AppPrefs", MODE_PRIVATE).getInt("userId", -1)

            if (userId == -1) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(applicationContext, "Error: User not logged in.", Toast.LENGTH_SHORT).show()
                }
                return@launch
            }

            // Builds a body such as
            // {"user_id":7,"bids":[{"market_id":..,"game_type":..,"session":..,"numbers":..,"amount":..}]},
            // with one object per bid.
            val bidsArray = JSONArray()
            bidsToSubmit.forEach { bid ->
                bidsArray.put(JSONObject().apply {
                    put("market_id", bid.marketId)
                    put("game_type", bid.gameType)
                    put("session", bid.session)
                    put("numbers", bid.numbers)
                    put("amount", bid.amount)
                })
            }
            val requestJson = JSONObject().apply {
                put("user_id", userId)
                put("bids", bidsArray)
            }

            try {
                val url = URL(API_BASE_URL + "place_bid.php")
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.setRequestProperty("Content-Type", "application/json")
                connection.doOutput = true
                // The use block closes the writer, and with it the request stream, before the
                // response code is read.
                OutputStreamWriter(connection.outputStream).use { it.write(requestJson.toString()) }

                // Error responses still carry a JSON body, read from the error stream
                val responseStream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
                val responseStr = BufferedReader(InputStreamReader(responseStream!!, Charsets.UTF_8)).use { it.readText() }
                // A non-JSON body throws here and ends in the catch block's toast.
                val responseJson = JSONObject(responseStr)

                withContext(Dispatchers.Main) {
                    Toast.makeText(applicationContext, responseJson.getString("message"), Toast.LENGTH_LONG).show()
                    // A "message" or "status" key missing from the reply throws inside this block.
                    // That exception also reaches the catch below. A false status leaves the bids
                    // in place so the user can retry.
                    if (responseJson.getBoolean("status")) {
                        gameViewModel.clearBids()
                        finish()
                    }
                }
            } catch (e: Exception) {
                // Every failure, whether network, parsing or a missing key, is shown as a long
                // toast with the exception message. The bids are not cleared.
                withContext(Dispatchers.Main) {
                    Toast.makeText(applicationContext, "Error: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
