/*
 * Shows a long toast that puts a payment-verification error text before the exception's message.
 */
package com.pritania.tips.activities

import android.widget.Toast

internal fun showVerifyPaymentError(activity: AddPointsActivity, e: Exception) {
    Toast.makeText(activity.applicationContext, "Error verifying payment: ${e.message}", Toast.LENGTH_LONG).show()
}
