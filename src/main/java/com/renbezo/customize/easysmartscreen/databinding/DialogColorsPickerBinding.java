/*
 * Binds the dialog_colors_picker layout, giving direct fields for a ColorPickerView, an
 * AlphaSlideBar, a BrightnessSlideBar, an image view and four text views under a LinearLayout
 * root. inflate produces the tree and passes it to bind. bind resolves all eight ids in a fixed
 * order and throws on the first absent one, so a returned binding never holds a null field. The
 * binding only stores references; nothing here connects the sliders to the picker or responds to
 * the cancel and ok texts.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;
import com.renbezo.customize.easysmartscreen.R;

public final class DialogColorsPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's AlphaSlideBar; bind assigns the found view to this type, so a view with
   * id alphaSlideBar of another class fails with ClassCastException.
   */
  @NonNull
  public final AlphaSlideBar alphaSlideBar;

  @NonNull
  public final BrightnessSlideBar brightnessSlide;

  /**
   * Found by the id colorPickerView, which DialogColorsSelectBinding also uses; each binding
   * searches only the root it is given, so the two layouts do not clash.
   */
  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final ImageView ivColorSelect;

  /**
   * One of four TextView fields; only the id used in bind tells them apart.
   */
  @NonNull
  public final TextView tvColorNum;

  @NonNull
  public final TextView tvDialogFragmentCancel;

  @NonNull
  public final TextView tvDialogFragmentOk;

  @NonNull
  public final TextView tvHintDataTitle;

  /**
   * The parameter order follows the alphabetical order of the ids in bind, and the call in bind
   * must keep that order. The four TextView parameters share a type, so swapping two would still
   * compile but bind the wrong views.
   */
  private DialogColorsPickerBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaSlideBar alphaSlideBar, @NonNull BrightnessSlideBar brightnessSlide,
      @NonNull ColorPickerView colorPickerView, @NonNull ImageView ivColorSelect,
      @NonNull TextView tvColorNum, @NonNull TextView tvDialogFragmentCancel,
      @NonNull TextView tvDialogFragmentOk, @NonNull TextView tvHintDataTitle) {
    this.rootView = rootView;
    this.alphaSlideBar = alphaSlideBar;
    this.brightnessSlide = brightnessSlide;
    this.colorPickerView = colorPickerView;
    this.ivColorSelect = ivColorSelect;
    this.tvColorNum = tvColorNum;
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
   * Delegates with a null parent and no attachment, returning a detached root.
   */
  @NonNull
  public static DialogColorsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; when attachToParent is true the root is
    // appended to the parent afterwards.
    View root = inflater.inflate(R.layout.dialog_colors_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs one subtree search per id, eight in all. On failure, the views already found are
   * discarded and nothing is built.
   */
  @NonNull
  public static DialogColorsPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alphaSlideBar;
      AlphaSlideBar alphaSlideBar = ViewBindings.findChildViewById(rootView, id);
      if (alphaSlideBar == null) {
        break missingId;
      }

      // If the layout lacks brightnessSlide, id is R.id.brightnessSlide when the block is left,
      // the message ends with that entry's name, and the later six ids are never looked up.
      id = R.id.brightnessSlide;
      BrightnessSlideBar brightnessSlide = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSlide == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.iv_color_select;
      ImageView ivColorSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivColorSelect == null) {
        break missingId;
      }

      // The first of the four TextView lookups; they run in the same order as the constructor's
      // TextView parameters.
      id = R.id.tv_color_num;
      TextView tvColorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvColorNum == null) {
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

      // rootView is cast only here, after every lookup has succeeded, so a root that is not a
      // LinearLayout shows up as ClassCastException rather than as a missing view.
      return new DialogColorsPickerBinding((LinearLayout) rootView, alphaSlideBar, brightnessSlide,
          colorPickerView, ivColorSelect, tvColorNum, tvDialogFragmentCancel, tvDialogFragmentOk,
          tvHintDataTitle);
    }
    // id still holds the id whose lookup returned null; getResourceName turns it into a readable
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
