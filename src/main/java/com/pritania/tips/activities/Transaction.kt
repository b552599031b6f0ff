/*
 * Immutable record of one transaction, with every field, amount included, kept as a string.
 */
package com.pritania.tips.activities

data class Transaction(
    val type: String,
    val amount: String,
    val transactionId: String,
    val status: String,
    val date: String
)
