/*
 * Reads an open pana, a close pana and an amount, and when the checks pass adds one "Full Sangam"
 * Bid to the activity-scoped GameViewModel. Its bids list is shown through a RecyclerView.
 * onViewCreated creates the adapter, subscribes it to bids and only then attaches the add button
 * handler. The binding exists only between onCreateView and onDestroyView, and is cleared
 * afterwards.
 */
package com.pritania.tips.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.pritania.tips.adapters.BidAdapter
import com.pritania.tips.databinding.FragmentFullSangamBinding
import com.pritania.tips.viewmodels.Bid
import com.pritania.tips.viewmodels.GameViewModel

/**
 * Handles input and validation for the Full Sangam game type.
 * Supports: Open Pana + Close Pana combination.
 */
class FullSangamFragment : Fragment() {

    private var _binding: FragmentFullSangamBinding? = null
    /**
     * Non-null accessor that throws a NullPointerException if used after onDestroyView has cleared
     * _binding.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the host activity, so bids added here join the same list other fragments of that
     * activity observe.
     */
    private val gameViewModel: GameViewModel by activityViewModels()
    private lateinit var bidAdapter: BidAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFullSangamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter has to exist before observeViewModel registers a callback that calls
        // bidAdapter.updateBids.
        setupRecyclerView()
        observeViewModel()

        // Add Bid Button Click
        binding.btnAddBid.setOnClickListener {
            handleAddBid()
        }
    }

    private fun setupRecyclerView() {
        bidAdapter = BidAdapter(emptyList(), gameViewModel)
        binding.rvBids.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = bidAdapter
        }
    }

    /**
     * Observes ViewModel for Bid list changes.
     */
    private fun observeViewModel() {
        gameViewModel.bids.observe(viewLifecycleOwner) { bids ->
            bidAdapter.updateBids(bids)
        }
    }

    private fun handleAddBid() {
        val openPana = binding.etOpenPana.text.toString().trim()
        val closePana = binding.etClosePana.text.toString().trim()
        val amountStr = binding.etAmount.text.toString().trim()

        // Validation: both must be 3-digits
        if (openPana.length != 3) {
            Toast.makeText(requireContext(), "Open Pana must be 3 digits", Toast.LENGTH_SHORT).show()
            return
        }
        if (closePana.length != 3) {
            Toast.makeText(requireContext(), "Close Pana must be 3 digits", Toast.LENGTH_SHORT).show()
            return
        }

        // toIntOrNull yields null for blank, non-numeric or out-of-Int-range text; zero and
        // negatives are rejected as well.
        val amount = amountStr.toIntOrNull()
        if (amount == null || amount <= 0) {
            Toast.makeText(requireContext(), "Please enter a valid amount", Toast.LENGTH_SHORT).show()
            return
        }

        // Compose Full Sangam Bet (Open-Close)
        val betNumber = "$openPana-$closePana"

        // marketId becomes -1 when the launching intent carries no MARKET_ID extra, and the
        // session is always "Close" since this form has no session input.
        val bid = Bid(
            marketId = requireActivity().intent.getIntExtra("MARKET_ID", -1),
            gameType = "Full Sangam",
            session = "Close",
            numbers = betNumber,
            amount = amount
        )

        gameViewModel.addBid(bid)

        // Clear inputs
        binding.etOpenPana.text?.clear()
        binding.etClosePana.text?.clear()
        binding.etAmount.text?.clear()
        // Focus returns to the first field so the next pair can be typed without tapping it.
        binding.etOpenPana.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
