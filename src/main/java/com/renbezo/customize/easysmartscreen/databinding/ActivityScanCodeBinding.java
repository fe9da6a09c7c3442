/*
 * Binds the activity_scan_code layout: under a ConstraintLayout root it exposes imgFinish, a
 * SurfaceView and a ViewfinderView from the zxinglib package. Both inflate forms end in bind,
 * which finds the three ids in order and either returns a fully populated binding or throws naming
 * the first id it could not find.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.selravo.easysmartscreen.zxinglib.ViewfinderView;

public final class ActivityScanCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFinish;

  /**
   * A plain android.view.SurfaceView; only the reference is held, and nothing here creates or
   * listens to its surface.
   */
  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Typed as the library ViewfinderView, so the element with R.id.viewfinderView must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityScanCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFinish, @NonNull SurfaceView surfaceView,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.imgFinish = imgFinish;
    this.surfaceView = surfaceView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeBinding bind(@NonNull View rootView) {
    int id;
    // Order is imgFinish, surfaceView, viewfinderView; a missing surfaceView ends the search
    // before viewfinderView is checked.
    missingId: {
      id = R.id.img_finish;
      ImageView imgFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new ActivityScanCodeBinding((ConstraintLayout) rootView, imgFinish, surfaceView,
          viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
