/*
 * Binds a LinearLayout panel of four LinearLayout action rows, looked up by ID after inflating
 * layout_device_music_effect_two. bind checks the rows in a fixed order and either returns a
 * holder with all four or throws a NullPointerException naming the first absent ID.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class LayoutDeviceMusicEffectTwoBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the four rows, it is the inflated root itself and is not found by
   * ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRestart;

  @NonNull
  public final LinearLayout llRestartBle;

  @NonNull
  public final LinearLayout llUnBing;

  @NonNull
  public final LinearLayout llWeather;

  private LayoutDeviceMusicEffectTwoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRestart, @NonNull LinearLayout llRestartBle,
      @NonNull LinearLayout llUnBing, @NonNull LinearLayout llWeather) {
    this.rootView = rootView;
    this.llRestart = llRestart;
    this.llRestartBle = llRestartBle;
    this.llUnBing = llUnBing;
    this.llWeather = llWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceMusicEffectTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceMusicEffectTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout parameters; the view is attached by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_device_music_effect_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceMusicEffectTwoBinding bind(@NonNull View rootView) {
    int id;
    // With ll_restart and ll_restart_ble found but ll_unBing absent, the block breaks with id
    // equal to R.id.ll_unBing, and the lines after it report that name.
    missingId: {
      id = R.id.ll_restart;
      LinearLayout llRestart = ViewBindings.findChildViewById(rootView, id);
      if (llRestart == null) {
        break missingId;
      }

      id = R.id.ll_restart_ble;
      LinearLayout llRestartBle = ViewBindings.findChildViewById(rootView, id);
      if (llRestartBle == null) {
        break missingId;
      }

      id = R.id.ll_unBing;
      LinearLayout llUnBing = ViewBindings.findChildViewById(rootView, id);
      if (llUnBing == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      // Casting the root to LinearLayout here fails with ClassCastException if the layout's root
      // has another type.
      return new LayoutDeviceMusicEffectTwoBinding((LinearLayout) rootView, llRestart, llRestartBle,
          llUnBing, llWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
