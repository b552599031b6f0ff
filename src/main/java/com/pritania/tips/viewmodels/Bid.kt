package com.pritania.tips.viewmodels

/**
 * One bid as the app sends it to place_bid.php.
 */
data class Bid(
    val marketId: Int,
    val gameType: String,
    val session: String,
    val numbers: String,
    val amount: Int
)
