/*
 * Drives the app's screens through Robolectric and checks what they show against the in-memory
 * test backend. Each test seeds or changes backend records, opens an activity with open, and reads
 * its views. List screens are read through rows, which waits until the RecyclerView has laid out
 * an exact number of rows and then collects their texts. Values that arrive over the network are
 * awaited with waitFor or waitForToast, while values a screen sets during setup are asserted at
 * once. The @Before hook calls logIn before every test, so a test that needs no user clears the
 * preferences itself.
 */
package com.pritania.tips

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.pritania.tips.activities.AddPointsActivity
import com.pritania.tips.activities.ChartActivity
import com.pritania.tips.activities.GameRatesActivity
import com.pritania.tips.activities.HistoryActivity
import com.pritania.tips.activities.HowToPlayActivity
import com.pritania.tips.activities.PlaceBidActivity
import com.pritania.tips.activities.ProfileActivity
import com.pritania.tips.activities.TakePointsActivity
import com.pritania.tips.activities.TransactionHistoryActivity
import com.pritania.tips.activities.WalletActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ScreensTest : AppTest() {

    /**
     * A getter, so each use asks Robolectric for the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun loggedIn() = logIn()

    /**
     * By default the intent only names the activity class. setup drives the activity through
     * create, start, resume and visible, so its views exist when it is returned.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)) =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The texts of each row of the list, once it holds the given number of rows. */
    private fun rows(activity: Activity, listId: Int, count: Int): List<List<String>> {
        val list = activity.findViewById<RecyclerView>(listId)
        // childCount counts the row views the RecyclerView has laid out, not the adapter's items.
        // The exact match also fails a list that shows extra rows.
        waitFor("$count rows") { list.childCount == count }
        // Each row becomes the list of texts for that row view, and tests pick its entries by
        // position.
        return (0 until count).map { texts(list.getChildAt(it)) }
    }

    @Test
    fun walletShowsTheBalanceAndOpensAddAndTakePoints() {
        // This is set before the screen opens because get_balance.php returns the raw value. The
        // screen shows it with two decimals, so 1234.5 becomes ₹1234.50.
        backend.users[0].balance = 1234.5
        val wallet = open(WalletActivity::class.java)
        waitFor("balance") { wallet.findViewById<TextView>(R.id.tvWalletBalance).text == "₹1234.50" }
        wallet.findViewById<View>(R.id.btnAddPoints).performClick()
        // nextStartedActivity takes the oldest started intent off the shadow's queue, so each
        // click is checked against the intent that click started.
        assertEquals(AddPointsActivity::class.java.name, shadowOf(wallet).nextStartedActivity.component!!.className)
        wallet.findViewById<View>(R.id.btnTakePoints).performClick()
        assertEquals(TakePointsActivity::class.java.name, shadowOf(wallet).nextStartedActivity.component!!.className)
    }

    @Test
    fun bidHistoryListsTheUsersBids() {
        // Bids start empty in the backend, so this record is the only row. get_history.php keeps
        // only records whose user_id matches the queried user.
        backend.bids.add(JSONObject().put("user_id", 1).put("market_id", 1).put("game_type", "Jodi").put("session", "Close")
            .put("numbers", "45").put("amount", 100).put("status", "Won").put("created_at", "2026-12-15 10:00:00"))
        // The type "bit" makes get_history.php read bids, and any other type, such as "win", reads
        // wins.
        val history = open(HistoryActivity::class.java, HistoryActivity.newIntent(app, "bit"))
        assertEquals("Bit History", history.findViewById<MaterialToolbar>(R.id.topAppBar).title)
        // The row has four texts: title, number and amount, the date, and the status. The date
        // 2026-12-15 10:00:00 is shown as 15 Dec 2026, 10:00 AM.
        assertEquals(listOf(listOf("Bid: Jodi (Close)", "Number: 45 | Amount: ₹100", "15 Dec 2026, 10:00 AM", "Won")),
            rows(history, R.id.rvHistory, 1))
    }

    @Test
    fun winHistoryListsTheUsersWins() {
        // Nothing is added here, so the single row comes from the wins in the backend's seed.
        val history = open(HistoryActivity::class.java, HistoryActivity.newIntent(app, "win"))
        assertEquals("Win History", history.findViewById<MaterialToolbar>(R.id.topAppBar).title)
        assertEquals(listOf(listOf("Winning Amount", "Won on Day Market, Jodi 10", "15 Dec 2026, 06:30 PM", "₹950")),
            rows(history, R.id.rvHistory, 1))
    }

    @Test
    fun historyWithoutAUserOrRecordsShowsItsEmptyText() {
        // No bids exist, so the answer holds an empty list and the empty text appears once that
        // answer arrives.
        val none = open(HistoryActivity::class.java, HistoryActivity.newIntent(app, "bit"))
        waitFor("empty text") { none.findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE }
        // Clearing the preferences removes the stored user. The transaction screen is then
        // expected to show its empty message right after setup, with no wait.
        prefs.edit().clear().commit()
        val loggedOut = open(TransactionHistoryActivity::class.java)
        assertEquals(View.VISIBLE, loggedOut.findViewById<View>(R.id.tvEmptyMessage).visibility)
    }

    @Test
    fun listsThatTheBackendRefusesStopLoading() {
        // Market 99 is not among the seeded markets, so get_chart_data.php refuses it. Because the
        // call is a GET, the refusal comes back as HTTP 200 with status false.
        val chart = open(ChartActivity::class.java, ChartActivity.newIntent(app, 99, "Closed Market"))
        waitFor("chart's empty text") { chart.findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE }
        assertEquals(View.GONE, chart.findViewById<View>(R.id.progressBar).visibility)
        // A user id the backend lacks makes get_history.php refuse with "User not found" in the
        // same way.
        prefs.edit().putInt("userId", 99).commit()
        val history = open(HistoryActivity::class.java, HistoryActivity.newIntent(app, "bit"))
        waitFor("history's empty text") { history.findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE }
        assertEquals(View.GONE, history.findViewById<View>(R.id.progressBar).visibility)
        // A backend that does not know the call answers status false
        System.setProperty("api.base.url", backend.baseUrl + "retired_")
        // The backend takes the endpoint as the text after the last slash, so every call now names
        // an unknown endpoint prefixed with retired_ and is refused.
        val rates = open(GameRatesActivity::class.java)
        // Only the progress bar is checked: the screen must stop loading after the refusal.
        waitFor("rates' progress bar hidden") { rates.findViewById<View>(R.id.progressBar).visibility == View.GONE }
    }

    @Test
    fun transactionHistoryListsDepositsBidsAndWithdrawalsNewestFirst() {
        val addPoints = open(AddPointsActivity::class.java)
        // The UPI id comes from get_app_info.php, so waiting for it ensures the payment info has
        // loaded before the test pays.
        waitFor("payment info") { addPoints.findViewById<TextView>(R.id.tvUpiId).text.isNotEmpty() }
        // The 1000 chip sets the amount, and the Google Pay button starts an outside activity
        // whose result is faked below.
        addPoints.findViewById<View>(R.id.chip1000).performClick()
        addPoints.findViewById<View>(R.id.btnGpay).performClick()
        // The result is handed to the intent that the Google Pay click started. Its response
        // carries txnId UPI42 and Status SUCCESS.
        shadowOf(addPoints).receiveResult(shadowOf(addPoints).nextStartedActivity, Activity.RESULT_OK,
            Intent().putExtra("response", "txnId=UPI42&Status=SUCCESS"))
        waitForToast("Points added successfully")

        // The last two arguments span 00:00:00 to 23:59:59, the whole day.
        val placeBid = open(PlaceBidActivity::class.java,
            PlaceBidActivity.newIntent(app, 1, "Day Market", "Single Ank", "00:00:00", "23:59:59"))
        // The entry and the click sit inside the condition, so each check refills the fields and
        // clicks again until the toast confirms the bid joined the list.
        waitFor("bid added") {
            placeBid.findViewById<EditText>(R.id.etDigit).setText("5")
            placeBid.findViewById<EditText>(R.id.etAmount).setText("100")
            placeBid.findViewById<View>(R.id.btnAddBid).performClick()
            ShadowToast.getTextOfLatestToast() == "Single Ank bid added to list!"
        }
        // Submitting asks for confirmation. The dialog's positive button sends the list to
        // place_bid.php, which records each bid as a Success transaction.
        placeBid.findViewById<View>(R.id.btnSubmitAll).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForToast("Bids placed successfully")

        // request_withdrawal.php records the withdrawal with status Pending.
        val takePoints = open(TakePointsActivity::class.java)
        takePoints.findViewById<EditText>(R.id.etUpiId).setText("player@upi")
        takePoints.findViewById<EditText>(R.id.etAmount).setText("600")
        takePoints.findViewById<View>(R.id.btnSubmitRequest).performClick()
        waitForToast("Withdrawal request submitted")

        // get_transactions.php returns the user's records newest first with two-decimal amounts.
        // The three made above therefore come back as withdrawal, bid, deposit.
        val rows = rows(open(TransactionHistoryActivity::class.java), R.id.rvTransactions, 3)
        assertEquals(listOf("Withdrawal", "Bid", "Deposit"), rows.map { it[0] })
        assertEquals(listOf("₹600.00", "₹100.00", "₹1000.00"), rows.map { it[1] })
        // The deposit row's third text shows the transaction id taken from the UPI response.
        assertEquals("Txn ID: UPI42", rows[2][2])
        // The fifth text is the status: the withdrawal stays Pending, while the bid and the
        // credited deposit were recorded as Success.
        assertEquals(listOf("Pending", "Success", "Success"), rows.map { it[4] })
    }

    @Test
    fun transactionHistoryShowsItsEmptyTextWhenTheCallFails() {
        // With the server stopped, the call fails to connect instead of receiving a refusal.
        backend.stop()
        val screen = open(TransactionHistoryActivity::class.java)
        waitFor("empty text") { screen.findViewById<View>(R.id.tvEmptyMessage).visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun chartListsTheMarketsResultsNewestFirst() {
        // get_chart_data.php keeps market 1's seeded results in reverse order, so 15/12/2026 comes
        // before 14/12/2026.
        val chart = open(ChartActivity::class.java, ChartActivity.newIntent(app, 1, "Day Market"))
        assertEquals("Day Market", chart.findViewById<MaterialToolbar>(R.id.topAppBar).title)
        // Each row holds the date, then open panna, jodi and close panna joined by dashes.
        assertEquals(listOf(listOf("15/12/2026", "128-10-370"), listOf("14/12/2026", "235-06-150")),
            rows(chart, R.id.rvChart, 2))
    }

    @Test
    fun gameRatesAreListed() {
        // The seeded rates give seven rows, and only the first and the last are checked.
        val rows = rows(open(GameRatesActivity::class.java), R.id.rvGameRates, 7)
        assertEquals(listOf("Single Ank", "10 ka 95"), rows[0])
        assertEquals(listOf("Full Sangam", "10 ka 100000"), rows[6])
    }

    @Test
    fun howToPlayShowsTheBackendsText() {
        val screen = open(HowToPlayActivity::class.java)
        val content = screen.findViewById<TextView>(R.id.tvHowToPlayContent)
        waitFor("content") { content.text.isNotEmpty() }
        // The shown text must equal the seed's how_to_play text exactly.
        assertEquals(backend.appInfo.getString("how_to_play"), content.text.toString())
    }

    @Test
    fun profileShowsTheStoredUser() {
        // There is no wait here, so the name and mobile must be on screen right after setup.
        val profile = open(ProfileActivity::class.java)
        assertEquals("Demo Player", profile.findViewById<TextView>(R.id.tvProfileName).text)
        assertEquals("9000000001", profile.findViewById<TextView>(R.id.tvProfileMobile).text)
    }

    @Test
    fun datesThatDoNotParseAreShownAsGiven() {
        // Each record carries a date text that cannot be parsed. Each screen must show that text
        // unchanged.
        backend.bids.add(JSONObject().put("user_id", 1).put("game_type", "Jodi").put("session", "Close")
            .put("numbers", "45").put("amount", 100).put("status", "Pending").put("created_at", "today"))
        backend.withdrawals.add(JSONObject().put("user_id", 1).put("amount", "700.00").put("status", "Pending")
            .put("requested_at", "n/a"))
        backend.chart.add(JSONObject().put("market_id", 3).put("result_date", "pending").put("open_panna", "***")
            .put("jodi", "**").put("close_panna", "***"))
        assertEquals("today", rows(open(HistoryActivity::class.java, HistoryActivity.newIntent(app, "bit")), R.id.rvHistory, 1)[0][2])
        // On the take-points screen, the withdrawal history row shows its date as the second text.
        assertEquals("n/a", rows(open(TakePointsActivity::class.java), R.id.rvWithdrawalHistory, 1)[0][1])
        // Market 3 must be a seeded market, or get_chart_data.php would refuse the call and no row
        // would appear.
        assertEquals("pending", rows(open(ChartActivity::class.java, ChartActivity.newIntent(app, 3, "Evening Market")), R.id.rvChart, 1)[0][0])
    }
}
