/*
 * Runs the home screen: a list of markets refreshed by polling, a toolbar wallet balance, a
 * navigation drawer and bottom bar that open other screens, and Firebase Cloud Messaging token
 * setup. onCreate wires up the views and builds two self-reposting runnables on a main-thread
 * Handler, and onResume/onPause start and stop them. Each network call runs in a lifecycleScope
 * coroutine on Dispatchers.IO, parses a JSON envelope whose boolean "status" gates the "data"
 * object, and switches to Dispatchers.Main before touching views. The "AppPrefs" SharedPreferences
 * file is the state shared across methods: userId, userBalance, userName, userMobile and fcm_token
 * are read and written there.
 */
package com.pritania.tips.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.pritania.tips.R
import com.pritania.tips.adapters.Market
import com.pritania.tips.adapters.MarketAdapter
import com.pritania.tips.databinding.ActivityMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {


    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. On grant the FCM token is fetched; on denial only a toast is
     * shown and no token is requested.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            Log.d("MainActivity", "Notification permission granted")
            initializeFirebaseMessaging()
        } else {
            Log.d("MainActivity", "Notification permission denied")
            Toast.makeText(this, "Notification permission is required for alerts", Toast.LENGTH_LONG).show()
        }
    }
    /**
     * Assigned first thing in onCreate; every setup method and fetch reads it, so none of them may
     * run before inflation.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Tied to the main looper, so both polling runnables, and the fetch calls they start, begin on
     * the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Built in setupPolling and posted in onResume; onCreate always runs setupPolling first, so
     * the lateinit is set before any post.
     */
    private lateinit var marketPollingRunnable: Runnable
    private lateinit var balancePollingRunnable: Runnable
    /**
     * Filled in by fetchAppInfo; while it is still empty, the WhatsApp and call buttons ignore
     * taps.
     */
    private var adminWhatsappNumber: String = ""
    /**
     * Every endpoint is appended directly to this value, e.g. base + "get_balance.php", so it must
     * end with a slash.
     */
    private val API_BASE_URL = System.getProperty("api.base.url") ?: "https://tips-app.example/api/"
    lateinit var marketAdapter: MarketAdapter



    /**
     * Stays null until onCreateOptionsMenu runs; the safe call in updateToolbarBalance makes a
     * balance update before the menu exists write nothing to the screen.
     */
    private var tvToolbarWalletBalance: TextView? = null

    /**
     * setupRecyclerView must come before onResume starts polling, because fetchHomeData reads
     * marketAdapter.itemCount on its first tick.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbarAndDrawer()
        setupRecyclerView()
        setupPolling()
        setupClickListeners()
        updateNavHeader()
        setupOnBackPressed()
        fetchAppInfo()
        binding.navView.setNavigationItemSelectedListener(this)
        setupBottomNavigation()

        requestNotificationPermissionAndInitFCM()
    }


    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); below that, or when
     * it is already granted, the token is fetched straight away, otherwise the launcher's callback
     * decides.
     */
    private fun requestNotificationPermissionAndInitFCM() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    initializeFirebaseMessaging()
                }

                else -> {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            // Pre-Android 13, no permission needed
            initializeFirebaseMessaging()
        }
    }


    /**
     * The wallet menu item carries a custom action view holding the balance TextView; it is looked
     * up again each time the menu is rebuilt and filled at once from the cached balance.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_toolbar_menu, menu)

        // Get the wallet balance TextView from the action view
        val walletItem = menu?.findItem(R.id.action_wallet)
        val actionView = walletItem?.actionView
        tvToolbarWalletBalance = actionView?.findViewById(R.id.tvToolbarWalletBalance)

        updateToolbarBalance()
        return true
    }

    /**
     * Every item falls through to the superclass handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Flips the "notifications_enabled" flag, which defaults to true, and rebuilds the menu
     * through invalidateOptionsMenu. The toast and the FCM re-init both branch on the old value:
     * if it was false, notifications are now on and the token is fetched again; switching them off
     * makes no server call.
     */
    private fun toggleNotifications() {
        val sharedPref = getSharedPreferences("AppPrefs", MODE_PRIVATE)
        val isEnabled = sharedPref.getBoolean("notifications_enabled", true)

        // Toggle the state
        sharedPref.edit().putBoolean("notifications_enabled", !isEnabled).apply()

        // Rebuild the options menu
        invalidateOptionsMenu()

        // Show toast
        val message = if (!isEnabled) {
            "\uD83D\uDD14 Notifications Enabled"
        } else {
            "\uD83D\uDD15 Notifications Disabled"
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

        // If enabling notifications, re-initialize FCM
        if (!isEnabled) {
            initializeFirebaseMessaging()
        }
    }
    /**
     * Add and take points open their own screens. The WhatsApp button opens an https send link for
     * the admin number, and the call button uses ACTION_DIAL, which only fills in the dialer and
     * needs no call permission. A failure to start either intent is caught and shown as a toast.
     */
    private fun setupClickListeners() {
        binding.btnTopAddPoints.setOnClickListener { startActivity(Intent(this, AddPointsActivity::class.java)) }
        binding.btnTopTakePoints.setOnClickListener { startActivity(Intent(this, TakePointsActivity::class.java)) }
        binding.btnTopWhatsapp.setOnClickListener {
            if (adminWhatsappNumber.isNotEmpty()) {
                try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=$adminWhatsappNumber"))) }
                catch (e: Exception) { Toast.makeText(this, "WhatsApp not installed.", Toast.LENGTH_SHORT).show() }
            }
        }
        binding.btnTopCall.setOnClickListener {
            if (adminWhatsappNumber.isNotEmpty()) {
                try { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$adminWhatsappNumber"))) }
                catch (e: Exception) { Toast.makeText(this, "Could not open dialer.", Toast.LENGTH_SHORT).show() }
            }
        }
    }

    /**
     * Loads admin contact and notice text once per onCreate. A false status changes nothing; a
     * missing whatsapp_number makes getString throw, which is caught and reported by toast, while
     * notice_text and trusted_text default to empty.
     */
    private fun fetchAppInfo() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val url = URL("${API_BASE_URL}get_app_info.php")
                val urlConnection = url.openConnection() as HttpURLConnection
                val response = urlConnection.inputStream.bufferedReader().use { it.readText() }
                val jsonResponse = JSONObject(response)
                if (jsonResponse.getBoolean("status")) {
                    val data = jsonResponse.getJSONObject("data")
                    adminWhatsappNumber = data.getString("whatsapp_number")
                    val noticeText = data.optString("notice_text", "")
                    val trustedText = data.optString("trusted_text", "")
                    // The trusted badge is shown only inside a visible notice board, so an empty
                    // notice hides the whole board whatever trusted_text holds.
                    withContext(Dispatchers.Main) {
                        if (noticeText.isNotEmpty()) {
                            binding.noticeBoard.visibility = View.VISIBLE
                            binding.tvNoticeText.text = noticeText
                            if (trustedText.isNotEmpty()) { binding.tvTrustedBadge.visibility = View.VISIBLE; binding.tvTrustedBadge.text = trustedText }
                            else { binding.tvTrustedBadge.visibility = View.GONE }
                        } else { binding.noticeBoard.visibility = View.GONE }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) { Toast.makeText(this@MainActivity, "Notice fetch error: ${e.message}", Toast.LENGTH_SHORT).show() }
            }
        }
    }

    /**
     * syncState draws the toolbar's drawer icon to match the drawer's current open or closed
     * state.
     */
    private fun setupToolbarAndDrawer() {
        setSupportActionBar(binding.topAppBar)
        val toggle = ActionBarDrawerToggle(this, binding.drawerLayout, binding.topAppBar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
    }

    /**
     * The adapter starts empty and gets its rows from fetchHomeData. Its first lambda handles a
     * row tap by opening the game screen with the market's id, name and raw open/close times as
     * extras; its second opens the chart for that market.
     */
    private fun setupRecyclerView() {
        marketAdapter = MarketAdapter(
            emptyList(),
            { market ->
                val intent = Intent(this, GameActivity::class.java).apply {
                    putExtra("MARKET_ID", market.id)
                    putExtra("MARKET_NAME", market.name)
                    putExtra("MARKET_OPEN_TIME", market.openTimeRaw)
                    putExtra("MARKET_CLOSE_TIME", market.closeTimeRaw)
                }
                startActivity(intent)
            },
            { market ->
                // Chart click handler
                val intent = ChartActivity.newIntent(this, market.id, market.name)
                startActivity(intent)
            }
        )
        binding.rvMarkets.apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = marketAdapter
        }
    }


    /**
     * Returning true marks the tapped item as selected; unknown ids return false and leave the
     * selection unchanged.
     */
    private fun setupBottomNavigation() {
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_profile -> {
                    startActivity(Intent(this, ProfileActivity::class.java))
                    true
                }
                R.id.nav_wallet -> {
                    startActivity(Intent(this, WalletActivity::class.java))
                    true
                }
                R.id.nav_bit_history -> {
                    // Bottom navigation mein bet (bit) history
                    startActivity(HistoryActivity.newIntent(this, "bit"))
                    true
                }
                else -> false
            }
        }
    }


    /**
     * Each runnable does its fetch and then re-posts itself: markets every 5000 ms, balance every
     * 2000 ms. The fetch only launches a coroutine and returns, so the next tick is timed from the
     * launch, not from when the response arrives.
     */
    private fun setupPolling() {
        marketPollingRunnable = Runnable { fetchHomeData(); handler.postDelayed(marketPollingRunnable, 5000) }
        balancePollingRunnable = Runnable { fetchCurrentUserBalance(); handler.postDelayed(balancePollingRunnable, 2000) }
    }


    /**
     * Header view 0 is the drawer's only header here; the name defaults to "Guest" and the mobile
     * to an empty string when nothing is stored.
     */
    private fun updateNavHeader() {
        val headerView = binding.navView.getHeaderView(0)

        val tvUserName = headerView.findViewById<TextView>(R.id.tvUserName)
        val tvUserMobile = headerView.findViewById<TextView>(R.id.tvUserMobile)

        val sharedPref = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        val name = sharedPref.getString("userName", "Guest")
        val mobile = sharedPref.getString("userMobile", "")

        // TextViews par data set karein.
        tvUserName.text = name
        tvUserMobile.text = mobile
    }

    /**
     * Public so other code can refresh the toolbar from the cached "userBalance" string, which
     * defaults to "0".
     */
    fun updateToolbarBalance() {
        val sp = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        val balance = sp.getString("userBalance", "0")
        tvToolbarWalletBalance?.text = balance
    }

    /**
     * A userId of -1 means nobody is stored as logged in, so no request is made. The balance is
     * rounded with "%.0f", e.g. 150.6 becomes "151", cached in prefs and then pushed to the
     * toolbar. Any failure is dropped quietly and the next 2-second tick tries again.
     */
    private fun fetchCurrentUserBalance() {
        val userId = getSharedPreferences("AppPrefs", MODE_PRIVATE).getInt("userId", -1)
        if (userId == -1) return
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val url = URL("${API_BASE_URL}get_balance.php?user_id=${userId}")
                val response = (url.openConnection() as HttpURLConnection).run { inputStream.bufferedReader().use { it.readText() } }
                val jsonResponse = JSONObject(response)
                if (jsonResponse.getBoolean("status")) {
                    val data = jsonResponse.getJSONObject("data")
                    val balanceDouble = data.getDouble("wallet_balance")
                    val balanceText = String.format("%.0f", balanceDouble)

                    // SharedPreferences mein save karein
                    getSharedPreferences("AppPrefs", MODE_PRIVATE).edit()
                        .putString("userBalance", balanceText)
                        .apply()

                    // Toolbar update karein
                    withContext(Dispatchers.Main) {
                        updateToolbarBalance()
                    }
                }
            } catch (e: Exception) { }
        }
    }



    /**
     * The spinner is shown only while the list is empty, so refreshes after the first load do not
     * flash it. Both timeouts are 5000 ms. Every market field is read with getInt/getString, so
     * one missing field in any entry throws, the whole new list is dropped and the adapter keeps
     * its previous rows. The spinner is hidden on every path.
     */
    private fun fetchHomeData() {
        binding.progressBar.visibility = if (marketAdapter.itemCount == 0) View.VISIBLE else View.GONE
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val url = URL("${API_BASE_URL}get_home_data.php")
                with(url.openConnection() as HttpURLConnection) {
                    requestMethod = "GET"; connectTimeout = 5000; readTimeout = 5000
                    val response = inputStream.bufferedReader().use { it.readText() }
                    val jsonResponse = JSONObject(response)
                    if (jsonResponse.getBoolean("status")) {
                        val marketsArray = jsonResponse.getJSONObject("data").getJSONArray("markets")
                        val marketList = mutableListOf<Market>()
                        for (i in 0 until marketsArray.length()) {
                            val obj = marketsArray.getJSONObject(i)
                            val id = obj.getInt("id")
                            val name = obj.getString("name")
                            val openTime = obj.getString("open_time")
                            val closeTime = obj.getString("close_time")
                            val openTimeRaw = obj.getString("open_time_raw")
                            val closeTimeRaw = obj.getString("close_time_raw")
                            val result = obj.getString("live_result")
                            val status = obj.getString("status")
                            marketList.add(Market(id, name, openTime, closeTime, openTimeRaw, closeTimeRaw, result, status))


                        }
                        withContext(Dispatchers.Main) { binding.progressBar.visibility = View.GONE; marketAdapter.updateData(marketList) }
                    } else { withContext(Dispatchers.Main) { binding.progressBar.visibility = View.GONE } }
                }
            } catch (e: Exception) { withContext(Dispatchers.Main) { binding.progressBar.visibility = View.GONE } }
        }
    }


    /**
     * The token arrives asynchronously. It is always cached under "fcm_token", even with no user
     * stored, but it is sent to the server only when a userId is present.
     */
    private fun initializeFirebaseMessaging() {
        // Get FCM token
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w("MainActivity", "Fetching FCM registration token failed", task.exception)
                    return@addOnCompleteListener
                }

                // Get new FCM token
                val token = task.result
                Log.d("MainActivity", "FCM Token received")

                // Save token to SharedPreferences
                val sharedPref = getSharedPreferences("AppPrefs", MODE_PRIVATE)
                sharedPref.edit().putString("fcm_token", token).apply()

                // Send token to server (if user is logged in)
                val userId = sharedPref.getInt("userId", -1)
                if (userId != -1) {
                    sendFCMTokenToServer(token, userId)
                }
            }
    }

    /**
     * POSTs a JSON body with the user id, token and device type. The response body is read and
     * logged only on HTTP 200; any other code is ignored, and exceptions are just logged.
     */
    private fun sendFCMTokenToServer(token: String, userId: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val url = URL("${API_BASE_URL}register_fcm_token.php")
                val urlConnection = url.openConnection() as HttpURLConnection

                urlConnection.apply {
                    requestMethod = "POST"
                    setRequestProperty("Content-Type", "application/json")
                    doOutput = true
                }

                val jsonBody = JSONObject().apply {
                    put("user_id", userId)
                    put("device_token", token)
                    put("device_type", "android")
                }

                urlConnection.outputStream.use { os ->
                    os.write(jsonBody.toString().toByteArray())
                    os.flush()
                }

                if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                    val response = urlConnection.inputStream.bufferedReader().use { it.readText() }
                    Log.d("MainActivity", "FCM Token registered: $response")
                }

            } catch (e: Exception) {
                Log.e("MainActivity", "Error sending FCM token", e)
            }
        }
    }

    /**
     * Both runnables are posted to run at once, so the list and balance refresh as soon as the
     * screen is visible.
     */
    override fun onResume() {
        super.onResume()
        handler.post(marketPollingRunnable)
        handler.post(balancePollingRunnable)
    }

    /**
     * Removing the callbacks stops further ticks while the screen is hidden; a coroutine already
     * launched still finishes, since lifecycleScope cancels only on destroy.
     */
    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(marketPollingRunnable)
        handler.removeCallbacks(balancePollingRunnable)
    }

    /**
     * Home does nothing beyond closing the drawer. Both history entries use
     * HistoryActivity.newIntent with "bit" or "win".
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_home -> { }
            R.id.nav_add_points -> { startActivity(Intent(this, AddPointsActivity::class.java)) }
            R.id.nav_take_points -> { startActivity(Intent(this, TakePointsActivity::class.java)) }
            R.id.nav_bit_history_drawer -> {
                // Drawer mein bet (bit) history
                startActivity(HistoryActivity.newIntent(this, "bit"))
            }
            R.id.nav_win_history -> {
                // Drawer mein win history
                startActivity(HistoryActivity.newIntent(this, "win"))
            }

            R.id.nav_transaction_history -> {
                startActivity(Intent(this, TransactionHistoryActivity::class.java))
            }

            R.id.nav_game_rates -> {
                // Game Rates open karein
                startActivity(Intent(this, GameRatesActivity::class.java))
            }

            R.id.nav_how_to_play -> {
                startActivity(Intent(this, HowToPlayActivity::class.java))
            }

            // The share text goes through a chooser, so the user picks the target app.
            R.id.nav_share -> {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, "\uD83C\uDFAF Play Matka & Win Big! \uD83D\uDCB0\n\nDownload 7Matka App Now:\nhttps://tips-app.example\n\n\u2705 Safe & Secure\n\u2705 Instant Withdrawal\n\u2705 24/7 Support")
                }
                startActivity(Intent.createChooser(shareIntent, "Share App"))
            }
            // Confirming logout clears every key in "AppPrefs", including userId, balance and
            // fcm_token. It then starts the login screen with NEW_TASK and CLEAR_TASK, which
            // removes this activity from the back stack.
            R.id.nav_logout -> {
                MaterialAlertDialogBuilder(this)
                    .setTitle("Logout")
                    .setMessage("Are you sure you want to logout?")
                    .setNegativeButton("Cancel", null)
                    .setPositiveButton("Logout") { _, _ ->
                        val prefs = getSharedPreferences("AppPrefs", MODE_PRIVATE)
                        with(prefs.edit()) { clear(); apply() }
                        val intent = Intent(this, LoginActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }.show()
            }
        }
        // The drawer is closed for every item, and returning true marks it as handled.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }


    /**
     * An open drawer consumes the back press. Otherwise the callback disables itself and
     * re-dispatches, so the next callback or the default behaviour, finishing the activity, takes
     * over.
     */
    private fun setupOnBackPressed() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) { binding.drawerLayout.closeDrawer(GravityCompat.START) }
                else { isEnabled = false; onBackPressedDispatcher.onBackPressed() }
            }
        })
    }
}
