package com.pritania.tips.activities

/**
 * Handles the success case of fetching payment information.
 */
internal class FetchPaymentInfoHandler(
    private val activity: AddPointsActivity,
    private val qrCodeUrl: String
) {
    operator fun invoke() {
        // The minimum appears only in the hint; nothing here enforces it.
        activity.binding.etAmount.hint = "Enter Points (Min: ${activity.minAddPoints})"
        activity.setupPaymentViews(qrCodeUrl)
    }
}
