/*
 * Collects a Half Sangam bid from one of two rows of inputs (open ank with close pana, or open
 * pana with close ank) plus an amount, checks it, and passes it to the activity-scoped
 * GameViewModel, whose bids LiveData is shown through BidAdapter. onViewCreated builds the list
 * first, then observes bids, then adds text watchers that lock the other row while either field in
 * a row has text, then wires the add button. The binding exists only between onCreateView and
 * onDestroyView, so binding access belongs inside that window.
 */
package com.pritania.tips.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.pritania.tips.adapters.BidAdapter
import com.pritania.tips.databinding.FragmentHalfSangamBinding
import com.pritania.tips.viewmodels.Bid
import com.pritania.tips.viewmodels.GameViewModel

class HalfSangamFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; the binding getter throws if read outside
     * that span.
     */
    private var _binding: FragmentHalfSangamBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so other fragments of that activity that ask for GameViewModel
     * see the same bids.
     */
    private val gameViewModel: GameViewModel by activityViewModels()
    private lateinit var bidAdapter: BidAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHalfSangamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        observeViewModel()
        setupInputListeners()

        binding.btnAddBid.setOnClickListener {
            handleAddBid()
        }
    }

    private fun setupRecyclerView() {
        // Starts empty and is filled by the observer; it must exist before observeViewModel runs
        // because the callback uses this lateinit field.
        bidAdapter = BidAdapter(emptyList(), gameViewModel)
        binding.rvBids.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = bidAdapter
        }
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner so the observation ends with the view, and a re-created view
        // does not stack a second observer.
        gameViewModel.bids.observe(viewLifecycleOwner) { bids ->
            bidAdapter.updateBids(bids)
        }
    }

    private fun setupInputListeners() {
        binding.etOpenAnk.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The row-two layouts are enabled only while both row-one fields are empty: typing
                // "5" here disables them, and deleting it re-enables them only if close pana is
                // also empty.
                binding.tilOpenPana.isEnabled = s.isNullOrEmpty() && binding.etClosePana.text.isNullOrEmpty()
                binding.tilCloseAnk.isEnabled = s.isNullOrEmpty() && binding.etClosePana.text.isNullOrEmpty()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etClosePana.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.tilOpenPana.isEnabled = s.isNullOrEmpty() && binding.etOpenAnk.text.isNullOrEmpty()
                binding.tilCloseAnk.isEnabled = s.isNullOrEmpty() && binding.etOpenAnk.text.isNullOrEmpty()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etOpenPana.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Mirror of the row-one watchers: any text in open pana or close ank disables the
                // row-one layouts.
                binding.tilOpenAnk.isEnabled = s.isNullOrEmpty() && binding.etCloseAnk.text.isNullOrEmpty()
                binding.tilClosePana.isEnabled = s.isNullOrEmpty() && binding.etCloseAnk.text.isNullOrEmpty()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etCloseAnk.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.tilOpenAnk.isEnabled = s.isNullOrEmpty() && binding.etOpenPana.text.isNullOrEmpty()
                binding.tilClosePana.isEnabled = s.isNullOrEmpty() && binding.etOpenPana.text.isNullOrEmpty()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun handleAddBid() {
        val openAnk = binding.etOpenAnk.text.toString().trim()
        val closePana = binding.etClosePana.text.toString().trim()
        val openPana = binding.etOpenPana.text.toString().trim()
        val closeAnk = binding.etCloseAnk.text.toString().trim()
        val amountStr = binding.etAmount.text.toString().trim()

        // Row one is checked first, so if both rows somehow hold text, row one decides the bid.
        val isSet1Filled = openAnk.isNotEmpty() || closePana.isNotEmpty()
        val isSet2Filled = openPana.isNotEmpty() || closeAnk.isNotEmpty()

        var betNumber = ""
        var betType = ""

        if (isSet1Filled) {
            // Row one needs exactly 1 and 3 characters; open ank "7" with close pana "123" gives
            // betNumber "7-123" and session "Open".
            if (openAnk.length != 1 || closePana.length != 3) {
                Toast.makeText(requireContext(), "Invalid input for Open Ank / Close Panna", Toast.LENGTH_SHORT).show()
                return
            }
            betNumber = "$openAnk-$closePana"
            betType = "Open"
        } else if (isSet2Filled) {
            // Row two mirrors this with lengths 3 and 1; open pana "123" with close ank "7" gives
            // "123-7" and session "Close".
            if (openPana.length != 3 || closeAnk.length != 1) {
                Toast.makeText(requireContext(), "Invalid input for Open Pana / Close Ank", Toast.LENGTH_SHORT).show()
                return
            }
            betNumber = "$openPana-$closeAnk"
            betType = "Close"
        } else {
            Toast.makeText(requireContext(), "Please fill one complete row", Toast.LENGTH_SHORT).show()
            return
        }

        // toIntOrNull yields null for empty, non-numeric or out-of-range text such as "abc"; zero
        // and negative amounts are rejected too.
        val amount = amountStr.toIntOrNull()
        if (amount == null || amount <= 0) {
            Toast.makeText(requireContext(), "Please enter a valid amount", Toast.LENGTH_SHORT).show()
            return
        }

        // marketId comes from the host activity's intent extra and falls back to -1 when the extra
        // is absent.
        val bid = Bid(
            marketId = requireActivity().intent.getIntExtra("MARKET_ID", -1),
            gameType = "Half Sangam",
            session = betType,
            numbers = betNumber,
            amount = amount
        )

        gameViewModel.addBid(bid)
        // Clearing the fields fires the text watchers, so both rows become enabled again for the
        // next bid.
        clearInputFields()
    }

    private fun clearInputFields() {
        binding.etOpenAnk.text?.clear()
        binding.etClosePana.text?.clear()
        binding.etOpenPana.text?.clear()
        binding.etCloseAnk.text?.clear()
        binding.etAmount.text?.clear()
        // Focus returns to the first field so the next bid can be typed straight away.
        binding.etOpenAnk.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not keep the destroyed view hierarchy
        // alive.
        _binding = null
    }
}
