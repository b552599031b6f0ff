/*
 * Application subclass whose onCreate only runs the framework's default startup.
 */
package com.pritania.tips

import android.app.Application

class MyApplication: Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
