/*
 * Binds the activity_lyrics_background layout, a LinearLayout root, to a TabLayout and a
 * ViewPager2. The inflate overloads create the tree and pass it to bind, which finds both
 * children, tl first, before the private constructor stores them. This class only exposes the two
 * views and does not connect them to each other.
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

public final class ActivityLyricsBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final ViewPager2 vp;

  private ActivityLyricsBackgroundBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tl,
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
  public static ActivityLyricsBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLyricsBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root with the parent's layout
    // params. The root is attached by hand afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_lyrics_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLyricsBackgroundBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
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

      return new ActivityLyricsBackgroundBinding((LinearLayout) rootView, tl, vp);
    }
    // If tl is missing, vp is never looked up, so the message names tl even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
