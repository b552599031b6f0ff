/*
 * Opens MainActivity as the logged-in seeded user and checks it against the local backend. The
 * checks cover the market list and its cards, the notice board, the toolbar balance, FCM token
 * registration, drawer and bottom navigation, and logout. The market tests share marketCard, which
 * waits until all three cards are bound before picking one by name.
 */
package com.pritania.tips

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.pritania.tips.activities.ChartActivity
import com.pritania.tips.activities.GameActivity
import com.pritania.tips.activities.LoginActivity
import com.pritania.tips.activities.MainActivity
import com.pritania.tips.activities.TransactionHistoryActivity
import com.pritania.tips.activities.WalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MainTest : AppTest() {

    private lateinit var main: MainActivity

    @Before
    fun openMain() {
        logIn()
        // The notification permission is granted before the activity is created, so it already
        // finds it held.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun marketCard(name: String): View {
        val list = main.findViewById<RecyclerView>(R.id.rvMarkets)
        // Both counts must reach 3: the adapter's data and the rows actually laid out, since the
        // cards are read from the rows.
        waitFor("markets") { list.adapter!!.itemCount == 3 && list.childCount == 3 }
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvMarketName).text == name }
    }

    @Test
    fun marketsAreListedAndARunningOneOpensItsGame() {
        val card = marketCard("Day Market")
        // The times 00:00:00 and 23:59:59 are shown as 12:00 AM - 11:59 PM, and a market open all
        // day reads Running.
        assertEquals(listOf("Day Market", "128-10-370", "12:00 AM - 11:59 PM", "Running"), texts(card))
        card.performClick()
        val game = waitForStart(main, GameActivity::class.java)
        assertEquals(1, game.getIntExtra("MARKET_ID", -1))
        assertEquals("Day Market", game.getStringExtra("MARKET_NAME"))
        assertEquals("00:00:00", game.getStringExtra("MARKET_OPEN_TIME"))
        assertEquals("23:59:59", game.getStringExtra("MARKET_CLOSE_TIME"))
    }

    @Test
    fun aClosedMarketDoesNotOpenButItsChartDoes() {
        val card = marketCard("Dawn Market")
        assertEquals("Closed", card.findViewById<TextView>(R.id.tvMarketStatus).text)
        // Clicking a closed card must start nothing, while its chart icon still opens
        // ChartActivity for market 2.
        card.performClick()
        card.findViewById<View>(R.id.ivChartIcon).performClick()
        val chart = shadowOf(main).nextStartedActivity
        assertEquals(ChartActivity::class.java.name, chart.component!!.className)
        assertEquals(2, chart.getIntExtra(ChartActivity.EXTRA_MARKET_ID, -1))
        // Drains the rest of the started intents to prove that none of them went to GameActivity.
        assertNull(generateSequence { shadowOf(main).nextStartedActivity }
            .firstOrNull { it.component?.className == GameActivity::class.java.name })
    }

    @Test
    fun noticeBoardShowsTheNoticeAndTrustedText() {
        val notice = main.findViewById<TextView>(R.id.tvNoticeText)
        waitFor("notice") { notice.text.isNotEmpty() }
        assertEquals("Results are declared daily. Withdrawals are paid within 24 hours.", notice.text)
        assertEquals("100% Trusted", main.findViewById<TextView>(R.id.tvTrustedBadge).text)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.noticeBoard).visibility)
    }

    @Test
    fun toolbarShowsTheBalanceFromTheBackend() {
        // The balance is changed on the backend after the screen is open, so the toolbar must pick
        // it up from a later fetch. It is shown and stored as "1234", without the two decimals
        // used at login.
        backend.users[0].balance = 1234.0
        waitFor("toolbar balance") { main.findViewById<TextView>(R.id.tvToolbarWalletBalance)?.text == "1234" }
        assertEquals("1234", prefs.getString("userBalance", null))
    }

    @Test
    fun theFcmTokenIsStoredAndRegisteredForTheUser() {
        // The token stored in prefs must be the same one the backend recorded for the user.
        waitFor("token registration") { backend.users[0].fcmToken != null }
        assertEquals(prefs.getString("fcm_token", null), backend.users[0].fcmToken)
    }

    @Test
    fun drawerAndBottomNavigationOpenTheirScreens() {
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_transaction_history, 0)
        assertEquals(TransactionHistoryActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_wallet
        assertEquals(WalletActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun logoutClearsPrefsAndReturnsToLogin() {
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_logout, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the queued main-thread work so the prefs are cleared before they are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(prefs.all.isEmpty())
        waitForStart(main, LoginActivity::class.java)
    }
}
