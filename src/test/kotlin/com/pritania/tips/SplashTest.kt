/*
 * Checks that the splash screen, after its delay, opens login when no user is stored and opens
 * main when one is.
 */
package com.pritania.tips

import com.pritania.tips.activities.LoginActivity
import com.pritania.tips.activities.MainActivity
import com.pritania.tips.activities.SplashActivity
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

class SplashTest : AppTest() {

    @Test
    fun withoutLoginSplashLeadsToLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper's clock by 2.5 seconds so the delayed navigation can run.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS)
        waitForStart(splash, LoginActivity::class.java)
    }

    @Test
    fun loggedInSplashChecksStatusAndLeadsToMain() {
        logIn()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS)
        waitForStart(splash, MainActivity::class.java)
    }
}
