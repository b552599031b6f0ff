/*
 * Drives the bid screens against the local backend as the seeded user, logged in before each test:
 * the game-type list, adding, removing and submitting bids, the number rules of each game type,
 * amounts against balance, and the sessions the market clock allows. Each PlaceBidActivity is
 * built with its market and game type, and addBid keeps clicking Add Bid until the balance has
 * loaded.
 */
package com.pritania.tips

import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.pritania.tips.activities.GameActivity
import com.pritania.tips.activities.PlaceBidActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class BiddingTest : AppTest() {

    @Before
    fun loggedIn() = logIn()

    /**
     * The default open and close times span the whole day. So the Open session has already passed,
     * and bids fall in the Close session.
     */
    private fun placeBid(gameType: String, open: String = "00:00:00", close: String = "23:59:59") =
        Robolectric.buildActivity(PlaceBidActivity::class.java,
            PlaceBidActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), 1, "Day Market", gameType, open, close)).setup().get()

    private fun PlaceBidActivity.text(id: Int, value: String) = findViewById<EditText>(id).setText(value)

    /**
     * Counts the adapter's items, not the bound rows, so it shows whether a rejected bid was kept.
     */
    private val PlaceBidActivity.bidCount get() = findViewById<RecyclerView>(R.id.rvBids).adapter!!.itemCount

    /** Clicks Add Bid once the balance has arrived from the backend; returns the Toast it showed. */
    private fun PlaceBidActivity.addBid(vararg fields: Pair<Int, String>): String {
        // Until the balance arrives it reads as ₹0.0, and every click is refused with that toast.
        // Each pass refills the fields and clears the last toast, so the loop ends on the first
        // other answer. A click that shows no toast reads as "" and also ends the loop.
        waitFor("balance") {
            fields.forEach { (id, value) -> text(id, value) }
            ShadowToast.reset()
            findViewById<Button>(R.id.btnAddBid).performClick()
            !(ShadowToast.getTextOfLatestToast() ?: "").startsWith("Insufficient balance. Your available balance is ₹0.0")
        }
        return ShadowToast.getTextOfLatestToast() ?: ""
    }

    @Test
    fun aGameTypeOpensPlaceBidForThatMarket() {
        val game = Robolectric.buildActivity(GameActivity::class.java, android.content.Intent()
            .putExtra("MARKET_ID", 1).putExtra("MARKET_NAME", "Day Market")
            .putExtra("MARKET_OPEN_TIME", "00:00:00").putExtra("MARKET_CLOSE_TIME", "23:59:59")).setup().get()
        val types = game.findViewById<RecyclerView>(R.id.rvGameTypes)
        // There are seven game types, and the second row is Jodi.
        waitFor("game types") { types.childCount == 7 }
        assertEquals(listOf("Jodi"), texts(types.getChildAt(1)))
        types.getChildAt(1).performClick()
        // The started intent must carry the market's id, name and times on to PlaceBidActivity.
        val placeBid = waitForStart(game, PlaceBidActivity::class.java)
        assertEquals("Jodi", placeBid.getStringExtra("GAME_TYPE"))
        assertEquals(1, placeBid.getIntExtra("MARKET_ID", -1))
        assertEquals("23:59:59", placeBid.getStringExtra("MARKET_CLOSE_TIME"))
    }

    @Test
    fun bidsAreAddedRemovedAndSubmitted() {
        val screen = placeBid("Single Pana")
        assertEquals("Single Pana bid added to list!", screen.addBid(R.id.etPana to "123", R.id.etAmount to "100"))
        assertEquals("Single Pana bid added to list!", screen.addBid(R.id.etPana to "456", R.id.etAmount to "50"))
        val list = screen.findViewById<RecyclerView>(R.id.rvBids)
        waitFor("two rows") { list.childCount == 2 }
        // Removing the first row (123) leaves only the 456 bid, which the one-row check then
        // reads.
        list.getChildAt(0).findViewById<android.view.View>(R.id.btnRemove).performClick()
        waitFor("one row") { list.childCount == 1 }
        assertEquals(listOf("Single Pana (Close)", "Number: 456", "Amount: ₹50"), texts(list.getChildAt(0)))

        screen.findViewById<Button>(R.id.btnSubmitAll).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForToast("Bids placed successfully")
        assertEquals(1, backend.bids.size)
        assertEquals("456", backend.bids[0].getString("numbers"))
        assertEquals(1, backend.bids[0].getInt("market_id"))
        // The seeded balance is 1000.00 and the submitted bid is 50, so 1000 − 50 leaves 950.00
        // stored.
        assertEquals("950.00", prefs.getString("userBalance", null))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun panaRules() {
        val single = placeBid("Single Pana")
        // 121 repeats a digit, so it is not a Single Pana.
        assertEquals("Invalid Single Pana", single.addBid(R.id.etPana to "121", R.id.etAmount to "10"))
        val double = placeBid("Double Pana")
        // A Double Pana needs exactly one repeated digit: 123 repeats none and 111 repeats all
        // three, while 121 passes.
        assertEquals("Invalid Double Pana", double.addBid(R.id.etPana to "123", R.id.etAmount to "10"))
        assertEquals("Invalid Double Pana", double.addBid(R.id.etPana to "111", R.id.etAmount to "10"))
        assertEquals("Double Pana bid added to list!", double.addBid(R.id.etPana to "121", R.id.etAmount to "10"))
        val triple = placeBid("Triple Pana")
        // A Triple Pana needs three equal digits: 112 fails and 777 passes.
        assertEquals("Invalid Triple Pana", triple.addBid(R.id.etPana to "112", R.id.etAmount to "10"))
        assertEquals("Triple Pana bid added to list!", triple.addBid(R.id.etPana to "777", R.id.etAmount to "10"))
        // The rejected Single Pana must not have been added to the list.
        assertEquals(0, single.bidCount)
    }

    @Test
    fun digitAndJodiNeedTheirLengths() {
        val ank = placeBid("Single Ank")
        // A Single Ank takes one digit and a Jodi two. "12" and "5" are refused, and the empty
        // lists prove it.
        ank.addBid(R.id.etDigit to "12", R.id.etAmount to "10")
        assertEquals(0, ank.bidCount)
        val jodi = placeBid("Jodi")
        jodi.addBid(R.id.etJodi to "5", R.id.etAmount to "10")
        assertEquals(0, jodi.bidCount)
        assertEquals("Jodi bid added to list!", jodi.addBid(R.id.etJodi to "45", R.id.etAmount to "10"))
    }

    @Test
    fun sangamsJoinTheirNumbersWithTheirSession() {
        val half = placeBid("Half Sangam")
        // A Half Sangam pairs a one-digit open number with a three-digit close number. A two-digit
        // close number is refused.
        half.addBid(R.id.etOpenNumber to "5", R.id.etCloseNumber to "12", R.id.etAmount to "10")
        assertEquals(0, half.bidCount)
        assertEquals("Half Sangam bid added to list!",
            half.addBid(R.id.etOpenNumber to "5", R.id.etCloseNumber to "123", R.id.etAmount to "10"))
        val full = placeBid("Full Sangam")
        full.addBid(R.id.etOpenNumber to "123", R.id.etCloseNumber to "456", R.id.etAmount to "10")
        full.findViewById<Button>(R.id.btnSubmitAll).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForToast("Bids placed successfully")
        // Only the Full Sangam was submitted, so the first stored bid is its own. Its numbers are
        // joined as open-close, in the Close session.
        assertEquals("123-456", backend.bids[0].getString("numbers"))
        assertEquals("Close", backend.bids[0].getString("session"))
    }

    @Test
    fun amountAndBalanceRules() {
        val screen = placeBid("Single Ank")
        assertEquals("Please enter a valid amount", screen.addBid(R.id.etDigit to "5", R.id.etAmount to "0"))
        // The 900 bid is accepted, which leaves 1000 − 900 = 100 for the next bid. A bid of 101 is
        // then refused with the ₹100.0 balance, so bids already in the list count against the
        // balance.
        assertEquals("Single Ank bid added to list!", screen.addBid(R.id.etDigit to "5", R.id.etAmount to "900"))
        assertEquals("Insufficient balance. Your available balance is ₹100.0",
            screen.addBid(R.id.etDigit to "6", R.id.etAmount to "101"))
        assertEquals(1, screen.bidCount)
    }

    @Test
    fun aBalanceThatCannotBeLoadedIsReported() {
        // With the backend stopped before the screen opens, the balance request fails and its
        // error toast must appear.
        backend.stop()
        placeBid("Single Ank")
        waitFor("error toast") { ShadowToast.getTextOfLatestToast()?.startsWith("Balance fetch error") == true }
    }

    @Test
    fun sessionsCloseWithTheClock() {
        val afterOpen = placeBid("Single Ank", open = "00:00:00", close = "23:59:59")
        // An open time of midnight has already passed, so Open is disabled and Close is
        // preselected.
        assertFalse(afterOpen.findViewById<RadioButton>(R.id.rbOpen).isEnabled)
        assertTrue(afterOpen.findViewById<RadioButton>(R.id.rbClose).isChecked)
        // A close time of midnight has also passed, so the market is shut and Add Bid is disabled
        // with the closed label.
        val closed = placeBid("Single Ank", open = "00:00:00", close = "00:00:00")
        val add = closed.findViewById<Button>(R.id.btnAddBid)
        assertFalse(add.isEnabled)
        assertEquals("Bidding Closed", add.text)
    }
}
