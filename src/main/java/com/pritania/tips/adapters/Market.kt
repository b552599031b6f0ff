/*
 * Describes one market card: display and raw open/close times, live result and status text.
 */
package com.pritania.tips.adapters

data class Market(
    val id: Int,
    val name: String,
    val openTime: String,
    val closeTime: String,
    val openTimeRaw: String,
    val closeTimeRaw: String,
    val liveResult: String,
    val status: String
)
