/*
 * Binds JSON history rows to the item_history layout, in one of two forms fixed by historyType at
 * construction. "bit" rows show game, session, numbers, amount, date and a status whose text picks
 * the badge background; other rows show remarks, date and amount with the won background.
 * updateData swaps the whole list and redraws every row. formatDateTime turns server timestamps
 * into display text and returns its input unchanged when parsing fails.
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
import org.json.JSONObject

class HistoryAdapter(
    private var historyList: List<JSONObject>,
    private val historyType: String
) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    /**
     * Looks up the four views once per inflated row, so rebinding a recycled row skips
     * findViewById.
     */
    inner class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvHistoryTitle)
        val tvDetails: TextView = itemView.findViewById(R.id.tvHistoryDetails)
        val tvDate: TextView = itemView.findViewById(R.id.tvHistoryDate)
        val tvStatus: TextView = itemView.findViewById(R.id.tvHistoryStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
        return HistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        // Each row must carry every key read below for its type, because the get calls throw on
        // missing keys.
        val item = historyList[position]
        val context = holder.itemView.context

        if (historyType == "bit") {
            val gameType = item.getString("game_type")
            val session = item.getString("session")
            holder.tvTitle.text = "Bid: $gameType ($session)"
            // getInt also accepts numeric strings and truncates decimals, so an amount of 12.5
            // shows as 12.
            holder.tvDetails.text = "Number: ${item.getString("numbers")} | Amount: ₹${item.getInt("amount")}"
            holder.tvDate.text = formatDateTime(item.getString("created_at"))
            val status = item.getString("status")
            holder.tvStatus.text = status
            // Matching is exact and case-sensitive: "Won" and "Lost" get their own backgrounds,
            // while anything else, such as "won" or "Pending", gets the pending one.
            holder.tvStatus.background = when (status) {
                "Won" -> ContextCompat.getDrawable(context, R.drawable.status_background_won)
                "Lost" -> ContextCompat.getDrawable(context, R.drawable.status_background_lost)
                else -> ContextCompat.getDrawable(context, R.drawable.status_background_pending)
            }
        } else {
            holder.tvTitle.text = "Winning Amount"
            holder.tvDetails.text = item.getString("remarks")
            holder.tvDate.text = formatDateTime(item.getString("transaction_date"))
            holder.tvStatus.text = "₹${item.getInt("amount")}"
            holder.tvStatus.background = ContextCompat.getDrawable(context, R.drawable.status_background_won)
        }
    }

    override fun getItemCount() = historyList.size

    /**
     * Keeps the given list reference and rebinds all rows, with no per-item change animations.
     */
    fun updateData(newHistoryList: List<JSONObject>) {
        historyList = newHistoryList
        notifyDataSetChanged()
    }
}

/**
 * Shared with TransactionAdapter, whose rows show their dates the same way.
 */
internal fun formatDateTime(dateTimeString: String): String {
    return try {
        // Both formatters are created per call, so no SimpleDateFormat instance is shared between
        // threads.
        val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // The hh and a pattern gives 12-hour time, so an hour of 14 prints as 02 followed by the
        // locale's PM marker.
        val formatter = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
        formatter.format(parser.parse(dateTimeString)!!)
    } catch (e: Exception) {
        // Any parse failure shows the raw server text rather than dropping the date.
        dateTimeString // Fallback to original string
    }
}
