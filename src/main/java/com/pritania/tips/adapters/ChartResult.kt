/*
 * Holds one chart row's date string and result text for ChartAdapter.
 */
package com.pritania.tips.adapters

data class ChartResult(
    val date: String,
    val result: String
)
