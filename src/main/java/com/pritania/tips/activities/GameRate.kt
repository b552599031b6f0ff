package com.pritania.tips.activities

// Data class for game rates
data class GameRate(val gameType: String, val rate: String)
