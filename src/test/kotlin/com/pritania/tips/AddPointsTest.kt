/*
 * Drives AddPointsActivity under Robolectric against a test backend, with a user logged in before
 * each test. The helpers open the screen and wait for payment info. They then run either the
 * relayed gateway payment or a UPI app payment, feeding the results back through the activity
 * shadows. Each test checks the toasts shown and the balance, both in prefs and on the backend.
 * The cases cover success, amounts under the minimum, failure and cancellation, replayed and
 * duplicate transactions, a missing user, and a stopped backend.
 */
package com.pritania.tips

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.example.sabpaisapaymentgateway.PaymentGatewayActivity
import com.pritania.tips.activities.AddPointsActivity
import com.pritania.tips.activities.SabpaisaPaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AddPointsTest : AppTest() {

    /**
     * The tests expect the logged-in user to start with a balance of 1000.00.
     */
    @Before
    fun loggedIn() = logIn()

    private fun open(): AddPointsActivity {
        val screen = Robolectric.buildActivity(AddPointsActivity::class.java).setup().get()
        // Within AddPointsActivity, only setupPaymentViews writes tvUpiId, so text appearing there
        // signals that payment info has arrived.
        waitFor("payment info") { screen.findViewById<TextView>(R.id.tvUpiId).text.isNotEmpty() }
        return screen
    }

    /**
     * performClick runs the listener from setupClickListeners synchronously.
     */
    private fun AddPointsActivity.click(id: Int) = findViewById<View>(id).performClick()

    /** Pay Now for 1000, through SabpaisaPaymentActivity and the gateway stand-in; returns the relayed result. */
    private fun AddPointsActivity.payNow(): Pair<Intent, Intent?> {
        // The chip fills in 1000, which is above the minimum of 500.
        click(R.id.chip1000)
        click(R.id.btnPayNow)
        val toRelay = waitForStart(this, SabpaisaPaymentActivity::class.java)
        val relay = Robolectric.buildActivity(SabpaisaPaymentActivity::class.java, toRelay).setup().get()
        // The relay starts the gateway for a result. The gateway's result is fed to the relay
        // first, and then the relay's result is fed to the screen, the same order as on a device.
        val toGateway = shadowOf(relay).nextStartedActivityForResult.intent
        val gateway = Robolectric.buildActivity(PaymentGatewayActivity::class.java, toGateway).setup().get()
        shadowOf(relay).receiveResult(toGateway, shadowOf(gateway).resultCode, shadowOf(gateway).resultIntent)
        shadowOf(this).receiveResult(toRelay, shadowOf(relay).resultCode, shadowOf(relay).resultIntent)
        // Returns the original intent and the relayed result so a test can replay the same answer.
        return toRelay to shadowOf(relay).resultIntent
    }

    /** Pays 1000 through GPay; the UPI app answers with the given response. */
    private fun AddPointsActivity.payByUpi(response: String): Intent {
        click(R.id.chip1000)
        click(R.id.btnGpay)
        val toUpi = shadowOf(this).nextStartedActivity
        shadowOf(this).receiveResult(toUpi, Activity.RESULT_OK, Intent().putExtra("response", response))
        return toUpi
    }

    @Test
    fun paymentInfoIsShown() {
        val screen = open()
        assertEquals("tips.pay@upi", screen.findViewById<TextView>(R.id.tvUpiId).text)
        assertEquals("₹1000.00", screen.findViewById<TextView>(R.id.tvWalletBalance).text)
        // The hint shows the minimum of 500 from payment info. The QR check waits because the
        // image loads after the views appear.
        assertEquals("Enter Points (Min: 500)", screen.findViewById<EditText>(R.id.etAmount).hint)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.payment_container).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.upi_intent_view).visibility)
        waitFor("QR code") { screen.findViewById<ImageView>(R.id.ivQrCode).drawable != null }
    }

    @Test
    fun anUnpaidGatewayAnswerLeavesTheBalance() {
        // Without answerPaid(true) the payment fails, so neither the cached balance nor the
        // backend balance changes.
        open().payNow()
        waitForToast("Payment Status: Payment FAILED")
        assertEquals("1000.00", prefs.getString("userBalance", null))
        assertEquals(1000.0, backend.users[0].balance, 0.0)
    }

    @Test
    fun aPaidGatewayAnswerCreditsThePoints() {
        // Set before the payment starts. The balance goes from 1000 to 2000.00, and the screen
        // finishes.
        PaymentGatewayActivity.answerPaid(true)
        val screen = open()
        screen.payNow()
        waitForToast("Payment Successful! Points added.")
        assertEquals("2000.00", prefs.getString("userBalance", null))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aUpiAppAnsweringSuccessCreditsThePoints() {
        val screen = open()
        // The keys are in mixed case. The screen lowercases them, so Status and txnId still match.
        val toUpi = screen.payByUpi("txnId=UPI123&responseCode=00&Status=SUCCESS&txnRef=R1")
        assertEquals("com.google.android.apps.nbu.paisa.user", toUpi.`package`)
        assertEquals("tips.pay@upi", toUpi.data!!.getQueryParameter("pa"))
        assertEquals("1000", toUpi.data!!.getQueryParameter("am"))
        waitForToast("Points added successfully")
        assertEquals("2000.00", prefs.getString("userBalance", null))
        assertTrue(backend.transactions.any { it.getString("transaction_id") == "UPI123" })
    }

    @Test
    fun amountsUnderTheMinimumAreRefused() {
        val screen = open()
        // 499 is one below the minimum, so both Pay Now and the UPI button refuse, and no activity
        // is started.
        screen.findViewById<EditText>(R.id.etAmount).setText("499")
        screen.click(R.id.btnPayNow)
        screen.click(R.id.btnPhonepe)
        waitForToast("Minimum deposit amount is ₹500")
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun unansweredPaymentsAreReported() {
        val screen = open()
        // A FAILURE status, and then a cancelled relay with no data, both leave the backend
        // balance at 1000.
        screen.payByUpi("txnId=UPI9&responseCode=ZD&Status=FAILURE")
        waitForToast("Payment failed or cancelled.")
        screen.click(R.id.chip500)
        screen.click(R.id.btnPayNow)
        val toRelay = waitForStart(screen, SabpaisaPaymentActivity::class.java)
        shadowOf(screen).receiveResult(toRelay, Activity.RESULT_CANCELED, null)
        waitForToast("Payment cancelled.")
        assertEquals(1000.0, backend.users[0].balance, 0.0)
    }

    @Test
    fun refusalsFromTheBackendAreShown() {
        val screen = open()
        val (toRelay, result) = screen.payNow()
        waitForToast("Payment Status: Payment FAILED")
        // Replaying the same result sends the same client_txn_id a second time.
        shadowOf(screen).receiveResult(toRelay, Activity.RESULT_OK, result)
        waitForToast("Transaction already processed")
        screen.payByUpi("txnId=UPI1&Status=SUCCESS")
        waitForToast("Points added successfully")
        // Sends the same transaction id UPI1 again after it was already credited.
        screen.payByUpi("txnId=UPI1&Status=SUCCESS")
        waitForToast("Transaction already credited")
        // etAmount still holds 1000 from the UPI payments, so readAmount passes and the request
        // goes out with user_id -1.
        prefs.edit().remove("userId").commit()
        screen.click(R.id.btnPayNow)
        waitForToast("User not found")
    }

    @Test
    fun networkFailuresAreShown() {
        val screen = open()
        // With the backend stopped, both payment requests fail with an error toast. A fresh screen
        // cannot load payment info either, so payment_container stays hidden.
        backend.stop()
        screen.click(R.id.chip1000)
        screen.click(R.id.btnPayNow)
        waitForToastStarting("Error: ")
        screen.payByUpi("txnId=UPI2&Status=SUCCESS")
        waitForToastStarting("Error: ")
        val offline = Robolectric.buildActivity(AddPointsActivity::class.java).setup().get()
        waitForToast("Error fetching payment info.")
        assertEquals(View.GONE, offline.findViewById<View>(R.id.payment_container).visibility)
    }

    @Test
    fun aFailedVerificationIsShown() {
        val screen = open()
        screen.click(R.id.chip1000)
        screen.click(R.id.btnPayNow)
        val toRelay = waitForStart(screen, SabpaisaPaymentActivity::class.java)
        // Stopping the backend after the relay has started makes only the verification request
        // fail.
        backend.stop()
        shadowOf(screen).receiveResult(toRelay, Activity.RESULT_OK, Intent().putExtra("status", "SUCCESS")
            .putExtra("client_txn_id", toRelay.getStringExtra("client_txn_id")).putExtra("amount", "1000"))
        waitForToastStarting("Error verifying payment: ")
    }

    @Test
    fun upiIdQrCodeAndWhatsAppShare() {
        val screen = open()
        // The clipboard, the saved file and the share intent are checked in one run because each
        // needs the payment info loaded.
        screen.click(R.id.layoutUpiId)
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("tips.pay@upi", clipboard.primaryClip!!.getItemAt(0).text)
        waitFor("QR code") { screen.findViewById<ImageView>(R.id.ivQrCode).drawable != null }
        screen.click(R.id.btnSaveQr)
        val saved = ShadowToast.getTextOfLatestToast()
        assertTrue(saved, saved.startsWith("QR code saved to "))
        // The toast carries the absolute path, so the test reads the saved file back from it.
        assertTrue(java.io.File(saved.removePrefix("QR code saved to ")).length() > 0)
        screen.click(R.id.btnShareWhatsapp)
        val share = shadowOf(screen).nextStartedActivity
        assertEquals("com.whatsapp", share.`package`)
        // The phone parameter carries the whatsapp_number from payment info.
        assertEquals("9876543210", Uri.parse(share.dataString).getQueryParameter("phone"))
    }
}
