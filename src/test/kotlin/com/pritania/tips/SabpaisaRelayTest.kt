/*
 * Checks SabpaisaPaymentActivity, which starts PaymentGatewayActivity for a result and passes its
 * answer back to its own caller. The gateway's answer is set per test through answerPaid, which is
 * false before every test. The tests check a paid answer relayed with the payer's extras,
 * recreation without a second start, and cancellation when the gateway returns no status.
 */
package com.pritania.tips

import android.app.Activity
import android.content.Intent
import com.example.sabpaisapaymentgateway.PaymentGatewayActivity
import com.pritania.tips.activities.SabpaisaPaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SabpaisaRelayTest : AppTest() {

    private fun relay() = Robolectric.buildActivity(SabpaisaPaymentActivity::class.java, Intent()
        .putExtra("payer_name", "Demo Player").putExtra("client_txn_id", "SP7").putExtra("amount", "700")).setup().get()

    @Test
    fun theGatewayAnswerIsRelayedToTheCaller() {
        PaymentGatewayActivity.answerPaid(true)
        val relay = relay()
        val toGateway = shadowOf(relay).nextStartedActivityForResult.intent
        assertEquals(PaymentGatewayActivity::class.java.name, toGateway.component!!.className)
        // Runs the gateway on the relay's own intent and feeds its result code and intent back to
        // the relay.
        val gateway = Robolectric.buildActivity(PaymentGatewayActivity::class.java, toGateway).setup().get()
        shadowOf(relay).receiveResult(toGateway, shadowOf(gateway).resultCode, shadowOf(gateway).resultIntent)

        assertTrue(relay.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(relay).resultCode)
        val result = shadowOf(relay).resultIntent
        // The status comes from the gateway. The transaction id, amount and payer name the relay
        // was started with must come back unchanged.
        assertEquals("SUCCESS", result.getStringExtra("status"))
        assertEquals("SP7", result.getStringExtra("client_txn_id"))
        assertEquals("700", result.getStringExtra("amount"))
        assertEquals("Demo Player", result.getStringExtra("payer_name"))
    }

    @Test
    fun aRecreatedRelayDoesNotStartTheGatewayAgain() {
        val relay = Robolectric.buildActivity(SabpaisaPaymentActivity::class.java, Intent().putExtra("amount", "700")).setup()
        assertNotNull(shadowOf(relay.get()).nextStartedActivityForResult)
        // After recreation there must be no second request to the gateway.
        relay.recreate()
        assertNull(shadowOf(relay.get()).nextStartedActivityForResult)
    }

    @Test
    fun aGatewayWithoutAnAnswerCancels() {
        val relay = relay()
        val toGateway = shadowOf(relay).nextStartedActivityForResult.intent
        // RESULT_OK with an empty intent carries no answer, so the relay must finish as cancelled.
        shadowOf(relay).receiveResult(toGateway, Activity.RESULT_OK, Intent())
        assertTrue(relay.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(relay).resultCode)
    }
}
