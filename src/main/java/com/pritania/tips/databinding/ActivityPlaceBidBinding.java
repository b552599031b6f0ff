/*
 * Binds the bid-placing screen's layout, rooted in a RelativeLayout, to typed fields for its
 * toolbar, session radio buttons, number and amount inputs, containers, bid list and bottom
 * buttons. inflate creates the tree and passes it to bind. bind looks up every field by ID in a
 * fixed order, then calls the private constructor. All of these views are required at bind time,
 * so a layout that leaves out any one of them cannot be bound and bind throws instead. The fields
 * are final and are set once per view tree.
 */
package com.pritania.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pritania.tips.R;

public final class ActivityPlaceBidBinding implements ViewBinding {
  /**
   * Top of the layout; bind casts it to RelativeLayout only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final MaterialButton btnAddBid;

  @NonNull
  public final MaterialButton btnSubmitAll;

  /**
   * Declared as plain View, so whatever view class carries this ID binds without a cast failure.
   */
  @NonNull
  public final View divider;

  /**
   * Each et field is an edit box. The til field with the same suffix is a separate reference found
   * by its own ID, not derived from the edit box, so both IDs must be present.
   */
  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etCloseNumber;

  @NonNull
  public final TextInputEditText etDigit;

  @NonNull
  public final TextInputEditText etJodi;

  @NonNull
  public final TextInputEditText etOpenNumber;

  @NonNull
  public final TextInputEditText etPana;

  @NonNull
  public final FrameLayout gameInputContainer;

  /**
   * The two radio buttons and rgSession are bound as three independent lookups; bind does not
   * check that the buttons actually sit inside that group.
   */
  @NonNull
  public final RadioButton rbClose;

  @NonNull
  public final RadioButton rbOpen;

  @NonNull
  public final RadioGroup rgSession;

  @NonNull
  public final RecyclerView rvBids;

  @NonNull
  public final LinearLayout sangamContainer;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilCloseNumber;

  @NonNull
  public final TextInputLayout tilDigit;

  @NonNull
  public final TextInputLayout tilJodi;

  @NonNull
  public final TextInputLayout tilOpenNumber;

