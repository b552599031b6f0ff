/*
 * Shows a long toast with the exception's message after crediting points fails.
 */
package com.pritania.tips.activities

import android.widget.Toast

/**
 * Handles errors raised while crediting points.
 */
internal class CreditPointsErrorHandler(
    private val activity: AddPointsActivity,
    private val e: Exception
) {
    operator fun invoke() {
        // If the exception has no message, the toast reads "Error: null".
        Toast.makeText(activity.applicationContext, "Error: ${e.message}", Toast.LENGTH_LONG).show()
    }
}
