/*
 * Collects a three-character pana, a session choice and an amount, and adds a "Double Pana" Bid to
 * the activity-scoped GameViewModel, while a RecyclerView mirrors the model's bids list.
 * onViewCreated builds the adapter first, then subscribes it to bids, and only then wires the add
 * button. handleAddBid stops at the first failed check and shows a Toast. The binding is held only
 * between onCreateView and onDestroyView.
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

class DoublePanaFragment : Fragment() {

    private var _binding: FragmentPanaBinding? = null
    /**
     * Throws a NullPointerException if read after onDestroyView has reset _binding to null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the bid list is shared with any fragment of that activity
     * that asks for GameViewModel.
     */
    private val gameViewModel: GameViewModel by activityViewModels()
    private lateinit var bidAdapter: BidAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPanaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before observeViewModel, because the observer calls the lateinit bidAdapter and
        // reading it unset throws.
        setupRecyclerView()
        observeViewModel()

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

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; each emission
        // hands the full list to the adapter.
        gameViewModel.bids.observe(viewLifecycleOwner) { bids ->
            bidAdapter.updateBids(bids)
        }
    }

    private fun handleAddBid() {
        val pana = binding.etPana.text.toString().trim()
        val amountStr = binding.etAmount.text.toString().trim()
        // Any state other than rbOpen checked counts as "Close", including neither button being
        // checked.
        val session = if (binding.rbOpen.isChecked) "Open" else "Close"

        // Validation: Pana must be 3 digits
        if (pana.length != 3) {
            Toast.makeText(requireContext(), "Pana must be 3 digits", Toast.LENGTH_SHORT).show()
            return
        }

        // Validate Double Pana (exactly two digits are the same)
        if (!isDoublePana(pana)) {
            Toast.makeText(requireContext(), "Invalid Double Pana number", Toast.LENGTH_SHORT).show()
            return
        }

        // Validate amount
        val amount = amountStr.toIntOrNull()
        // Null covers blank, non-numeric and out-of-Int-range text; "0" or "-5" parse but are
        // rejected.
        if (amount == null || amount <= 0) {
            Toast.makeText(requireContext(), "Please enter a valid amount", Toast.LENGTH_SHORT).show()
            return
        }

        // Add bid
        val bid = Bid(
            marketId = requireActivity().intent.getIntExtra("MARKET_ID", -1),
            gameType = "Double Pana",
            session = session,
            numbers = pana,
            amount = amount
        )
        gameViewModel.addBid(bid)

        // Clear inputs
        binding.etPana.text?.clear()
        binding.etAmount.text?.clear()
        binding.etPana.requestFocus()
    }

    /**
     * True when exactly two of the three characters match, in any position: "112", "121" and "211"
     * pass, while "111" and "123" fail.
     */
    private fun isDoublePana(pana: String): Boolean {
        if (pana.length != 3) return false
        val d = pana.toCharArray()
        return (d[0] == d[1] && d[1] != d[2]) || (d[1] == d[2] && d[0] != d[1]) || (d[0] == d[2] && d[0] != d[1])
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
