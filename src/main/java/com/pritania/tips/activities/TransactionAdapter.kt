/*
 * Shows Transaction items in a RecyclerView, with one ItemTransactionBinding row per item.
 * updateData replaces the whole list and redraws every row.
 */
package com.pritania.tips.activities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pritania.tips.R
import com.pritania.tips.databinding.ItemTransactionBinding

class TransactionAdapter(private var transactions: List<Transaction>) :
    RecyclerView.Adapter<TransactionAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemTransactionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = transactions[position]
        val context = holder.itemView.context
        holder.binding.apply {
            tvTransactionType.text = item.type
            tvAmount.text = "₹${item.amount}"
            tvTransactionId.text = "Txn ID: ${item.transactionId}"
            tvTransactionDate.text = formatDateTime(item.date)
            tvStatus.text = item.status
            // Status matching is exact and case-sensitive. "Success" and "Failed" get their own
            // backgrounds; any other value, such as "success" or "Pending", gets the pending one.
            tvStatus.background = when (item.status) {
                "Success" -> ContextCompat.getDrawable(context, R.drawable.status_background_won)
                "Failed" -> ContextCompat.getDrawable(context, R.drawable.status_background_lost)
                else -> ContextCompat.getDrawable(context, R.drawable.status_background_pending)
            }
        }
    }

    override fun getItemCount(): Int = transactions.size

    fun updateData(newTransactions: List<Transaction>) {
        transactions = newTransactions
        // No diff between the old and new lists is computed, so every row is rebound.
        notifyDataSetChanged()
    }
}
