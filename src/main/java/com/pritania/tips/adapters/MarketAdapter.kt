/*
 * Renders market cards and styles each one from its status string. "Closed" gets a cross icon,
 * lost-coloured status text, a dimmed card and no animation, while every other status gets a
 * spinning wheel, won-coloured text and full opacity. Card taps reach onMarketClick only when the
 * status is exactly "Running", and chart-icon taps reach onChartClick for every market.
 */
package com.pritania.tips.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pritania.tips.R
import com.pritania.tips.databinding.ItemMarketCardBinding

class MarketAdapter(
    private var marketList: List<Market>,
    private val onMarketClick: (Market) -> Unit,
    private val onChartClick: (Market) -> Unit
) : RecyclerView.Adapter<MarketAdapter.MarketViewHolder>() {

    inner class MarketViewHolder(val binding: ItemMarketCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketViewHolder {
        val binding = ItemMarketCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MarketViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MarketViewHolder, position: Int) {
        val market = marketList[position]
        val context = holder.binding.root.context

        holder.binding.apply {
            tvMarketName.text = market.name
            tvMarketTime.text = "${market.openTime} - ${market.closeTime}"
            tvLiveResult.text = market.liveResult
            tvMarketStatus.text = market.status

            // Status is matched by exact string, so a status other than "Closed" or "Running" is
            // styled as running but its card taps do nothing.
            if (market.status == "Closed") {
                // CLOSED STATE: Static Icon (Simple Cross), Disabled
                ivStatusIcon.setImageResource(R.drawable.ic_closed_cross)
                tvMarketStatus.setTextColor(
                    ContextCompat.getColor(context, R.color.status_lost)
                )
                // Opacity kam kar di taaki disabled dikhe
                cardRoot.alpha = 0.7f
                // Both branches set alpha and clickability because holders are recycled. The click
                // listener set below makes the card clickable again, so the status check inside
                // that listener is what actually ignores taps on closed markets.
                cardRoot.isClickable = false
                // Animation remove kar di
                ivStatusIcon.clearAnimation()
            } else {
                // RUNNING STATE: Running Wheel Animation
                ivStatusIcon.setImageResource(R.drawable.ic_running_wheel)
                tvMarketStatus.setTextColor(
                    ContextCompat.getColor(context, R.color.status_won)
                )
                // Full opacity
                cardRoot.alpha = 1.0f
                cardRoot.isClickable = true

                // The rotation restarts on every bind, and the Closed branch clears it so that a
                // recycled holder does not keep spinning.
                val rotateAnim = AnimationUtils.loadAnimation(context, R.anim.anim_rotate)
                ivStatusIcon.startAnimation(rotateAnim)
            }

            // Handling Click Events
            cardRoot.setOnClickListener {
                if (market.status == "Running") onMarketClick(market)
            }

            ivChartIcon.setOnClickListener {
                onChartClick(market)
            }
        }
    }

    override fun getItemCount() = marketList.size

    /**
     * Replaces the whole list and rebinds every card, which restarts the animation on visible
     * running markets.
     */
    fun updateData(newMarketList: List<Market>) {
        marketList = newMarketList
        notifyDataSetChanged()
    }
}
