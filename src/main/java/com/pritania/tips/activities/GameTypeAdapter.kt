/*
 * Renders a fixed list of GameType cards through view binding, showing each name and icon. It
 * reports taps to the caller-supplied onClick, passing the tapped item. The list is never
 * replaced, so the item count stays the same for the adapter's lifetime.
 */
package com.pritania.tips.activities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritania.tips.databinding.ItemGameTypeCardBinding

class GameTypeAdapter(
    private val gameTypes: List<GameType>,
    private val onClick: (GameType) -> Unit
) : RecyclerView.Adapter<GameTypeAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemGameTypeCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGameTypeCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val type = gameTypes[position]
        holder.binding.tvGameName.text = type.name
        holder.binding.ivGameIcon.setImageResource(type.iconResId)
        // The listener is set again on every bind, so a recycled card reports the item currently
        // bound to it rather than an earlier one.
        holder.itemView.setOnClickListener { onClick(type) }
    }

    override fun getItemCount() = gameTypes.size
}
