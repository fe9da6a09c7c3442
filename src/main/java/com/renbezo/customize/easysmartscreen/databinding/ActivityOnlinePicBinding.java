/*
 * Binds the activity_online_pic layout, whose root is a LinearLayout, to its TabLayout tl and
 * ViewPager2 vp. Callers inflate or pass an existing root to bind, and get either a binding with
 * both views set or a NullPointerException naming the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renbezo.customize.easysmartscreen.R;

public final class ActivityOnlinePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final ViewPager2 vp;

  private ActivityOnlinePicBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tl,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.tl = tl;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlinePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlinePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching is left to addView so that inflate
    // returns the layout's own root, not the parent, and bind receives that root.
    View root = inflater.inflate(R.layout.activity_online_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlinePicBinding bind(@NonNull View rootView) {
    int id;
    // tl is checked before vp, and id is reassigned before each lookup so the error path below
    // reports the exact id that failed.
    missingId: {
      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityOnlinePicBinding((LinearLayout) rootView, tl, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
