/*
 * Binds the dialog_colors_select layout, exposing a ColorPickerView, an AlphaSlideBar, a project
 * ColorsSelectView, a NestedScrollView, an image view and three text views beneath a LinearLayout
 * root. bind resolves all eight ids in the order the constructor takes them and builds the object
 * only once every one is found. inflate produces the root and reaches bind. Unlike
 * DialogColorsPickerBinding there is no brightness slider, and cvColorsSelect and svColorsSelect
 * are each located by their own id, so neither is reached through the other.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.view.ColorsSelectView;

public final class DialogColorsSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the id alphaSlideBar with the picker dialog binding; the lookup is scoped to this
   * binding's root.
   */
  @NonNull
  public final AlphaSlideBar alphaSlideBar;

  @NonNull
  public final ColorPickerView colorPickerView;

  /**
   * ColorsSelectView is a class of this project; bind assigns the found view to that type, so the
   * layout must use that class for id cv_colors_select.
   */
  @NonNull
  public final ColorsSelectView cvColorsSelect;

  @NonNull
  public final ImageView ivColorSelect;

  /**
   * Found by its own id even if other bound views sit inside it, since every lookup searches each
   * child subtree of the root.
   */
  @NonNull
  public final NestedScrollView svColorsSelect;

  @NonNull
  public final TextView tvDialogFragmentCancel;

  @NonNull
  public final TextView tvDialogFragmentOk;

  @NonNull
  public final TextView tvHintDataTitle;

  /**
   * The parameters follow the alphabetical order of the ids in bind, and the call there must
   * match. The last three are all TextView, so a swap would compile silently.
   */
  private DialogColorsSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaSlideBar alphaSlideBar, @NonNull ColorPickerView colorPickerView,
      @NonNull ColorsSelectView cvColorsSelect, @NonNull ImageView ivColorSelect,
      @NonNull NestedScrollView svColorsSelect, @NonNull TextView tvDialogFragmentCancel,
      @NonNull TextView tvDialogFragmentOk, @NonNull TextView tvHintDataTitle) {
    this.rootView = rootView;
    this.alphaSlideBar = alphaSlideBar;
    this.colorPickerView = colorPickerView;
    this.cvColorsSelect = cvColorsSelect;
    this.ivColorSelect = ivColorSelect;
    this.svColorsSelect = svColorsSelect;
    this.tvDialogFragmentCancel = tvDialogFragmentCancel;
    this.tvDialogFragmentOk = tvDialogFragmentOk;
    this.tvHintDataTitle = tvHintDataTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, giving a detached root.
   */
  @NonNull
  public static DialogColorsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so the value passed to bind is the layout root; attaching
    // is done by addView when requested.
    View root = inflater.inflate(R.layout.dialog_colors_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose subtree holds all eight ids. Any absent one stops the
   * search and raises NullPointerException.
   */
  @NonNull
  public static DialogColorsSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alphaSlideBar;
      AlphaSlideBar alphaSlideBar = ViewBindings.findChildViewById(rootView, id);
      if (alphaSlideBar == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      // cv_colors_select is the third lookup; if it is missing, iv_color_select and the later ids
      // are never searched for.
      id = R.id.cv_colors_select;
      ColorsSelectView cvColorsSelect = ViewBindings.findChildViewById(rootView, id);
      if (cvColorsSelect == null) {
        break missingId;
      }

      id = R.id.iv_color_select;
      ImageView ivColorSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivColorSelect == null) {
        break missingId;
      }

      // If every view up to iv_color_select is found but sv_colors_select is not, id is
      // R.id.sv_colors_select here and the message names it.
      id = R.id.sv_colors_select;
      NestedScrollView svColorsSelect = ViewBindings.findChildViewById(rootView, id);
      if (svColorsSelect == null) {
        break missingId;
      }

      id = R.id.tv_dialog_fragment_cancel;
      TextView tvDialogFragmentCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFragmentCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_fragment_ok;
      TextView tvDialogFragmentOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFragmentOk == null) {
        break missingId;
      }

      id = R.id.tv_hint_data_title;
      TextView tvHintDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDataTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root of the wrong class fails with
      // ClassCastException here.
      return new DialogColorsSelectBinding((LinearLayout) rootView, alphaSlideBar, colorPickerView,
          cvColorsSelect, ivColorSelect, svColorsSelect, tvDialogFragmentCancel, tvDialogFragmentOk,
          tvHintDataTitle);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
