/*
 * Binds a replaceable list of GameRate items to rows inflated from item_game_rate, and each row
 * shows the game type and its rate as text. The list starts as the constructor argument, and
 * updateData swaps in a new list, after which every row is rebound.
 */
package com.pritania.tips.activities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pritania.tips.R

class GameRatesAdapter(private var ratesList: List<GameRate>) : RecyclerView.Adapter<GameRatesAdapter.RateViewHolder>() {

    inner class RateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvGameName: TextView = itemView.findViewById(R.id.tvGameName)
        val tvGameRate: TextView = itemView.findViewById(R.id.tvGameRate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_game_rate, parent, false)
        return RateViewHolder(view)
    }

    override fun onBindViewHolder(holder: RateViewHolder, position: Int) {
        // The adapter position is used directly as the list index.
        val item = ratesList[position]
        holder.tvGameName.text = item.gameType
        holder.tvGameRate.text = item.rate
    }

    override fun getItemCount(): Int = ratesList.size

    fun updateData(newRatesList: List<GameRate>) {
        // The reference is stored as given, so later changes to the caller's list show up on the
        // next bind.
        ratesList = newRatesList
        // All rows are redrawn, with no item animations.
        notifyDataSetChanged()
    }
}
