/*
 * Screen that lets a user build a list of bids for one market and game type, then submit them all
 * at once. onCreate copies the market data from intent extras into fields, and the setup steps
 * then read those fields. The setup steps show the inputs for the game type and lock sessions or
 * buttons by comparing the clock with the market times. Each new bid is checked against its game
 * type and against a wallet balance fetched in the background, then stored in GameViewModel, whose
 * bids LiveData drives the list and the submit button. Submission posts the whole list as JSON; a
 * true status stores the returned balance, clears the bids and closes the screen.
 */
package com.pritania.tips.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pritania.tips.adapters.BidAdapter
import com.pritania.tips.databinding.ActivityPlaceBidBinding
import com.pritania.tips.viewmodels.Bid
import com.pritania.tips.viewmodels.GameViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PlaceBidActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPlaceBidBinding
    /**
     * Stays -1 when the extra is missing, and is copied unchanged into every Bid.
     */
    private var marketId = -1
    private var marketName: String? = null
    private var gameType: String? = null
    private var marketOpenTime: String? = null
    private var marketCloseTime: String? = null
    private val gameViewModel: GameViewModel by viewModels()
    private lateinit var bidAdapter: BidAdapter
    @Volatile private var currentBalance: Double = 0.0
    /**
     * Endpoint names are appended straight onto this value, so the property must end with a slash.
     */
    private val API_BASE_URL = System.getProperty("api.base.url") ?: "https://bids.example/api/"

    companion object {
        /**
         * The extra keys here must match the ones read in onCreate, or the screen falls back to -1
         * and null values.
         */
        fun newIntent(context: Context, marketId: Int, marketName: String, gameType: String, openTime: String, closeTime: String): Intent {
            return Intent(context, PlaceBidActivity::class.java).apply {
                putExtra("MARKET_ID", marketId)
                putExtra("MARKET_NAME", marketName)
                putExtra("GAME_TYPE", gameType)
                putExtra("MARKET_OPEN_TIME", openTime)
                putExtra("MARKET_CLOSE_TIME", closeTime)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlaceBidBinding.inflate(layoutInflater)
        setContentView(binding.root)

        marketId = intent.getIntExtra("MARKET_ID", -1)
        marketName = intent.getStringExtra("MARKET_NAME")
        gameType = intent.getStringExtra("GAME_TYPE")
        marketOpenTime = intent.getStringExtra("MARKET_OPEN_TIME")
        marketCloseTime = intent.getStringExtra("MARKET_CLOSE_TIME")

        // setupUIForGameType reads the fields assigned above. setupRecyclerView must run before
        // observeViewModel, because the observer calls bidAdapter as soon as LiveData holds a
        // value.
        setupToolbar()
        setupUIForGameType()
        setupRecyclerView()
        observeViewModel()
        fetchCurrentUserBalance()

        binding.btnAddBid.setOnClickListener { addBidToList() }
        binding.btnSubmitAll.setOnClickListener { confirmAndSubmitBids() }
    }

    private fun setupToolbar() {
        binding.topAppBar.title = gameType
        binding.topAppBar.subtitle = marketName
        binding.topAppBar.setNavigationOnClickListener { finish() }
    }

    private fun setupRecyclerView() {
        bidAdapter = BidAdapter(emptyList(), gameViewModel)
        binding.rvBids.apply {
            layoutManager = LinearLayoutManager(this@PlaceBidActivity)
            adapter = bidAdapter
        }
    }

    private fun observeViewModel() {
        gameViewModel.bids.observe(this) { bids ->
            bidAdapter.updateBids(bids)
            // The submit button is enabled only while at least one bid is in the list.
            binding.btnSubmitAll.isEnabled = bids.isNotEmpty()
        }
    }

    private fun fetchCurrentUserBalance() {
        val prefs = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        val userId = prefs.getInt("userId", -1)
        // With no stored user id no request is made, so the balance stays at 0.0.
        if (userId == -1) return

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // A plain GET that expects {status, data: {wallet_balance}}. A false status leaves
                // the balance unchanged and shows no message.
                val url = URL("${API_BASE_URL}get_balance.php?user_id=$userId")
                with(url.openConnection() as HttpURLConnection) {
                    val response = inputStream.bufferedReader().use { it.readText() }
                    val json = JSONObject(response)
                    if (json.getBoolean("status")) {
                        currentBalance = json.getJSONObject("data").getDouble("wallet_balance")
                    }
                }
            } catch (e: Exception) {
                // Network and JSON errors only produce a toast; the switch to Main is needed
                // because the toast must be shown on the UI thread.
                withContext(Dispatchers.Main) { Toast.makeText(applicationContext, "Balance fetch error: ${e.message}", Toast.LENGTH_LONG).show() }
            }
        }
    }

    /**
     * Checks the amount first, then the balance, then the number format for the game type; a bid
     * reaches the ViewModel only if it passes all three.
     */
    private fun addBidToList() {
        val amount = binding.etAmount.text.toString().trim().toIntOrNull()
        if (amount == null || amount <= 0) {
            Toast.makeText(this, "Please enter a valid amount", Toast.LENGTH_SHORT).show()
            return
        }

        val totalBidsAmount = gameViewModel.getTotalAmount()
        // The check counts bids already in the list. Example: balance 500, listed total 300, new
        // amount 250 gives 550 > 500, so the bid is rejected and the toast shows 200 as available.
        if (amount + totalBidsAmount > currentBalance) {
            Toast.makeText(this, "Insufficient balance. Your available balance is ₹${currentBalance - totalBidsAmount}", Toast.LENGTH_LONG).show()
            return
        }

        var numbers = ""
        // Session comes from the radio group by default; Jodi and both Sangam branches overwrite
        // it with a fixed value.
        var session = if (binding.rbOpen.isChecked) "Open" else "Close"
        var isValid = true

        when (gameType) {
            "Single Ank" -> {
                numbers = binding.etDigit.text.toString().trim(); if (numbers.length != 1) isValid = false
            }
            "Jodi" -> {
                numbers = binding.etJodi.text.toString().trim(); if (numbers.length != 2) isValid = false
                session = "Close"
            }
            "Single Pana" -> {
                numbers = binding.etPana.text.toString().trim()
                // The pana helpers classify by repeated digits, e.g. "123" is single, "112" is
                // double and "111" is triple.
                if (numbers.length != 3 || !isSinglePana(numbers)) { isValid = false; Toast.makeText(this, "Invalid Single Pana", Toast.LENGTH_SHORT).show() }
            }
            "Double Pana" -> {
                numbers = binding.etPana.text.toString().trim()
                if (numbers.length != 3 || !isDoublePana(numbers)) { isValid = false; Toast.makeText(this, "Invalid Double Pana", Toast.LENGTH_SHORT).show() }
            }
            "Triple Pana" -> {
                numbers = binding.etPana.text.toString().trim()
                if (numbers.length != 3 || !isTriplePana(numbers)) { isValid = false; Toast.makeText(this, "Invalid Triple Pana", Toast.LENGTH_SHORT).show() }
            }
            "Half Sangam" -> {
                val openAnk = binding.etOpenNumber.text.toString().trim(); val closePana = binding.etCloseNumber.text.toString().trim()
                if (openAnk.length != 1 || closePana.length != 3) isValid = false
                // Stored as open and close parts joined by a dash, e.g. "5-123", and always under
                // the Open session. Full Sangam below uses two three-digit parts, e.g. "123-456",
                // under Close.
                numbers = "$openAnk-$closePana"; session = "Open"
            }
            "Full Sangam" -> {
                val openPana = binding.etOpenNumber.text.toString().trim(); val closePana = binding.etCloseNumber.text.toString().trim()
                if (openPana.length != 3 || closePana.length != 3) isValid = false
                numbers = "$openPana-$closePana"; session = "Close"
            }
        }

        // An unknown game type leaves numbers empty, which lands in the generic message branch.
        // When isValid is false, only the pana branches have already shown a message.
        if (isValid && numbers.isNotBlank() && numbers != "-") {
            // The !! throws if the GAME_TYPE extra was missing; with a null gameType no branch
            // above matches, so numbers stays empty and this line is not reached.
            val newBid = Bid(marketId = this.marketId, gameType = this.gameType!!, session = session, numbers = numbers, amount = amount)
            gameViewModel.addBid(newBid)
            Toast.makeText(this, "$gameType bid added to list!", Toast.LENGTH_SHORT).show()
            clearInputFields()
        } else if (isValid) {
            Toast.makeText(this, "Please enter valid numbers", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Clears every input, including those hidden for the current game type.
     */
    private fun clearInputFields() {
        binding.etDigit.text?.clear()
        binding.etJodi.text?.clear()
        binding.etPana.text?.clear()
        binding.etOpenNumber.text?.clear()
        binding.etCloseNumber.text?.clear()
        binding.etAmount.text?.clear()
    }

    /**
     * Submission happens only through the dialog's positive button. The total shown is recomputed
     * from the ViewModel when the dialog is built.
     */
    private fun confirmAndSubmitBids() {
        val bids = gameViewModel.bids.value
        if (bids.isNullOrEmpty()) {
            Toast.makeText(this, "Please add bids to submit.", Toast.LENGTH_SHORT).show()
            return
        }
        MaterialAlertDialogBuilder(this)
            .setTitle("Confirm Submission")
            .setMessage("Submit ${bids.size} bids for a total of ₹${gameViewModel.getTotalAmount()}?")
            .setNegativeButton("Cancel", null)
            .setPositiveButton("Submit") { _, _ -> sendBidsToApi() }
            .show()
    }

    private fun sendBidsToApi() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Takes the list as it is when the coroutine starts. An empty list still gets
                // posted, while a null value ends the coroutine silently.
                val bidsList = gameViewModel.bids.value ?: return@launch
                val prefs = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
                val userId = prefs.getInt("userId", -1)
                if (userId == -1) { withContext(Dispatchers.Main) { Toast.makeText(applicationContext, "Error: User not logged in.", Toast.LENGTH_SHORT).show() }; return@launch }
                val bidsJsonArray = JSONArray()
                for (bid in bidsList) {
                    // Each bid becomes an object with five fields, and the payload is {user_id,
                    // bids: [...]}.
                    bidsJsonArray.put(JSONObject().apply { put("market_id", bid.marketId); put("game_type", bid.gameType); put("session", bid.session); put("numbers", bid.numbers); put("amount", bid.amount) })
                }
                val payload = JSONObject().apply { put("user_id", userId); put("bids", bidsJsonArray) }

                val url = URL("${API_BASE_URL}place_bid.php")
                with(url.openConnection() as HttpURLConnection) {
                    requestMethod = "POST"
                    setRequestProperty("Content-Type", "application/json")
                    doOutput = true
                    OutputStreamWriter(outputStream).use { it.write(payload.toString()) }

                    // For status 400 and above the body is read from errorStream, so the server's
                    // JSON message still reaches the user. A body that is not JSON falls through
                    // to the catch block.
                    val responseStream = if (responseCode < 400) inputStream else errorStream
                    val responseText = responseStream.bufferedReader().use { it.readText() }
                    val jsonResponse = JSONObject(responseText)

                    // The server message is shown in every case. Only a true status saves
                    // new_balance as a string under userBalance, clears the list and closes the
                    // screen; otherwise the bids stay for another attempt.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(applicationContext, jsonResponse.getString("message"), Toast.LENGTH_LONG).show()
                        if (jsonResponse.getBoolean("status")) {
                            val newBalance = jsonResponse.getJSONObject("data").getString("new_balance")
                            prefs.edit().putString("userBalance", newBalance).apply()
                            gameViewModel.clearBids()
                            finish()
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { Toast.makeText(applicationContext, "Error: ${e.message}", Toast.LENGTH_LONG).show() }
            }
        }
    }

    private fun setupUIForGameType() {
        // HH:mm:ss strings compare in time order
        val currentTime = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
        // After the open time only the Close session can be chosen, e.g. at "14:05:00" with an
        // open time of "14:00:00". Times stored without zero padding, such as "9:00:00", would
        // compare wrongly.
        if (marketOpenTime != null && currentTime > marketOpenTime!!) {
            binding.rbOpen.isEnabled = false
            binding.rbClose.isChecked = true
        }
        // Past the close time both buttons are disabled, and the add button's label tells the user
        // why.
        if (marketCloseTime != null && currentTime > marketCloseTime!!) {
            binding.btnAddBid.isEnabled = false
            binding.btnSubmitAll.isEnabled = false
            binding.btnAddBid.text = "Bidding Closed"
        }
        // Only the inputs for this game type are made visible. Jodi gets no session group, which
        // matches the fixed Close session in addBidToList.
        when (gameType) {
            "Single Ank" -> { binding.rgSession.visibility = View.VISIBLE; binding.tilDigit.visibility = View.VISIBLE }
            "Jodi" -> { binding.tilJodi.visibility = View.VISIBLE }
            "Single Pana", "Double Pana", "Triple Pana" -> { binding.rgSession.visibility = View.VISIBLE; binding.tilPana.visibility = View.VISIBLE }
            "Half Sangam" -> { binding.sangamContainer.visibility = View.VISIBLE; binding.tilOpenNumber.hint = "Open Ank"; binding.tilCloseNumber.hint = "Close Pana" }
            "Full Sangam" -> { binding.sangamContainer.visibility = View.VISIBLE; binding.tilOpenNumber.hint = "Open Pana"; binding.tilCloseNumber.hint = "Close Pana" }
        }
    }

    /**
     * True only when all three digits differ.
     */
    private fun isSinglePana(pana: String): Boolean { if (pana.length != 3) return false; val d = pana.toCharArray(); return d[0] != d[1] && d[1] != d[2] && d[0] != d[2] }
    /**
     * True when exactly one pair of digits matches: each clause pairs two equal positions with a
     * third, different digit.
     */
    private fun isDoublePana(pana: String): Boolean { if (pana.length != 3) return false; val d = pana.toCharArray(); return (d[0] == d[1] && d[1] != d[2]) || (d[1] == d[2] && d[0] != d[1]) || (d[0] == d[2] && d[0] != d[1]) }
    /**
     * True only when all three digits are equal.
     */
    private fun isTriplePana(pana: String): Boolean { if (pana.length != 3) return false; val d = pana.toCharArray(); return d[0] == d[1] && d[1] == d[2] }
}
