/*
 * Binds the activity_ble_scan layout, holding its FrameLayout root plus a RecyclerView, a TextView
 * and a WaterBgView, all found once by bind. Both inflate overloads pass the new tree to bind,
 * which checks rv, tvBle and wbw in that order and throws on the first one it cannot find.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.bleControl.WaterBgView;

public final class ActivityBleScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBle;

  @NonNull
  public final WaterBgView wbw;

  private ActivityBleScanBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView tvBle, @NonNull WaterBgView wbw) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvBle = tvBle;
    this.wbw = wbw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that bind gets this layout's root; with
    // attachToParent true and a null parent, addView fails.
    View root = inflater.inflate(R.layout.activity_ble_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_ble;
      TextView tvBle = ViewBindings.findChildViewById(rootView, id);
      if (tvBle == null) {
        break missingId;
      }

      id = R.id.wbw;
      // The view found here must be a WaterBgView, since the generic lookup result is assigned to
      // that type.
      WaterBgView wbw = ViewBindings.findChildViewById(rootView, id);
      if (wbw == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout.
      return new ActivityBleScanBinding((FrameLayout) rootView, rv, tvBle, wbw);
    }
    // If only wbw is missing, id still holds R.id.wbw at this point, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
