/*
 * Holds typed references to the views of the activity_add_points layout so callers can reach them
 * without their own lookups. The inflate overloads build the view tree and pass its root to bind.
 * bind finds twenty-eight required child views by id and stops at the first one that is absent. It
 * calls the private constructor only after every lookup has succeeded, so each public field is
 * non-null for the life of an instance. Instances keep no other state, and the views stay in the
 * tree under the root.
 */
package com.pritania.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pritania.tips.R;

/**
 * Implementing ViewBinding lets generic code ask for getRoot(). The public fields are final and
 * are set once, by bind through the constructor.
 */
public final class ActivityAddPointsBinding implements ViewBinding {
  /**
   * The layout's top-level view is kept private and handed out only through getRoot. bind casts it
   * to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout amountGrid;

  @NonNull
  public final ImageButton btnGpay;

  @NonNull
  public final MaterialButton btnPayNow;

  @NonNull
  public final ImageButton btnPaytm;

  @NonNull
  public final ImageButton btnPhonepe;

  @NonNull
  public final Button btnSaveQr;

  @NonNull
  public final Button btnShareWhatsapp;

  @NonNull
  public final MaterialCardView cardCopyOptions;

  /**
   * The six chip buttons are looked up in the string order of their ids, not in numeric order, so
   * chip4000 is checked before chip500. The order only decides which id a failure reports.
   */
  @NonNull
  public final Button chip1000;

  @NonNull
  public final Button chip2000;

  @NonNull
  public final Button chip4000;

  @NonNull
  public final Button chip500;

  @NonNull
  public final Button chip5000;

  @NonNull
  public final Button chip7000;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout layoutGPay;

  @NonNull
  public final LinearLayout layoutPhonePe;

  @NonNull
  public final LinearLayout layoutUpiId;

  /**
   * This field is the camelCase form of the resource id payment_container. In the same way,
   * upiIntentView and viewQrCode map to upi_intent_view and view_qr_code, so search the layout by
   * the underscored ids.
   */
  @NonNull
  public final FrameLayout paymentContainer;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvGPay;

  @NonNull
  public final TextView tvPhonePe;

  @NonNull
  public final TextView tvUpiId;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final GridLayout upiAppsGrid;

  @NonNull
  public final CardView upiIntentView;

  @NonNull
  public final LinearLayout viewQrCode;

  /**
   * The constructor is private so that bind is the only way to build an instance, which is what
   * backs the NonNull fields. It only stores its arguments and does no checks of its own.
   */
  private ActivityAddPointsBinding(@NonNull LinearLayout rootView, @NonNull GridLayout amountGrid,
      @NonNull ImageButton btnGpay, @NonNull MaterialButton btnPayNow,
      @NonNull ImageButton btnPaytm, @NonNull ImageButton btnPhonepe, @NonNull Button btnSaveQr,
      @NonNull Button btnShareWhatsapp, @NonNull MaterialCardView cardCopyOptions,
      @NonNull Button chip1000, @NonNull Button chip2000, @NonNull Button chip4000,
      @NonNull Button chip500, @NonNull Button chip5000, @NonNull Button chip7000,
      @NonNull EditText etAmount, @NonNull ImageView ivQrCode, @NonNull LinearLayout layoutGPay,
      @NonNull LinearLayout layoutPhonePe, @NonNull LinearLayout layoutUpiId,
      @NonNull FrameLayout paymentContainer, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvGPay, @NonNull TextView tvPhonePe, @NonNull TextView tvUpiId,
      @NonNull TextView tvWalletBalance, @NonNull GridLayout upiAppsGrid,
      @NonNull CardView upiIntentView, @NonNull LinearLayout viewQrCode) {
    this.rootView = rootView;
    this.amountGrid = amountGrid;
    this.btnGpay = btnGpay;
    this.btnPayNow = btnPayNow;
    this.btnPaytm = btnPaytm;
    this.btnPhonepe = btnPhonepe;
    this.btnSaveQr = btnSaveQr;
    this.btnShareWhatsapp = btnShareWhatsapp;
    this.cardCopyOptions = cardCopyOptions;
    this.chip1000 = chip1000;
    this.chip2000 = chip2000;
    this.chip4000 = chip4000;
    this.chip500 = chip500;
    this.chip5000 = chip5000;
    this.chip7000 = chip7000;
    this.etAmount = etAmount;
    this.ivQrCode = ivQrCode;
    this.layoutGPay = layoutGPay;
    this.layoutPhonePe = layoutPhonePe;
    this.layoutUpiId = layoutUpiId;
    this.paymentContainer = paymentContainer;
    this.topAppBar = topAppBar;
    this.tvGPay = tvGPay;
    this.tvPhonePe = tvPhonePe;
    this.tvUpiId = tvUpiId;
    this.tvWalletBalance = tvWalletBalance;
    this.upiAppsGrid = upiAppsGrid;
    this.upiIntentView = upiIntentView;
    this.viewQrCode = viewQrCode;
  }

