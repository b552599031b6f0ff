/*
 * Binds the views of the fragment_pana layout to typed fields so callers need no findViewById.
 * inflate builds the view tree from that layout and hands its root to bind, which looks up twelve
 * required child ids in a fixed order and only then calls the private constructor. A failed lookup
 * stops bind at the first missing id and throws instead of returning, so any instance that exists
 * holds a non-null reference in every field. The root must be a ScrollView, since bind casts it to
 * one, and getRoot returns that same root.
 */
package com.pritania.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class FragmentPanaBinding implements ViewBinding {
  /**
   * Root of the layout, private and reachable only through getRoot; it is the same view that was
   * passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is final and set once by the constructor, so it keeps pointing at the
   * view found at bind time for the life of this object.
   */
  @NonNull
  public final MaterialButton btnAddBid;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etPana;

  @NonNull
  public final RadioButton rbClose;

  @NonNull
  public final RadioButton rbOpen;

  @NonNull
  public final RadioGroup rgSession;

  @NonNull
  public final RecyclerView rvBids;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilPana;

  @NonNull
  public final TextView tvBidsListLabel;

  @NonNull
  public final TextView tvSessionLabel;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed its null check.
   */
  private FragmentPanaBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnAddBid,
      @NonNull View divider, @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etPana,
      @NonNull RadioButton rbClose, @NonNull RadioButton rbOpen, @NonNull RadioGroup rgSession,
      @NonNull RecyclerView rvBids, @NonNull TextInputLayout tilAmount,
      @NonNull TextInputLayout tilPana, @NonNull TextView tvBidsListLabel,
      @NonNull TextView tvSessionLabel) {
    this.rootView = rootView;
    this.btnAddBid = btnAddBid;
    this.divider = divider;
    this.etAmount = etAmount;
    this.etPana = etPana;
    this.rbClose = rbClose;
    this.rbOpen = rbOpen;
    this.rgSession = rgSession;
    this.rvBids = rvBids;
    this.tilAmount = tilAmount;
    this.tilPana = tilPana;
    this.tvBidsListLabel = tvBidsListLabel;
    this.tvSessionLabel = tvSessionLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the stored ScrollView itself, so the caller shows exactly the tree whose children
    // the fields point into.
    return rootView;
  }

  @NonNull
  public static FragmentPanaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater builds no layout params for the root from its layout_
    // attributes, and the caller must place the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true: the parent is still used to build
    // matching layout params, and the view is added by hand below so the inflater returns the
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_pana, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException here, because parent
    // is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws with the view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPanaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null breaks out of this block; if, say, btnAddBid is found but divider is not, id
    // is left at R.id.divider and no later view is searched.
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

      id = R.id.etPana;
      TextInputEditText etPana = ViewBindings.findChildViewById(rootView, id);
      if (etPana == null) {
        break missingId;
      }

      id = R.id.rbClose;
      RadioButton rbClose = ViewBindings.findChildViewById(rootView, id);
      if (rbClose == null) {
        break missingId;
      }

      id = R.id.rbOpen;
      RadioButton rbOpen = ViewBindings.findChildViewById(rootView, id);
      if (rbOpen == null) {
        break missingId;
      }

      id = R.id.rgSession;
      RadioGroup rgSession = ViewBindings.findChildViewById(rootView, id);
      if (rgSession == null) {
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

      id = R.id.tilPana;
      TextInputLayout tilPana = ViewBindings.findChildViewById(rootView, id);
      if (tilPana == null) {
        break missingId;
      }

      id = R.id.tvBidsListLabel;
      TextView tvBidsListLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBidsListLabel == null) {
        break missingId;
      }

      id = R.id.tvSessionLabel;
      TextView tvSessionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionLabel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ScrollView.
      return new FragmentPanaBinding((ScrollView) rootView, btnAddBid, divider, etAmount, etPana,
          rbClose, rbOpen, rgSession, rvBids, tilAmount, tilPana, tvBidsListLabel,
          tvSessionLabel);
    }
    // id still holds the lookup that failed, named as package:type/entry, for example
    // com.pritania.tips:id/etPana.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported here, by resource name, rather than as a null field that fails
    // later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
