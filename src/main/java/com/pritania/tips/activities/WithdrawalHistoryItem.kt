/*
 * Holds one withdrawal record, with every field kept as raw text.
 */
package com.pritania.tips.activities

data class WithdrawalHistoryItem(val amount: String, val status: String, val date: String)
