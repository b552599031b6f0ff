/*
 * The app's start in its host here, Robolectric (run by the README's start command; not a test).
 * AppTest starts the backend stand-in on a free local port, points api.base.url at it and installs
 * the Firebase init provider with the instance-ID stand-in (stubs/instance-id). This launches the
 * manifest's launcher activity, lets the splash delay pass, and follows each activity started,
 * printing its name and the texts on its screen.
 * With -Dstart.login=MOBILE:PASSWORD it logs in on the login screen.
 */
package com.pritania.tips

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.pritania.tips.activities.LoginActivity
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

class StartApp : AppTest() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val login = System.getProperty("start.login")?.split(":")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        println("Backend stand-in at ${backend.baseUrl}")
        repeat(4) {
            val next = intent ?: return
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, next).setup().get()
            settle()
            println("== ${type.simpleName}")
            texts(activity).filter { it.isNotBlank() }.forEach { println("   $it") }
            if (activity is LoginActivity && login != null) {
                activity.findViewById<android.view.View>(R.id.tvToggleAuth).performClick()
                activity.findViewById<android.widget.EditText>(R.id.etMobile).setText(login[0])
                activity.findViewById<android.widget.EditText>(R.id.etPassword).setText(login[1])
                println("   (logging in as ${login[0]})")
                activity.findViewById<android.view.View>(R.id.btnAction).performClick()
                settle()
            }
            intent = generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.packageName == app.packageName }
        }
    }

    /** Lets delays pass and network answers arrive. */
    private fun settle() = repeat(30) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(30)
    }
}
