/*
 * Binds the dialog_show_time layout: a LinearLayoutCompat root holding an inner LinearLayout, two
 * text views and two WheelView instances from the app's own wheel package. inflate builds the
 * tree, and bind resolves the five children in a fixed order. Callers get either every view or an
 * exception naming the first one missing.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.view.wheel.WheelView;

public final class DialogShowTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found by the ID linearLayout below the root. It is a different object from rootView, since
   * lookups never match the root itself.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvSelectTimeCancel;

  @NonNull
  public final TextView tvSelectTimeOk;

  /**
   * Typed as the app's WheelView, so the layout must place that class, or a subclass, at this ID.
   * A view of another class there fails the cast when bind assigns it.
   */
  @NonNull
  public final WheelView wvChangeTimeOne;

  @NonNull
  public final WheelView wvChangeTimeTwo;

  private DialogShowTimeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvSelectTimeCancel,
      @NonNull TextView tvSelectTimeOk, @NonNull WheelView wvChangeTimeOne,
      @NonNull WheelView wvChangeTimeTwo) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvSelectTimeCancel = tvSelectTimeCancel;
    this.tvSelectTimeOk = tvSelectTimeOk;
    this.wvChangeTimeOne = wvChangeTimeOne;
    this.wvChangeTimeTwo = wvChangeTimeTwo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is detached and keeps only its XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added later, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_show_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup. If the inner linearLayout is absent, the block is left at
    // once, and the message names it even when later views are missing too.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_select_time_cancel;
      TextView tvSelectTimeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTimeCancel == null) {
        break missingId;
      }

      id = R.id.tv_select_time_ok;
      TextView tvSelectTimeOk = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTimeOk == null) {
        break missingId;
      }

      id = R.id.wv_change_time_one;
      WheelView wvChangeTimeOne = ViewBindings.findChildViewById(rootView, id);
      if (wvChangeTimeOne == null) {
        break missingId;
      }

      id = R.id.wv_change_time_two;
      WheelView wvChangeTimeTwo = ViewBindings.findChildViewById(rootView, id);
      if (wvChangeTimeTwo == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root and throws ClassCastException otherwise.
      return new DialogShowTimeBinding((LinearLayoutCompat) rootView, linearLayout,
          tvSelectTimeCancel, tvSelectTimeOk, wvChangeTimeOne, wvChangeTimeTwo);
    }
    // getResourceName gives the package:id/entry form, for example package:id/wv_change_time_two
    // when only the second wheel is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