  @NonNull
  public final TextInputLayout tilPana;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Private; bind calls it with the root cast to RelativeLayout and all 24 children already found.
   */
  private ActivityPlaceBidBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout bottomBar,
      @NonNull MaterialButton btnAddBid, @NonNull MaterialButton btnSubmitAll, @NonNull View divider,
      @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etCloseNumber,
      @NonNull TextInputEditText etDigit, @NonNull TextInputEditText etJodi,
      @NonNull TextInputEditText etOpenNumber, @NonNull TextInputEditText etPana,
      @NonNull FrameLayout gameInputContainer, @NonNull RadioButton rbClose,
      @NonNull RadioButton rbOpen, @NonNull RadioGroup rgSession, @NonNull RecyclerView rvBids,
      @NonNull LinearLayout sangamContainer, @NonNull TextInputLayout tilAmount,
      @NonNull TextInputLayout tilCloseNumber, @NonNull TextInputLayout tilDigit,
      @NonNull TextInputLayout tilJodi, @NonNull TextInputLayout tilOpenNumber,
      @NonNull TextInputLayout tilPana, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomBar = bottomBar;
    this.btnAddBid = btnAddBid;
    this.btnSubmitAll = btnSubmitAll;
    this.divider = divider;
    this.etAmount = etAmount;
    this.etCloseNumber = etCloseNumber;
    this.etDigit = etDigit;
    this.etJodi = etJodi;
    this.etOpenNumber = etOpenNumber;
    this.etPana = etPana;
    this.gameInputContainer = gameInputContainer;
    this.rbClose = rbClose;
    this.rbOpen = rbOpen;
    this.rgSession = rgSession;
    this.rvBids = rvBids;
    this.sangamContainer = sangamContainer;
    this.tilAmount = tilAmount;
    this.tilCloseNumber = tilCloseNumber;
    this.tilDigit = tilDigit;
    this.tilJodi = tilJodi;
    this.tilOpenNumber = tilOpenNumber;
    this.tilPana = tilPana;
    this.topAppBar = topAppBar;
  }

  /**
   * Returns the root already typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result anywhere.
   */
  @NonNull
  public static ActivityPlaceBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot set to false lets the inflater size the root using the
   * parent's layout params without adding it; the addView that may follow handles attaching.
   */
  @NonNull
  public static ActivityPlaceBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Creates a new tree on every call, so each binding refers to its own set of views.
    View root = inflater.inflate(R.layout.activity_place_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required IDs in a fixed order, and the first absent view ends the walk. If the root
   * is not a ViewGroup, findChildViewById returns null every time, so the first ID, appBarLayout,
   * is the one reported.
   */
  @NonNull
  public static ActivityPlaceBidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The ID bottom_bar maps to the bottomBar field.
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnAddBid;
      MaterialButton btnAddBid = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBid == null) {
        break missingId;
      }

      id = R.id.btnSubmitAll;
      MaterialButton btnSubmitAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAll == null) {
        break missingId;
      }

      // Matched by ID only; because the declared type is View, any class the layout uses is
      // accepted.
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

      id = R.id.etCloseNumber;
      TextInputEditText etCloseNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCloseNumber == null) {
        break missingId;
      }

      id = R.id.etDigit;
      TextInputEditText etDigit = ViewBindings.findChildViewById(rootView, id);
      if (etDigit == null) {
        break missingId;
      }

      id = R.id.etJodi;
      TextInputEditText etJodi = ViewBindings.findChildViewById(rootView, id);
      if (etJodi == null) {
        break missingId;
      }

      id = R.id.etOpenNumber;
      TextInputEditText etOpenNumber = ViewBindings.findChildViewById(rootView, id);
      if (etOpenNumber == null) {
        break missingId;
      }

      id = R.id.etPana;
      TextInputEditText etPana = ViewBindings.findChildViewById(rootView, id);
      if (etPana == null) {
        break missingId;
      }

      // gameInputContainer and sangamContainer are checked like the plain inputs, so a missing
      // container fails the whole bind just as a missing edit box would.
      id = R.id.gameInputContainer;
      FrameLayout gameInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameInputContainer == null) {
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

      id = R.id.sangamContainer;
      LinearLayout sangamContainer = ViewBindings.findChildViewById(rootView, id);
      if (sangamContainer == null) {
        break missingId;
      }

      id = R.id.tilAmount;
      TextInputLayout tilAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilAmount == null) {
        break missingId;
      }

      id = R.id.tilCloseNumber;
      TextInputLayout tilCloseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilCloseNumber == null) {
        break missingId;
      }

      id = R.id.tilDigit;
      TextInputLayout tilDigit = ViewBindings.findChildViewById(rootView, id);
      if (tilDigit == null) {
        break missingId;
      }

      id = R.id.tilJodi;
      TextInputLayout tilJodi = ViewBindings.findChildViewById(rootView, id);
      if (tilJodi == null) {
        break missingId;
      }

      id = R.id.tilOpenNumber;
      TextInputLayout tilOpenNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilOpenNumber == null) {
        break missingId;
      }

      id = R.id.tilPana;
      TextInputLayout tilPana = ViewBindings.findChildViewById(rootView, id);
      if (tilPana == null) {
        break missingId;
      }

      // topAppBar is the last lookup, so it is named in the error only when every earlier view was
      // found.
      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // All 24 lookups passed. The cast to RelativeLayout happens only at this point, so a root of
      // another type that still contains every child throws ClassCastException rather than the
      // missing-view error.
      return new ActivityPlaceBidBinding((RelativeLayout) rootView, appBarLayout, bottomBar,
          btnAddBid, btnSubmitAll, divider, etAmount, etCloseNumber, etDigit, etJodi, etOpenNumber,
          etPana, gameInputContainer, rbClose, rbOpen, rgSession, rvBids, sangamContainer,
          tilAmount, tilCloseNumber, tilDigit, tilJodi, tilOpenNumber, tilPana, topAppBar);
    }
    // id still holds the ID whose lookup failed, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing etPana produces the fixed prefix followed by that view's full
    // resource name ending in id/etPana.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
