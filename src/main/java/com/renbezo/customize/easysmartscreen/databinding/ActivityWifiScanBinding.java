/*
 * Binds the activity_wifi_scan layout, a FrameLayout root with a ProgressBar, RecyclerView,
 * TextView and WaterBgView, to typed final fields. The inflate overloads funnel into bind, which
 * checks the four children in a fixed order and either builds the holder or throws naming the
 * first missing id.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.bleControl.WaterBgView;

public final class ActivityWifiScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pg;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBle;

  @NonNull
  public final WaterBgView wbw;

  /**
   * Private, so instances come only from bind, after each child view has been null-checked.
   */
  private ActivityWifiScanBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pg,
      @NonNull RecyclerView rv, @NonNull TextView tvBle, @NonNull WaterBgView wbw) {
    this.rootView = rootView;
    this.pg = pg;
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
  public static ActivityWifiScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and stays detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below so it happens only when attachToParent is true;
    // in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_wifi_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiScanBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out with its id.
    int id;
    // Lookups run pg, rv, tv_ble, wbw; if rv and wbw were both absent, the break at rv fires first
    // and the message names rv.
    missingId: {
      id = R.id.pg;
      ProgressBar pg = ViewBindings.findChildViewById(rootView, id);
      if (pg == null) {
        break missingId;
      }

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
      WaterBgView wbw = ViewBindings.findChildViewById(rootView, id);
      if (wbw == null) {
        break missingId;
      }

      return new ActivityWifiScanBinding((FrameLayout) rootView, pg, rv, tvBle, wbw);
    }
    // getResourceName maps the numeric id back to its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
