/*
 * Holds typed references to the views of the login layout so callers can reach them without
 * looking each one up themselves. Either inflate overload builds the view tree and passes it to
 * bind. bind finds each required child by ID and creates the binding through the private
 * constructor. bind can also be called directly on a tree that was inflated elsewhere. Each
 * reference is found once and kept in a final field, so it stays valid for as long as that view
 * tree lives.
 */
package com.pritania.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pritania.tips.R;

/**
 * An instance exists only after bind has found every required child, so none of the public fields
 * is ever null.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root to ConstraintLayout, so
   * a layout whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final MaterialButton btnContactAdmin;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAuthTitle;

  @NonNull
  public final TextView tvToggleAuth;

  /**
   * Private, so the only way to get an instance is through bind or inflate, which pass in views
   * that were already checked for null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAction,
      @NonNull MaterialButton btnContactAdmin, @NonNull TextInputEditText etMobile,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPassword,
      @NonNull LinearLayout linearLayout, @NonNull TextInputLayout tilMobile,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilPassword,
      @NonNull TextView tvAppName, @NonNull TextView tvAuthTitle, @NonNull TextView tvToggleAuth) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnContactAdmin = btnContactAdmin;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etPassword = etPassword;
    this.linearLayout = linearLayout;
    this.tilMobile = tilMobile;
    this.tilName = tilName;
    this.tilPassword = tilPassword;
    this.tvAppName = tvAppName;
    this.tvAuthTitle = tvAuthTitle;
    this.tvToggleAuth = tvToggleAuth;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and is
   * attached to nothing.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build layout params, and addView attaches
   * the view afterwards; parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and stops at the first one that is absent; id always
   * holds the ID of the most recent lookup, which is how the error names the missing view.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnAction;
      // The generic result is assigned to the declared type, so a view of a different class under
      // this ID throws ClassCastException here instead of being reported as missing.
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnContactAdmin;
      MaterialButton btnContactAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btnContactAdmin == null) {
        break missingId;
      }

      id = R.id.etMobile;
      TextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tilMobile;
      TextInputLayout tilMobile = ViewBindings.findChildViewById(rootView, id);
      if (tilMobile == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAuthTitle;
      TextView tvAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTitle == null) {
        break missingId;
      }

      id = R.id.tvToggleAuth;
      TextView tvToggleAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleAuth == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnAction, btnContactAdmin,
          etMobile, etName, etPassword, linearLayout, tilMobile, tilName, tilPassword, tvAppName,
          tvAuthTitle, tvToggleAuth);
    }
    // Reached only through a break. The name has the form package:type/entry, for example
    // "com.pritania.tips:id/etName".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported: if etName and etPassword are both
    // absent, the message names etName, because the block exits before etPassword is checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
