/*
 * Shows the user's bids in a RecyclerView, with one inflated row per Bid showing its game type,
 * session, numbers and amount. A remove tap passes the row's index to GameViewModel, and
 * updateBids replaces the whole list and redraws every row.
 */
package com.pritania.tips.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritania.tips.databinding.ItemBidBinding
import com.pritania.tips.viewmodels.Bid
import com.pritania.tips.viewmodels.GameViewModel

class BidAdapter(
    private var bids: List<Bid>,
    private val viewModel: GameViewModel
) : RecyclerView.Adapter<BidAdapter.BidViewHolder>() {

    inner class BidViewHolder(val binding: ItemBidBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BidViewHolder {
        val binding = ItemBidBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BidViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BidViewHolder, position: Int) {
        val bid = bids[position]
        holder.binding.apply {
            tvGameType.text = "${bid.gameType} (${bid.session})"
            tvBidNumber.text = "Number: ${bid.numbers}"
            tvBidAmount.text = "Amount: ₹${bid.amount}"
            
            // The adapter leaves its own list unchanged here; the view model handles removal by
            // index, and rows only change once a new list arrives through updateBids.
            btnRemove.setOnClickListener {
                viewModel.removeBid(position)
            }
        }
    }

    override fun getItemCount(): Int = bids.size

    fun updateBids(newBids: List<Bid>) {
        this.bids = newBids
        notifyDataSetChanged()
    }
}
