/*
 * Holds typed references to the icon ImageView and the two TextViews of the item_main_device_info
 * layout, found once instead of on every use. Callers either inflate the layout through one of the
 * two inflate overloads or bind a view they already have; both routes meet in bind. bind checks
 * the three ids in a fixed order and fails on the first absent one, so a returned object always
 * has every field non-null. getRoot returns the bound ConstraintLayout.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

/**
 * a {@link androidx.viewbinding.ViewBinding} implementation for item_main_device_info.xml file.
 */
public final class ItemMainDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemMainDeviceInfoIcon;

  @NonNull
  public final TextView tvItemMainDeviceInfoName;

  @NonNull
  public final TextView tvItemMainDeviceInfoStatus;

  /**
   * Private, so a binding can only come from bind, after all three views have been found.
   */
  private ItemMainDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemMainDeviceInfoIcon, @NonNull TextView tvItemMainDeviceInfoName,
      @NonNull TextView tvItemMainDeviceInfoStatus) {
    this.rootView = rootView;
    this.ivItemMainDeviceInfoIcon = ivItemMainDeviceInfoIcon;
    this.tvItemMainDeviceInfoName = tvItemMainDeviceInfoName;
    this.tvItemMainDeviceInfoStatus = tvItemMainDeviceInfoStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no LayoutParams from a parent, so a caller that
    // adds it to a container later may need to supply params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself. With true it would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_main_device_info, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainDeviceInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If both name and status were missing, the break would come at
      // name, and the message would report only that id.
      id = R.id.iv_item_main_device_info_icon;
      ImageView ivItemMainDeviceInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMainDeviceInfoIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_main_device_info_name;
      TextView tvItemMainDeviceInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMainDeviceInfoName == null) {
        break missingId;
      }

      id = R.id.tv_item_main_device_info_status;
      TextView tvItemMainDeviceInfoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMainDeviceInfoStatus == null) {
        break missingId;
      }

      // Binding a view whose root is not a ConstraintLayout throws ClassCastException at this
      // cast, even when all three children were found.
      return new ItemMainDeviceInfoBinding((ConstraintLayout) rootView, ivItemMainDeviceInfoIcon,
          tvItemMainDeviceInfoName, tvItemMainDeviceInfoStatus);
    }
    // The message uses the resource name rather than the raw int, so the failing child can be
    // identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
