/*
 * Wraps a layout whose root is itself a single MaterialButton and exposes it as btnCategory; both
 * inflate overloads inflate that layout and hand its root to bind.
 */
package com.pritania.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.pritania.tips.R;

public final class ItemQuizCategoryBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton btnCategory;

  private ItemQuizCategoryBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton btnCategory) {
    this.rootView = rootView;
    this.btnCategory = btnCategory;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quiz_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizCategoryBinding bind(@NonNull View rootView) {
    // This layout has no children to look up, so the null check on the root is the only validation
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btnCategory and rootView are the same object, and a root of any other type fails here with
    // ClassCastException.
    MaterialButton btnCategory = (MaterialButton) rootView;

    return new ItemQuizCategoryBinding((MaterialButton) rootView, btnCategory);
  }
}