  /**
   * Returns exactly the view bind received, narrowed to LinearLayout; it is the top of the layout,
   * so every bound view lies beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent type to build layout params from, so the root's own
   * layout_ attributes from the XML are not applied. Use the longer form with a parent when those
   * attributes matter.
   */
  @NonNull
  public static ActivityAddPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params of the parent's type.
    // attachToRoot stays false because with true the inflater returns the parent rather than the
    // new root, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.activity_add_points, parent, false);
    // Attaching by hand after inflation gives the same end state as inflating attached. A true
    // flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes only after the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, not only one from inflate. Lookups use
   * ViewBindings.findChildViewById, which searches the children of rootView rather than rootView
   * itself.
   */
  @NonNull
  public static ActivityAddPointsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported.
    int id;
    // id is assigned before each lookup so that, after a break, it holds the failing id; moving an
    // assignment below its lookup would report the previous view instead. The block's last
    // statement returns, so control leaves it normally only through a break.
    missingId: {
      id = R.id.amountGrid;
      GridLayout amountGrid = ViewBindings.findChildViewById(rootView, id);
      if (amountGrid == null) {
        break missingId;
      }

      id = R.id.btnGpay;
      ImageButton btnGpay = ViewBindings.findChildViewById(rootView, id);
      if (btnGpay == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      MaterialButton btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.btnPaytm;
      ImageButton btnPaytm = ViewBindings.findChildViewById(rootView, id);
      if (btnPaytm == null) {
        break missingId;
      }

      id = R.id.btnPhonepe;
      ImageButton btnPhonepe = ViewBindings.findChildViewById(rootView, id);
      if (btnPhonepe == null) {
        break missingId;
      }

      id = R.id.btnSaveQr;
      Button btnSaveQr = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveQr == null) {
        break missingId;
      }

      id = R.id.btnShareWhatsapp;
      Button btnShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.cardCopyOptions;
      MaterialCardView cardCopyOptions = ViewBindings.findChildViewById(rootView, id);
      if (cardCopyOptions == null) {
        break missingId;
      }

      id = R.id.chip1000;
      Button chip1000 = ViewBindings.findChildViewById(rootView, id);
      if (chip1000 == null) {
        break missingId;
      }

      id = R.id.chip2000;
      Button chip2000 = ViewBindings.findChildViewById(rootView, id);
      if (chip2000 == null) {
        break missingId;
      }

      id = R.id.chip4000;
      Button chip4000 = ViewBindings.findChildViewById(rootView, id);
      if (chip4000 == null) {
        break missingId;
      }

      // If chip4000 and chip500 are both absent, the chip4000 check runs first and the message
      // names chip4000; chip500 is never looked up.
      id = R.id.chip500;
      Button chip500 = ViewBindings.findChildViewById(rootView, id);
      if (chip500 == null) {
        break missingId;
      }

      id = R.id.chip5000;
      Button chip5000 = ViewBindings.findChildViewById(rootView, id);
      if (chip5000 == null) {
        break missingId;
      }

      id = R.id.chip7000;
      Button chip7000 = ViewBindings.findChildViewById(rootView, id);
      if (chip7000 == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layoutGPay;
      LinearLayout layoutGPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutGPay == null) {
        break missingId;
      }

      id = R.id.layoutPhonePe;
      LinearLayout layoutPhonePe = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhonePe == null) {
        break missingId;
      }

      id = R.id.layoutUpiId;
      LinearLayout layoutUpiId = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpiId == null) {
        break missingId;
      }

      id = R.id.payment_container;
      FrameLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tvGPay;
      TextView tvGPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGPay == null) {
        break missingId;
      }

      id = R.id.tvPhonePe;
      TextView tvPhonePe = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePe == null) {
        break missingId;
      }

      id = R.id.tvUpiId;
      TextView tvUpiId = ViewBindings.findChildViewById(rootView, id);
      if (tvUpiId == null) {
        break missingId;
      }

      id = R.id.tvWalletBalance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.upiAppsGrid;
      GridLayout upiAppsGrid = ViewBindings.findChildViewById(rootView, id);
      if (upiAppsGrid == null) {
        break missingId;
      }

      id = R.id.upi_intent_view;
      CardView upiIntentView = ViewBindings.findChildViewById(rootView, id);
      if (upiIntentView == null) {
        break missingId;
      }

      id = R.id.view_qr_code;
      LinearLayout viewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (viewQrCode == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A layout whose top element has another class
      // throws ClassCastException here, even though every child was found.
      return new ActivityAddPointsBinding((LinearLayout) rootView, amountGrid, btnGpay, btnPayNow,
          btnPaytm, btnPhonepe, btnSaveQr, btnShareWhatsapp, cardCopyOptions, chip1000, chip2000,
          chip4000, chip500, chip5000, chip7000, etAmount, ivQrCode, layoutGPay, layoutPhonePe,
          layoutUpiId, paymentContainer, topAppBar, tvGPay, tvPhonePe, tvUpiId, tvWalletBalance,
          upiAppsGrid, upiIntentView, viewQrCode);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full package:type/entry name so the message is readable, for example ending in id/etAmount
    // when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is partly built on this path, because the constructor is never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
