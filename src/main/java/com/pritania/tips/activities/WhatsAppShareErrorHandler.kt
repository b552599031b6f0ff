/*
 * Shows a short toast with the exception's message when sharing on WhatsApp fails.
 */
package com.pritania.tips.activities

import android.widget.Toast

/**
 * Handles exceptions raised while sharing on WhatsApp.
 */
internal class WhatsAppShareErrorHandler(
    private val activity: AddPointsActivity,
    private val e: Exception
) {
    operator fun invoke() {
        Toast.makeText(activity.applicationContext, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
    }
}
