/*
 * Maps the half-sangam fragment layout, R.layout.fragment_half_sangam with a ScrollView root, to
 * fifteen typed fields: an add-bid button, a divider, five TextInputEditText inputs paired with
 * five TextInputLayout wrappers, a bids RecyclerView and two text views. Both inflate overloads
 * funnel into bind, and bind is the only place the private constructor is called. Lookups happen
 * once, at bind time. After that, the fields are plain cached references with no other state.
 */
package com.pritania.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pritania.tips.R;

public final class FragmentHalfSangamBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnAddBid;

  /**
   * Declared as plain View, so bind accepts any view class carrying this ID, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etCloseAnk;

  @NonNull
  public final TextInputEditText etClosePana;

  @NonNull
  public final TextInputEditText etOpenAnk;

  @NonNull
  public final TextInputEditText etOpenPana;

  @NonNull
  public final RecyclerView rvBids;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilCloseAnk;

  @NonNull
  public final TextInputLayout tilClosePana;

  @NonNull
  public final TextInputLayout tilOpenAnk;

  @NonNull
  public final TextInputLayout tilOpenPana;

  @NonNull
  public final TextView tvBidsListLabel;

  /**
   * Like every other field here, this text view is required: a layout without an element of this
   * ID makes bind throw rather than leave the field null.
   */
  @NonNull
  public final TextView tvOr;

  /**
   * Takes its arguments in the same alphabetical order bind uses for lookups. Because it is
   * private, code outside the class can only get an instance through bind, after every lookup has
   * succeeded.
   */
  private FragmentHalfSangamBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnAddBid, @NonNull View divider, @NonNull TextInputEditText etAmount,
      @NonNull TextInputEditText etCloseAnk, @NonNull TextInputEditText etClosePana,
      @NonNull TextInputEditText etOpenAnk, @NonNull TextInputEditText etOpenPana,
      @NonNull RecyclerView rvBids, @NonNull TextInputLayout tilAmount,
      @NonNull TextInputLayout tilCloseAnk, @NonNull TextInputLayout tilClosePana,
      @NonNull TextInputLayout tilOpenAnk, @NonNull TextInputLayout tilOpenPana,
      @NonNull TextView tvBidsListLabel, @NonNull TextView tvOr) {
    this.rootView = rootView;
    this.btnAddBid = btnAddBid;
    this.divider = divider;
    this.etAmount = etAmount;
    this.etCloseAnk = etCloseAnk;
    this.etClosePana = etClosePana;
    this.etOpenAnk = etOpenAnk;
    this.etOpenPana = etOpenPana;
    this.rvBids = rvBids;
    this.tilAmount = tilAmount;
    this.tilCloseAnk = tilCloseAnk;
    this.tilClosePana = tilClosePana;
    this.tilOpenAnk = tilOpenAnk;
    this.tilOpenPana = tilOpenPana;
    this.tvBidsListLabel = tvBidsListLabel;
    this.tvOr = tvOr;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHalfSangamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached, so the caller
    // must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHalfSangamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_half_sangam, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // on success the returned binding's root is a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHalfSangamBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // With fifteen checks, only the first absent view is ever reported. If etOpenAnk and tvOr were
    // both absent, id would hold R.id.etOpenAnk at the break because the lookup for tvOr is never
    // reached.
    missingId: {
      id = R.id.btnAddBid;
      MaterialButton btnAddBid = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBid == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etCloseAnk;
      TextInputEditText etCloseAnk = ViewBindings.findChildViewById(rootView, id);
      if (etCloseAnk == null) {
        break missingId;
      }

      id = R.id.etClosePana;
      TextInputEditText etClosePana = ViewBindings.findChildViewById(rootView, id);
      if (etClosePana == null) {
        break missingId;
      }

      id = R.id.etOpenAnk;
      TextInputEditText etOpenAnk = ViewBindings.findChildViewById(rootView, id);
      if (etOpenAnk == null) {
        break missingId;
      }

      id = R.id.etOpenPana;
      TextInputEditText etOpenPana = ViewBindings.findChildViewById(rootView, id);
      if (etOpenPana == null) {
        break missingId;
      }

      id = R.id.rvBids;
      RecyclerView rvBids = ViewBindings.findChildViewById(rootView, id);
      if (rvBids == null) {
        break missingId;
      }

      id = R.id.tilAmount;
      TextInputLayout tilAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilAmount == null) {
        break missingId;
      }

      id = R.id.tilCloseAnk;
      TextInputLayout tilCloseAnk = ViewBindings.findChildViewById(rootView, id);
      if (tilCloseAnk == null) {
        break missingId;
      }

      id = R.id.tilClosePana;
      TextInputLayout tilClosePana = ViewBindings.findChildViewById(rootView, id);
      if (tilClosePana == null) {
        break missingId;
      }

      id = R.id.tilOpenAnk;
      TextInputLayout tilOpenAnk = ViewBindings.findChildViewById(rootView, id);
      if (tilOpenAnk == null) {
        break missingId;
      }

      id = R.id.tilOpenPana;
      TextInputLayout tilOpenPana = ViewBindings.findChildViewById(rootView, id);
      if (tilOpenPana == null) {
        break missingId;
      }

      id = R.id.tvBidsListLabel;
      TextView tvBidsListLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBidsListLabel == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if bind receives a root of another type,
      // even when all fifteen children were found.
      return new FragmentHalfSangamBinding((ScrollView) rootView, btnAddBid, divider, etAmount,
          etCloseAnk, etClosePana, etOpenAnk, etOpenPana, rvBids, tilAmount, tilCloseAnk,
          tilClosePana, tilOpenAnk, tilOpenPana, tvBidsListLabel, tvOr);
    }
    // Resolves the int ID to its full resource name, which is the only identifying detail the
    // exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
