package com.pritania.tips.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the bids of one game screen until they are submitted. Every change pushes a new list, so
 * observers (BidAdapter.updateBids) redraw after a removal too.
 */
class GameViewModel : ViewModel() {

    private val _bids = MutableLiveData<List<Bid>>(emptyList())
    val bids: LiveData<List<Bid>> = _bids

    fun addBid(bid: Bid) {
        _bids.value = _bids.value.orEmpty() + bid
    }

    fun removeBid(position: Int) {
        _bids.value = _bids.value.orEmpty().filterIndexed { index, _ -> index != position }
    }

    fun clearBids() {
        _bids.value = emptyList()
    }

    fun getTotalAmount(): Int = _bids.value.orEmpty().sumOf { it.amount }
}
