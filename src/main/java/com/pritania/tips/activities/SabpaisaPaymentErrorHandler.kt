package com.pritania.tips.activities

import android.widget.Toast

/**
 * Handles exceptions raised while starting a Sabpaisa payment.
 */
internal class SabpaisaPaymentErrorHandler(
    private val activity: AddPointsActivity,
    private val e: Exception
) {
    operator fun invoke() {
        // Shows the exception's message; a null message prints as "Error: null".
        Toast.makeText(activity.applicationContext, "Error: ${e.message}", Toast.LENGTH_LONG).show()
    }
}
