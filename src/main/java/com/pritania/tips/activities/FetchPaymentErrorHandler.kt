/*
 * Reports a failed payment-info fetch with a short toast and hides both the UPI intent view and
 * the payment container.
 */
package com.pritania.tips.activities

import android.view.View
import android.widget.Toast

/**
 * Handles errors raised while fetching payment info.
 */
internal class FetchPaymentErrorHandler(private val activity: AddPointsActivity) {
    operator fun invoke() {
        Toast.makeText(activity.applicationContext, "Error fetching payment info.", Toast.LENGTH_SHORT).show()
        activity.binding.upiIntentView.visibility = View.GONE
        activity.binding.paymentContainer.visibility = View.GONE
    }
}
