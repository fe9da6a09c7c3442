/*
 * Wraps the views of the fragment_device_text_scroll layout in one object: the root
 * ConstraintLayout, four direction images, four speed images, two LinearLayoutCompat rows and four
 * text views. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated root to bind. Both routes end in bind, which resolves every child by resource
 * ID before the private constructor runs. A finished instance therefore never holds a null view,
 * and a layout that lacks any of the fourteen child IDs fails with an exception instead of
 * producing a binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class FragmentDeviceTextScrollBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers receive the root already typed as
   * ConstraintLayout rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceTextDirectionDown;

  @NonNull
  public final ImageView ivDeviceTextDirectionLeft;

  @NonNull
  public final ImageView ivDeviceTextDirectionRight;

  @NonNull
  public final ImageView ivDeviceTextDirectionUp;

  @NonNull
  public final ImageView ivDeviceTextSpeed0;

  @NonNull
  public final ImageView ivDeviceTextSpeed1;

  @NonNull
  public final ImageView ivDeviceTextSpeed2;

  @NonNull
  public final ImageView ivDeviceTextSpeed3;

  @NonNull
  public final LinearLayoutCompat llDeviceTextDirection;

  @NonNull
  public final LinearLayoutCompat llDeviceTextSpeed;

  @NonNull
  public final TextView tvDeviceTextClose;

  @NonNull
  public final TextView tvDeviceTextDirectionName;

  @NonNull
  public final TextView tvDeviceTextFontTitle;

  @NonNull
  public final TextView tvDeviceTextSpeedName;

  /**
   * Only bind calls this constructor, after each argument has been checked for null, so the
   * NonNull fields hold by construction.
   */
  private FragmentDeviceTextScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceTextDirectionDown, @NonNull ImageView ivDeviceTextDirectionLeft,
      @NonNull ImageView ivDeviceTextDirectionRight, @NonNull ImageView ivDeviceTextDirectionUp,
      @NonNull ImageView ivDeviceTextSpeed0, @NonNull ImageView ivDeviceTextSpeed1,
      @NonNull ImageView ivDeviceTextSpeed2, @NonNull ImageView ivDeviceTextSpeed3,
      @NonNull LinearLayoutCompat llDeviceTextDirection,
      @NonNull LinearLayoutCompat llDeviceTextSpeed, @NonNull TextView tvDeviceTextClose,
      @NonNull TextView tvDeviceTextDirectionName, @NonNull TextView tvDeviceTextFontTitle,
      @NonNull TextView tvDeviceTextSpeedName) {
    this.rootView = rootView;
    this.ivDeviceTextDirectionDown = ivDeviceTextDirectionDown;
    this.ivDeviceTextDirectionLeft = ivDeviceTextDirectionLeft;
    this.ivDeviceTextDirectionRight = ivDeviceTextDirectionRight;
    this.ivDeviceTextDirectionUp = ivDeviceTextDirectionUp;
    this.ivDeviceTextSpeed0 = ivDeviceTextSpeed0;
    this.ivDeviceTextSpeed1 = ivDeviceTextSpeed1;
    this.ivDeviceTextSpeed2 = ivDeviceTextSpeed2;
    this.ivDeviceTextSpeed3 = ivDeviceTextSpeed3;
    this.llDeviceTextDirection = llDeviceTextDirection;
    this.llDeviceTextSpeed = llDeviceTextSpeed;
    this.tvDeviceTextClose = tvDeviceTextClose;
    this.tvDeviceTextDirectionName = tvDeviceTextDirectionName;
    this.tvDeviceTextFontTitle = tvDeviceTextFontTitle;
    this.tvDeviceTextSpeedName = tvDeviceTextSpeedName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceTextScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceTextScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attachment is left to the next step so that bind receives the layout root itself, not the
    // parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_device_text_scroll, parent, false);
    // A null parent together with attachToParent true throws a NullPointerException on the addView
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceTextScrollBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the return, so control reaches the error code below only
    // when a view was not found.
    missingId: {
      // For example, if the down arrow is present but iv_device_text_direction_left is not, the
      // second lookup returns null. id still equals R.id.iv_device_text_direction_left, and the
      // message built below ends with that entry's full resource name.
      id = R.id.iv_device_text_direction_down;
      // findChildViewById returns the type the variable asks for, so a view of another class under
      // this ID fails here with a ClassCastException rather than with the missing-view message.
      ImageView ivDeviceTextDirectionDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextDirectionDown == null) {
        break missingId;
      }

      id = R.id.iv_device_text_direction_left;
      ImageView ivDeviceTextDirectionLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextDirectionLeft == null) {
        break missingId;
      }

      id = R.id.iv_device_text_direction_right;
      ImageView ivDeviceTextDirectionRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextDirectionRight == null) {
        break missingId;
      }

      id = R.id.iv_device_text_direction_up;
      ImageView ivDeviceTextDirectionUp = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextDirectionUp == null) {
        break missingId;
      }

      id = R.id.iv_device_text_speed_0;
      ImageView ivDeviceTextSpeed0 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextSpeed0 == null) {
        break missingId;
      }

      id = R.id.iv_device_text_speed_1;
      ImageView ivDeviceTextSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextSpeed1 == null) {
        break missingId;
      }

      id = R.id.iv_device_text_speed_2;
      ImageView ivDeviceTextSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextSpeed2 == null) {
        break missingId;
      }

      id = R.id.iv_device_text_speed_3;
      ImageView ivDeviceTextSpeed3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextSpeed3 == null) {
        break missingId;
      }

      id = R.id.ll_device_text_direction;
      LinearLayoutCompat llDeviceTextDirection = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceTextDirection == null) {
        break missingId;
      }

      id = R.id.ll_device_text_speed;
      LinearLayoutCompat llDeviceTextSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceTextSpeed == null) {
        break missingId;
      }

      id = R.id.tv_device_text_close;
      TextView tvDeviceTextClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTextClose == null) {
        break missingId;
      }

      id = R.id.tv_device_text_direction_name;
      TextView tvDeviceTextDirectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTextDirectionName == null) {
        break missingId;
      }

      id = R.id.tv_device_text_font_title;
      TextView tvDeviceTextFontTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTextFontTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_text_speed_name;
      TextView tvDeviceTextSpeedName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTextSpeedName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other class passed
      // to bind throws ClassCastException here, after all child lookups succeeded.
      return new FragmentDeviceTextScrollBinding((ConstraintLayout) rootView,
          ivDeviceTextDirectionDown, ivDeviceTextDirectionLeft, ivDeviceTextDirectionRight,
          ivDeviceTextDirectionUp, ivDeviceTextSpeed0, ivDeviceTextSpeed1, ivDeviceTextSpeed2,
          ivDeviceTextSpeed3, llDeviceTextDirection, llDeviceTextSpeed, tvDeviceTextClose,
          tvDeviceTextDirectionName, tvDeviceTextFontTitle, tvDeviceTextSpeedName);
    }
    // getResourceName yields the package, type and entry name for the ID, so the message names the
    // missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
