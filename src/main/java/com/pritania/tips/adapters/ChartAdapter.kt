/*
 * Lists chart results as date and result rows. Each date is reordered from year-month-day to
 * day/month/year before display, and updateData swaps in a new list and refreshes all rows.
 */
package com.pritania.tips.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritania.tips.databinding.ItemChartResultBinding
import java.text.SimpleDateFormat
import java.util.Locale

class ChartAdapter(private var results: List<ChartResult>) :
    RecyclerView.Adapter<ChartAdapter.ChartViewHolder>() {

    inner class ChartViewHolder(val binding: ItemChartResultBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartViewHolder {
        val binding = ItemChartResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChartViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChartViewHolder, position: Int) {
        val item = results[position]
        holder.binding.tvChartDate.text = formatDate(item.date)
        holder.binding.tvChartResult.text = item.result
    }

    override fun getItemCount(): Int = results.size

    fun updateData(newResults: List<ChartResult>) {
        results = newResults
        notifyDataSetChanged()
    }

    /**
     * Parses input in yyyy-MM-dd form and re-emits it as dd/MM/yyyy, using the default locale for
     * both. Any exception during parsing, including a null parse result failing the !! check,
     * falls back to showing the original string unchanged.
     */
    private fun formatDate(dateStr: String): String {
        return try {
            val sdfIn = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val sdfOut = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            sdfOut.format(sdfIn.parse(dateStr)!!)
        } catch (e: Exception) {
            dateStr
        }
    }
}
