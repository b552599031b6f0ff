package com.pritania.tips

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import backend.BackendStub
import com.example.sabpaisapaymentgateway.PaymentGatewayActivity
import com.google.firebase.components.ComponentDiscoveryService
import com.google.firebase.provider.FirebaseInitProvider
import instanceid.InstanceIdRegistrar
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Starts the backend stand-in for each test and points the app at it (api.base.url).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        System.setProperty("api.base.url", backend.baseUrl)
        PaymentGatewayActivity.answerPaid(false)
        // The host's part: the instance-ID stand-in's registrar in ComponentDiscoveryService's
        // meta-data, where Firebase finds registrars, and the init provider (Robolectric installs
        // no content providers)
        val app = RuntimeEnvironment.getApplication()
        val discovery = app.packageManager.getServiceInfo(
            ComponentName(app, ComponentDiscoveryService::class.java), PackageManager.GET_META_DATA)
        discovery.metaData.putString("com.google.firebase.components:" + InstanceIdRegistrar::class.java.name,
            "com.google.firebase.components.ComponentRegistrar")
        shadowOf(app.packageManager).addOrUpdateService(discovery)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.pritania.tips.firebaseinitprovider")
    }

    @After
    fun stopBackend() = backend.stop()

    val prefs: SharedPreferences
        get() = RuntimeEnvironment.getApplication().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)

    /** Stores the seeded user's login, as LoginActivity does. */
    fun logIn(user: BackendStub.User = backend.users[0]) {
        prefs.edit().putBoolean("isLoggedIn", true).putBoolean("isAppActive", true).putInt("userId", user.id)
            .putString("userName", user.name).putString("userMobile", user.mobile)
            .putString("userBalance", "%.2f".format(user.balance)).commit()
    }

    /**
     * Runs the main looper, its clock advancing 10 ms a step, until the condition holds (network
     * calls answer on IO threads).
     */
    fun waitFor(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    fun waitForToast(text: String) = waitFor("toast \"$text\"") { ShadowToast.getTextOfLatestToast() == text }

    /** Waits for a new Toast starting with the prefix and returns its text. */
    fun waitForToastStarting(prefix: String): String {
        ShadowToast.reset()
        waitFor("toast \"$prefix...\"") { ShadowToast.getTextOfLatestToast()?.startsWith(prefix) == true }
        return ShadowToast.getTextOfLatestToast()
    }

    fun waitForStart(activity: Activity, target: Class<*>): Intent {
        var started: Intent? = null
        waitFor("start of ${target.simpleName}") {
            started = generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className == target.name } ?: started
            started != null
        }
        return started!!
    }

    /** The texts of the visible TextViews (buttons included) on the activity's screen. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
