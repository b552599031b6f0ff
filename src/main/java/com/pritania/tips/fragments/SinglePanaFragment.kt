/*
 * Takes a three-digit entry whose digits must all differ, plus an amount and an Open or Close
 * choice, checks them, and passes each valid entry as a Bid to a GameViewModel shared with the
 * hosting activity. onCreateView inflates the binding, then onViewCreated builds the list, starts
 * observing and wires the add button. The fragment never pushes a new bid into the adapter itself;
 * the list changes only when the view model's bids emits. The binding exists only between
 * onCreateView and onDestroyView.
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

class SinglePanaFragment : Fragment() {

    private var _binding: FragmentPanaBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so sibling fragments of the same activity get this same instance and
     * its bids.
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
        // Starts empty; the bids observer fills it.
        bidAdapter = BidAdapter(emptyList(), gameViewModel)
        binding.rvBids.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = bidAdapter
        }
    }

    private fun observeViewModel() {
        // Tied to the view's lifecycle, so the observer is dropped when the view is destroyed and
        // added once per recreated view.
        gameViewModel.bids.observe(viewLifecycleOwner) { bids ->
            bidAdapter.updateBids(bids)
        }
    }

    private fun handleAddBid() {
        val pana = binding.etPana.text.toString().trim()
        val amountStr = binding.etAmount.text.toString().trim()
        // Anything other than rbOpen checked counts as Close, including neither button checked.
        val type = if (binding.rbOpen.isChecked) "Open" else "Close"

        // Checked before the repeat rule, so "12" gets the length message instead of the repeat
        // one.
        if (pana.length != 3) {
            Toast.makeText(requireContext(), "Pana must be 3 digits", Toast.LENGTH_SHORT).show()
            return
        }

        if (!isSinglePana(pana)) {
            Toast.makeText(requireContext(), "Invalid Single Pana (digits cannot repeat)", Toast.LENGTH_SHORT).show()
            return
        }

        // Null for empty text, non-digits or values past Int range, e.g. "abc" or "99999999999".
        val amount = amountStr.toIntOrNull()
        if (amount == null || amount <= 0) {
            Toast.makeText(requireContext(), "Please enter a valid amount", Toast.LENGTH_SHORT).show()
            return
        }

        val bid = Bid(
            marketId = requireActivity().intent.getIntExtra("MARKET_ID", -1),
            gameType = "Single Pana",
            session = type,
            numbers = pana,
            amount = amount
        )

        gameViewModel.addBid(bid)

        // Clear inputs
        binding.etPana.text?.clear()
        binding.etAmount.text?.clear()
        // Leaves both fields empty and the cursor back in the pana field for the next entry.
        binding.etPana.requestFocus()
    }

    // Rule for Single Pana: no two digits may be the same (e.g. 123 is valid, 122 and 111 are not)
    private fun isSinglePana(pana: String): Boolean {
        // Other lengths fail here, so the rule holds without relying on the caller's check.
        if (pana.length != 3) return false
        val chars = pana.toCharArray()
        // "123" has no equal pair and passes; "122" fails on chars[1] == chars[2].
        return !(chars[0] == chars[1] || chars[1] == chars[2] || chars[0] == chars[2])
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the old
        // view.
        _binding = null
    }
}
