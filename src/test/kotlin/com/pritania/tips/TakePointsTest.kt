/*
 * Exercises the withdrawal screen against the test backend. open waits until the app info has
 * loaded, and request fills both fields and submits. Each test then checks the toasts, the stored
 * UPI id and the backend's records.
 */
package com.pritania.tips

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pritania.tips.activities.TakePointsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric

class TakePointsTest : AppTest() {

    @Before
    fun loggedIn() = logIn()

    private fun open() = Robolectric.buildActivity(TakePointsActivity::class.java).setup().get().also { screen ->
        waitFor("minimum") { screen.findViewById<EditText>(R.id.etAmount).hint == "Amount to Withdraw (Min: 500)" }
    }

    private fun TakePointsActivity.request(upi: String, amount: String) {
        findViewById<EditText>(R.id.etUpiId).setText(upi)
        findViewById<EditText>(R.id.etAmount).setText(amount)
        findViewById<View>(R.id.btnSubmitRequest).performClick()
    }

    @Test
    fun aWithdrawalIsRecordedAndListed() {
        val screen = open()
        screen.request("player@upi", "600")
        waitForToast("Withdrawal request submitted")
        assertTrue(screen.isFinishing)
        assertEquals("player@upi", prefs.getString("userUpi", null))
        // The backend subtracts the 600 when it records the request.
        assertEquals(400.0, backend.users[0].balance, 0.0)

        val again = open()
        // The UPI id saved after a successful request is filled in when the screen reopens.
        assertEquals("player@upi", again.findViewById<EditText>(R.id.etUpiId).text.toString())
        val history = again.findViewById<RecyclerView>(R.id.rvWithdrawalHistory)
        waitFor("history") { history.childCount == 1 }
        val row = texts(history.getChildAt(0))
        assertEquals("₹600.00", row[0])
        assertEquals("Pending", row[2])
    }

    @Test
    fun minimumAndUpiChecks() {
        val screen = open()
        // Three refusals follow: below the 500 minimum, a UPI value of the wrong form, and an
        // amount above the balance.
        screen.request("player@upi", "499")
        waitForToast("Minimum withdrawal amount is ₹500")
        screen.request("12345", "600")
        waitForToast("Please enter a valid UPI Number or UPI ID")
        screen.request("9876543210", "5000")
        waitForToast("Insufficient balance")
        // None of the three requests left a stored withdrawal.
        assertTrue(backend.withdrawals.isEmpty())
    }
}
