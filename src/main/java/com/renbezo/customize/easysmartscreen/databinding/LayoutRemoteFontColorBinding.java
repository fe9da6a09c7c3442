/*
 * Binds a linear layout holding three recycler views and one text view. inflate reads the resource
 * and may attach it to a parent. bind then finds each child below the root by id and throws,
 * naming the first absent one; otherwise it builds the binding with all four children set.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class LayoutRemoteFontColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvBackColor;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final RecyclerView rvStroke;

  @NonNull
  public final TextView tvFloat;

  private LayoutRemoteFontColorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvBackColor, @NonNull RecyclerView rvColor,
      @NonNull RecyclerView rvStroke, @NonNull TextView tvFloat) {
    this.rootView = rootView;
    this.rvBackColor = rvBackColor;
    this.rvColor = rvColor;
    this.rvStroke = rvStroke;
    this.tvFloat = tvFloat;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemoteFontColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemoteFontColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned value equal to the inflated root; addView below
    // performs attachment when it is requested.
    View root = inflater.inflate(R.layout.layout_remote_font_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemoteFontColorBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are absent: rv_back_color
      // is checked first, then rv_color, rv_stroke and finally tv_float.
      id = R.id.rv_back_color;
      RecyclerView rvBackColor = ViewBindings.findChildViewById(rootView, id);
      if (rvBackColor == null) {
        break missingId;
      }

      id = R.id.rv_color;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.rv_stroke;
      RecyclerView rvStroke = ViewBindings.findChildViewById(rootView, id);
      if (rvStroke == null) {
        break missingId;
      }

      id = R.id.tv_float;
      TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvFloat == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat passes all four lookups and then throws
      // ClassCastException here.
      return new LayoutRemoteFontColorBinding((LinearLayoutCompat) rootView, rvBackColor, rvColor,
          rvStroke, tvFloat);
    }
    // id holds the last id tried, so for a layout lacking only rv_stroke the message ends with the
    // name of rv_stroke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
