/*
 * Shows the user's stored name and mobile number, read from the private AppPrefs shared
 * preferences, under a toolbar whose navigation button closes the screen.
 */
package com.pritania.tips.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pritania.tips.databinding.ActivityProfileBinding

class ProfileActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        loadProfileData()
    }

    private fun setupToolbar() {
        binding.topAppBar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Reads preferences synchronously on the main thread during onCreate, with no network or
     * background work.
     */
    private fun loadProfileData() {
        val sharedPref = getSharedPreferences("AppPrefs", MODE_PRIVATE)
        // A key that was never written shows "N/A"; the file name and both keys must match
        // wherever the profile is saved.
        val userName = sharedPref.getString("userName", "N/A")
        val userMobile = sharedPref.getString("userMobile", "N/A")

        binding.tvProfileName.text = userName
        binding.tvProfileMobile.text = userMobile
    }
}
