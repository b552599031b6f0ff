/*
 * Takes a three-digit entry whose digits must all be equal, plus an amount and an Open or Close
 * choice, and adds each valid entry as a Bid to a GameViewModel shared with the hosting activity.
 * It follows the same order as its sibling: inflate in onCreateView, build the list and observe in
 * onViewCreated, release the binding in onDestroyView. The bid list on screen is redrawn only from
 * the view model's bids, never from the add path directly.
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
import com.pritania.tips.databinding.FragmentPanaBinding
import com.pritania.tips.viewmodels.Bid
import com.pritania.tips.viewmodels.GameViewModel

class TriplePanaFragment : Fragment() {

    private var _binding: FragmentPanaBinding? = null
    /**
     * Valid only while the view exists; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Same instance for every fragment of this activity that asks for it.
     */
    private val gameViewModel: GameViewModel by activityViewModels()
    private lateinit var bidAdapter: BidAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPanaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        observeViewModel()

        binding.btnAddBid.setOnClickListener {
            handleAddBid()
        }
    }

    private fun setupRecyclerView() {
        // Empty until bids first emits.
        bidAdapter = BidAdapter(emptyList(), gameViewModel)
        binding.rvBids.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = bidAdapter
        }
    }

    private fun observeViewModel() {
        // Using viewLifecycleOwner rather than the fragment stops updates once the view is gone.
        gameViewModel.bids.observe(viewLifecycleOwner) { bids ->
            bidAdapter.updateBids(bids)
        }
    }

    private fun handleAddBid() {
        val pana = binding.etPana.text.toString().trim()
        val amountStr = binding.etAmount.text.toString().trim()
        // Open only when rbOpen is checked; every other state becomes Close.
        val type = if (binding.rbOpen.isChecked) "Open" else "Close"

        // A wrong length gets its own message before the equal-digits rule runs.
        if (pana.length != 3) {
            Toast.makeText(requireContext(), "Pana must be 3 digits", Toast.LENGTH_SHORT).show()
            return
        }

        if (!isTriplePana(pana)) {
            Toast.makeText(requireContext(), "Invalid Triple Pana number", Toast.LENGTH_SHORT).show()
            return
        }

        // Empty, non-numeric or out-of-range text gives null; zero and negatives are rejected
        // next.
        val amount = amountStr.toIntOrNull()
        if (amount == null || amount <= 0) {
            Toast.makeText(requireContext(), "Please enter a valid amount", Toast.LENGTH_SHORT).show()
            return
        }

        val bid = Bid(
            marketId = requireActivity().intent.getIntExtra("MARKET_ID", -1),
            gameType = "Triple Pana",
            session = type,
            numbers = pana,
            amount = amount
        )

        gameViewModel.addBid(bid)

        // Clear inputs
        binding.etPana.text?.clear()
        binding.etAmount.text?.clear()
        // Inputs are cleared only after a successful add; failed checks keep them for correction.
        binding.etPana.requestFocus()
    }

    // Rule for Triple Pana: all three digits are the same (e.g. 111)
    private fun isTriplePana(pana: String): Boolean {
        if (pana.length != 3) return false
        val chars = pana.toCharArray()
        // Two comparisons suffice since equality is transitive: "777" passes, "771" fails on
        // chars[1] == chars[2].
        return chars[0] == chars[1] && chars[1] == chars[2]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view while the fragment itself may stay alive.
        _binding = null
    }
}
