/*
 * Wraps a layout whose root is its only bound view, a TextView, so the root and tvProportion are
 * the same object. Both inflate overloads build the tree and hand the root to bind, which casts it
 * and returns the binding.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbezo.customize.easysmartscreen.R;

public final class LayoutItemProportionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvProportion;

  /**
   * When built through bind, both arguments are the same TextView.
   */
  private LayoutItemProportionBinding(@NonNull TextView rootView, @NonNull TextView tvProportion) {
    this.rootView = rootView;
    this.tvProportion = tvProportion;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemProportionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemProportionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_proportion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemProportionBinding bind(@NonNull View rootView) {
    // A cast of null does not fail, so without this check a null root would yield a binding
    // holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done here, and a root that is not a TextView throws ClassCastException at
    // this cast.
    TextView tvProportion = (TextView) rootView;

    return new LayoutItemProportionBinding((TextView) rootView, tvProportion);
  }
}
