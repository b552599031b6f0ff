package com.pritania.tips.activities

import android.content.Intent
import android.net.Uri
import android.widget.Toast

/**
 * Attempts to share/open a WhatsApp chat with the pre-filled admin number.
 */
internal class WhatsAppShareHandler(
    private val adminWhatsappNumber: String,
    private val activity: AddPointsActivity
) {
    operator fun invoke() {
        try {
            val url = "https://api.whatsapp.com/send?phone=${adminWhatsappNumber}&text=Hello, I have made the payment. Sending screenshot."
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Restricting to the WhatsApp package throws when it is not installed, which triggers
            // the fallback below.
            intent.setPackage("com.whatsapp")
            activity.startActivity(intent)
        } catch (e: Exception) {
            // Try without package if WhatsApp not found, just opens link (browser/other app)
            try {
                 val url = "https://api.whatsapp.com/send?phone=${adminWhatsappNumber}&text=Hello, I have made the payment. Sending screenshot."
                 val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                 // Without a package, any app that handles the link may open it, such as a
                 // browser.
                 activity.startActivity(intent)
            } catch (ex: Exception) {
                // Reached only when no app at all can open the link.
                Toast.makeText(activity.applicationContext, "WhatsApp not installed.", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
