/*
 * Exercises the login screen against the local backend. It covers registration, login with the
 * stored prefs, the quiz used for blocked users or users with access switched off, a wrong
 * password, field validation, skipping the screen when a login is already stored, and the WhatsApp
 * contact link. The screen opens in registration mode, so the login tests toggle to login first
 * and then fill and submit the form.
 */
package com.pritania.tips

import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.pritania.tips.activities.LoginActivity
import com.pritania.tips.activities.MainActivity
import com.pritania.tips.activities.QuizActivity
import com.pritania.tips.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {

    private fun open() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * A null name leaves the name field untouched, as the login-mode tests do. Every call ends by
     * pressing the action button.
     */
    private fun LoginActivity.fill(name: String?, mobile: String, password: String) {
        if (name != null) findViewById<EditText>(R.id.etName).setText(name)
        findViewById<EditText>(R.id.etMobile).setText(mobile)
        findViewById<EditText>(R.id.etPassword).setText(password)
        findViewById<TextView>(R.id.btnAction).performClick()
    }

    private fun LoginActivity.switchToLogin() = findViewById<TextView>(R.id.tvToggleAuth).performClick()

    private fun LoginActivity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    @Test
    fun registeringSwitchesToLoginMode() {
        val login = open()
        login.fill("New Player", "9111111111", "secret1")
        // After registering, the screen changes its title to login mode, and the backend now holds
        // the new user.
        waitForToast("Registration successful. Please login.")
        assertEquals("Welcome! Please Login", login.findViewById<TextView>(R.id.tvAuthTitle).text.toString())
        assertTrue(backend.users.any { it.mobile == "9111111111" && it.name == "New Player" })
    }

    @Test
    fun loginStoresTheUserAndOpensMain() {
        val login = open()
        login.switchToLogin()
        login.fill(null, "9000000001", "demo1234")
        waitForStart(login, MainActivity::class.java)
        assertTrue(prefs.getBoolean("isLoggedIn", false))
        assertTrue(prefs.getBoolean("isAppActive", false))
        assertEquals(1, prefs.getInt("userId", -1))
        assertEquals("Demo Player", prefs.getString("userName", null))
        // The seeded user's balance is stored with two decimals, as "1000.00".
        assertEquals("1000.00", prefs.getString("userBalance", null))
    }

    @Test
    fun loginWithAccessSwitchedOffOpensTheQuiz() {
        // With the access switch at 0, login still succeeds but goes to the quiz, and isAppActive
        // is stored false.
        backend.users[0].userAccessSwitch = 0
        val login = open()
        login.switchToLogin()
        login.fill(null, "9000000001", "demo1234")
        waitForStart(login, QuizActivity::class.java)
        assertFalse(prefs.getBoolean("isAppActive", true))
    }

    @Test
    fun aBlockedUserIsSentToTheQuizWithoutLogin() {
        backend.users[0].blocked = true
        val login = open()
        login.switchToLogin()
        login.fill(null, "9000000001", "demo1234")
        waitForStart(login, QuizActivity::class.java)
        // A blocked user also lands on the quiz, but no login is stored.
        assertFalse(prefs.getBoolean("isLoggedIn", false))
    }

    @Test
    fun aWrongPasswordStaysOnTheLoginScreen() {
        val login = open()
        login.switchToLogin()
        login.fill(null, "9000000001", "wrong")
        waitForToast("Invalid mobile number or password")
        assertFalse(login.isFinishing)
        assertFalse(prefs.getBoolean("isLoggedIn", false))
    }

    @Test
    fun registrationFieldChecks() {
        val login = open()
        // Each submission breaks one rule in turn: an empty name, nine digits, then a
        // three-character password. Each must set that field's error.
        login.fill("", "9111111111", "secret1")
        assertEquals("Name is required", login.error(R.id.tilName))
        login.fill("Player", "911111111", "secret1")
        assertEquals("Must be 10 digits", login.error(R.id.tilMobile))
        login.fill("Player", "9111111111", "abc")
        assertEquals("Must be at least 4 characters", login.error(R.id.tilPassword))
        // The short pause gives any request that slipped through time to reach the backend before
        // the count is checked. Only the seeded user may remain.
        Thread.sleep(200)
        assertEquals(1, backend.users.size)
    }

    @Test
    fun aStoredLoginSkipsTheScreen() {
        // With a login already stored, the screen finishes as soon as it is created and hands over
        // to SplashActivity.
        logIn()
        val login = open()
        assertTrue(login.isFinishing)
        waitForStart(login, SplashActivity::class.java)
    }

    @Test
    fun contactAdminOpensWhatsAppWithTheNumberFormatted() {
        // "0987-654-3210" keeps its digits, 09876543210. The leading 0 is dropped and 91 is put in
        // front, giving 919876543210.
        backend.appInfo.put("whatsapp_number", "0987-654-3210")
        val login = open()
        val contact = login.findViewById<TextView>(R.id.btnContactAdmin)
        var started: android.content.Intent? = null
        // The click is repeated until the app info has loaded from the backend and the button
        // starts an intent.
        waitFor("WhatsApp intent") {
            contact.performClick()
            started = shadowOf(login).nextStartedActivity
            started != null
        }
        assertEquals("https://api.whatsapp.com/send?phone=919876543210", started!!.dataString)
    }
}
