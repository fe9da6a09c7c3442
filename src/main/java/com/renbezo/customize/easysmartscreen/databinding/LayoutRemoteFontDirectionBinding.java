/*
 * Binds the direction-and-speed layout, a linear layout with eight image views and a text view.
 * Callers inflate it, optionally attached to a parent, or pass an existing tree to bind. bind
 * searches below the root for nine ids in field-name order and reports the first missing id
 * through a NullPointerException. It builds the binding only once all nine are found. The instance
 * keeps final references, so it mirrors the tree as it was at bind time.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class LayoutRemoteFontDirectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivDirectionDown;

  @NonNull
  public final ImageView ivDirectionLeft;

  @NonNull
  public final ImageView ivDirectionRight;

  @NonNull
  public final ImageView ivDirectionUp;

  /**
   * The speed fields are ordered by name, not by number (four, one, three, two), both here and in
   * the lookup sequence.
   */
  @NonNull
  public final ImageView ivSpeedFour;

  @NonNull
  public final ImageView ivSpeedOne;

  @NonNull
  public final ImageView ivSpeedThree;

  @NonNull
  public final ImageView ivSpeedTwo;

  @NonNull
  public final TextView tvFloat;

  /**
   * Takes the root first, then the children in the same order that bind finds them.
   */
  private LayoutRemoteFontDirectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivDirectionDown, @NonNull ImageView ivDirectionLeft,
      @NonNull ImageView ivDirectionRight, @NonNull ImageView ivDirectionUp,
      @NonNull ImageView ivSpeedFour, @NonNull ImageView ivSpeedOne,
      @NonNull ImageView ivSpeedThree, @NonNull ImageView ivSpeedTwo, @NonNull TextView tvFloat) {
    this.rootView = rootView;
    this.ivDirectionDown = ivDirectionDown;
    this.ivDirectionLeft = ivDirectionLeft;
    this.ivDirectionRight = ivDirectionRight;
    this.ivDirectionUp = ivDirectionUp;
    this.ivSpeedFour = ivSpeedFour;
    this.ivSpeedOne = ivSpeedOne;
    this.ivSpeedThree = ivSpeedThree;
    this.ivSpeedTwo = ivSpeedTwo;
    this.tvFloat = tvFloat;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemoteFontDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false, so the root's
    // layout_ attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemoteFontDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterward keeps the inflater's return value equal to the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_remote_font_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemoteFontDirectionBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A labeled break exits the block with id pointing at the failed child; the lines after the
      // block run only on that path.
      id = R.id.iv_direction_down;
      ImageView ivDirectionDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectionDown == null) {
        break missingId;
      }

      id = R.id.iv_direction_left;
      ImageView ivDirectionLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectionLeft == null) {
        break missingId;
      }

      id = R.id.iv_direction_right;
      ImageView ivDirectionRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectionRight == null) {
        break missingId;
      }

      id = R.id.iv_direction_up;
      ImageView ivDirectionUp = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectionUp == null) {
        break missingId;
      }

      // Because of name order, iv_speed_four is checked before iv_speed_one; if both are missing,
      // the exception names iv_speed_four.
      id = R.id.iv_speed_four;
      ImageView ivSpeedFour = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedFour == null) {
        break missingId;
      }

      id = R.id.iv_speed_one;
      ImageView ivSpeedOne = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedOne == null) {
        break missingId;
      }

      id = R.id.iv_speed_three;
      ImageView ivSpeedThree = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedThree == null) {
        break missingId;
      }

      id = R.id.iv_speed_two;
      ImageView ivSpeedTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedTwo == null) {
        break missingId;
      }

      id = R.id.tv_float;
      TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvFloat == null) {
        break missingId;
      }

      return new LayoutRemoteFontDirectionBinding((LinearLayoutCompat) rootView, ivDirectionDown,
          ivDirectionLeft, ivDirectionRight, ivDirectionUp, ivSpeedFour, ivSpeedOne, ivSpeedThree,
          ivSpeedTwo, tvFloat);
    }
    // getResourceName yields the package:id/entry form of the failing id for the message. For
    // example, if only tv_float is missing, the message ends in id/tv_float.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
