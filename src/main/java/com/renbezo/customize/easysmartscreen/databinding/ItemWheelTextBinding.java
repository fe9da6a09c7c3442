/*
 * Binds the item_wheel_text layout, whose LinearLayout root holds a single required TextView,
 * tempValue. With only one child to find, bind checks it with one direct null test, and both
 * inflate overloads funnel into bind.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

/**
 * a {@link androidx.viewbinding.ViewBinding} implementation for item_wheel_text.xml file.
 */
public final class ItemWheelTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tempValue;

  private ItemWheelTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tempValue) {
    this.rootView = rootView;
    this.tempValue = tempValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWheelTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWheelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root, not parent, so bind receives the
    // LinearLayout it casts below.
    View root = inflater.inflate(R.layout.item_wheel_text, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWheelTextBinding bind(@NonNull View rootView) {
    TextView tempValue = ViewBindings.findChildViewById(rootView, R.id.tempValue);
    if (tempValue == null) {
      // The full resource name of tempValue goes into the message so the missing view can be
      // identified.
      String missingId = rootView.getResources().getResourceName(R.id.tempValue);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout; any other root type throws ClassCastException here.
    return new ItemWheelTextBinding((LinearLayout) rootView, tempValue);
  }
}
