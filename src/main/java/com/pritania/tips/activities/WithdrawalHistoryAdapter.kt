/*
 * Binds withdrawal records to RecyclerView rows showing date, rupee amount and a status label. The
 * adapter holds a replaceable list; updateData swaps it and redraws every row. While binding, the
 * raw timestamp is reformatted for display, and the status text selects one of three background
 * drawables.
 */
package com.pritania.tips.activities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pritania.tips.R
import java.text.SimpleDateFormat
import java.util.Locale

class WithdrawalHistoryAdapter(private var items: List<WithdrawalHistoryItem>) :
    RecyclerView.Adapter<WithdrawalHistoryAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDate: TextView = itemView.findViewById(R.id.tvHistoryDate)
        val tvAmount: TextView = itemView.findViewById(R.id.tvHistoryAmount)
        val tvStatus: TextView = itemView.findViewById(R.id.tvHistoryStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_withdrawal_history, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context

        // An unparseable timestamp is shown exactly as stored.
        holder.tvDate.text = formatDateTime(item.date)

        // Amount is already a string and is printed as given, with no rounding or formatting.
        holder.tvAmount.text = "₹${item.amount}"
        holder.tvStatus.text = item.status

        // Background depends on the status: approved, rejected, or anything else (pending)
        holder.tvStatus.background = when (item.status) {
            "Approved" -> ContextCompat.getDrawable(context, R.drawable.status_background_won)
            "Rejected" -> ContextCompat.getDrawable(context, R.drawable.status_background_lost)
            else -> ContextCompat.getDrawable(context, R.drawable.status_background_pending)
        }
    }

    override fun getItemCount(): Int = items.size

    fun updateData(newItems: List<WithdrawalHistoryItem>) {
        this.items = newItems
        // Redraws every row, since no per-item change information is computed.
        notifyDataSetChanged()
    }

    /**
     * Formats a date string from "yyyy-MM-dd HH:mm:ss" to "dd MMM, hh:mm a".
     * If parsing fails, it returns the original date string as a fallback.
     */
    private fun formatDateTime(dateTimeString: String): String {
        return try {
            // New formatters are created on every call, so no SimpleDateFormat instance is shared
            // between bindings.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault())

            // A null parse result throws here and is caught below, so both failure paths return
            // the input unchanged.
            val date = inputFormat.parse(dateTimeString)!!
            outputFormat.format(date)
        } catch (e: Exception) {
            dateTimeString
        }
    }
}
