/*
 * Binds the lyrics text settings layout, whose ConstraintLayout root holds twenty-nine required
 * child views: eighteen ImageViews, three LinearLayoutCompat rows, one ConstraintLayout row, a
 * SeekBar and six TextViews. The inflate overloads build the view tree and hand it to bind, which
 * looks up each child by id in a fixed order. bind constructs the binding only after every lookup
 * succeeded, and otherwise throws with the resource name of the first missing view. Each field is
 * final, so a binding keeps pointing at the same view instances for as long as it lives.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class FragmentDeviceTextLyricsBinding implements ViewBinding {
  /**
   * Holds the root view given to bind after the cast to ConstraintLayout; getRoot hands back this
   * same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six color views share a numbered pattern; each is resolved separately in bind, so removing
   * one from the layout makes bind throw instead of leaving a gap.
   */
  @NonNull
  public final ImageView ivDeviceTextColor1;

  @NonNull
  public final ImageView ivDeviceTextColor2;

  @NonNull
  public final ImageView ivDeviceTextColor3;

  @NonNull
  public final ImageView ivDeviceTextColor4;

  @NonNull
  public final ImageView ivDeviceTextColor5;

  @NonNull
  public final ImageView ivDeviceTextColor6;

  /**
   * The five font views are looked up by snake_case ids, so their field names differ from their
   * resource names, unlike the color and effects views.
   */
  @NonNull
  public final ImageView ivDeviceTextLyricsFont1;

  @NonNull
  public final ImageView ivDeviceTextLyricsFont2;

  @NonNull
  public final ImageView ivDeviceTextLyricsFont3;

  @NonNull
  public final ImageView ivDeviceTextLyricsFont4;

  @NonNull
  public final ImageView ivDeviceTextLyricsFont5;

  @NonNull
  public final ImageView ivDeviceTextLyricsSwitch;

  /**
   * The six effect views are bound under camelCase ids identical to the field names.
   */
  @NonNull
  public final ImageView ivTextEffects1;

  @NonNull
  public final ImageView ivTextEffects2;

  @NonNull
  public final ImageView ivTextEffects3;

  @NonNull
  public final ImageView ivTextEffects4;

  @NonNull
  public final ImageView ivTextEffects5;

  @NonNull
  public final ImageView ivTextEffects6;

  @NonNull
  public final LinearLayoutCompat llDeviceTextColor;

  @NonNull
  public final LinearLayoutCompat llDeviceTextEffects;

  @NonNull
  public final LinearLayoutCompat llDeviceTextLyricsFont;

  /**
   * Declared as ConstraintLayout, unlike the other ll-prefixed fields, so the element type in the
   * layout file must stay a ConstraintLayout for the lookup result to match this type.
   */
  @NonNull
  public final ConstraintLayout llDeviceTextSize;

  /**
   * The only SeekBar in the binding; it is resolved in bind like every other view and is likewise
   * guaranteed non-null.
   */
  @NonNull
  public final SeekBar sbTextSize;

  @NonNull
  public final TextView tvDeviceTextClose;

  @NonNull
  public final TextView tvDeviceTextColorName;

  @NonNull
  public final TextView tvDeviceTextEffectsName;

  @NonNull
  public final TextView tvDeviceTextSizeName;

  @NonNull
  public final TextView tvDeviceTextTitle;

  @NonNull
  public final TextView tvTextLyricsTitle;

  /**
   * Private and invoked only from bind after all twenty-nine lookups returned a view, so none of
   * these arguments can be null.
   */
  private FragmentDeviceTextLyricsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceTextColor1, @NonNull ImageView ivDeviceTextColor2,
      @NonNull ImageView ivDeviceTextColor3, @NonNull ImageView ivDeviceTextColor4,
      @NonNull ImageView ivDeviceTextColor5, @NonNull ImageView ivDeviceTextColor6,
      @NonNull ImageView ivDeviceTextLyricsFont1, @NonNull ImageView ivDeviceTextLyricsFont2,
      @NonNull ImageView ivDeviceTextLyricsFont3, @NonNull ImageView ivDeviceTextLyricsFont4,
      @NonNull ImageView ivDeviceTextLyricsFont5, @NonNull ImageView ivDeviceTextLyricsSwitch,
      @NonNull ImageView ivTextEffects1, @NonNull ImageView ivTextEffects2,
      @NonNull ImageView ivTextEffects3, @NonNull ImageView ivTextEffects4,
      @NonNull ImageView ivTextEffects5, @NonNull ImageView ivTextEffects6,
      @NonNull LinearLayoutCompat llDeviceTextColor, @NonNull LinearLayoutCompat llDeviceTextEffects,
      @NonNull LinearLayoutCompat llDeviceTextLyricsFont,
      @NonNull ConstraintLayout llDeviceTextSize, @NonNull SeekBar sbTextSize,
      @NonNull TextView tvDeviceTextClose, @NonNull TextView tvDeviceTextColorName,
      @NonNull TextView tvDeviceTextEffectsName, @NonNull TextView tvDeviceTextSizeName,
      @NonNull TextView tvDeviceTextTitle, @NonNull TextView tvTextLyricsTitle) {
    this.rootView = rootView;
    this.ivDeviceTextColor1 = ivDeviceTextColor1;
    this.ivDeviceTextColor2 = ivDeviceTextColor2;
    this.ivDeviceTextColor3 = ivDeviceTextColor3;
    this.ivDeviceTextColor4 = ivDeviceTextColor4;
    this.ivDeviceTextColor5 = ivDeviceTextColor5;
    this.ivDeviceTextColor6 = ivDeviceTextColor6;
    this.ivDeviceTextLyricsFont1 = ivDeviceTextLyricsFont1;
    this.ivDeviceTextLyricsFont2 = ivDeviceTextLyricsFont2;
    this.ivDeviceTextLyricsFont3 = ivDeviceTextLyricsFont3;
    this.ivDeviceTextLyricsFont4 = ivDeviceTextLyricsFont4;
    this.ivDeviceTextLyricsFont5 = ivDeviceTextLyricsFont5;
    this.ivDeviceTextLyricsSwitch = ivDeviceTextLyricsSwitch;
    this.ivTextEffects1 = ivTextEffects1;
    this.ivTextEffects2 = ivTextEffects2;
    this.ivTextEffects3 = ivTextEffects3;
    this.ivTextEffects4 = ivTextEffects4;
    this.ivTextEffects5 = ivTextEffects5;
    this.ivTextEffects6 = ivTextEffects6;
    this.llDeviceTextColor = llDeviceTextColor;
    this.llDeviceTextEffects = llDeviceTextEffects;
    this.llDeviceTextLyricsFont = llDeviceTextLyricsFont;
    this.llDeviceTextSize = llDeviceTextSize;
    this.sbTextSize = sbTextSize;
    this.tvDeviceTextClose = tvDeviceTextClose;
    this.tvDeviceTextColorName = tvDeviceTextColorName;
    this.tvDeviceTextEffectsName = tvDeviceTextEffectsName;
    this.tvDeviceTextSizeName = tvDeviceTextSizeName;
    this.tvDeviceTextTitle = tvDeviceTextTitle;
    this.tvTextLyricsTitle = tvTextLyricsTitle;
  }

  /**
   * Returns the ConstraintLayout root rather than a plain View, so callers can use layout-specific
   * methods on it directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and no attachment; the caller places
   * the returned root somewhere itself.
   */
  @NonNull
  public static FragmentDeviceTextLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since the view is added to it by addView
   * before binding.
   */
  @NonNull
  public static FragmentDeviceTextLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment turned off lets a non-null parent supply layout params while this
    // method keeps control of when the view joins the parent.
    View root = inflater.inflate(R.layout.fragment_device_text_lyrics, parent, false);
    // Attachment happens before bind, so bind sees the view already inside the parent; if bind
    // then throws, the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twenty-nine children one by one, in field order, and throws on the first one
   * absent; rootView itself must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentDeviceTextLyricsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check leaves this block with id still set to the lookup that failed, which
    // the code after the block turns into the error message.
    missingId: {
      // Each step sets id before the lookup, not after, so a failure always reports the id that
      // was actually searched for.
      id = R.id.ivDeviceTextColor1;
      ImageView ivDeviceTextColor1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextColor1 == null) {
        break missingId;
      }

      id = R.id.ivDeviceTextColor2;
      ImageView ivDeviceTextColor2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextColor2 == null) {
        break missingId;
      }

      id = R.id.ivDeviceTextColor3;
      ImageView ivDeviceTextColor3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextColor3 == null) {
        break missingId;
      }

      id = R.id.ivDeviceTextColor4;
      ImageView ivDeviceTextColor4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextColor4 == null) {
        break missingId;
      }

      id = R.id.ivDeviceTextColor5;
      ImageView ivDeviceTextColor5 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextColor5 == null) {
        break missingId;
      }

      id = R.id.ivDeviceTextColor6;
      ImageView ivDeviceTextColor6 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextColor6 == null) {
        break missingId;
      }

      id = R.id.iv_device_text_lyrics_font1;
      ImageView ivDeviceTextLyricsFont1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextLyricsFont1 == null) {
        break missingId;
      }

      id = R.id.iv_device_text_lyrics_font2;
      ImageView ivDeviceTextLyricsFont2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextLyricsFont2 == null) {
        break missingId;
      }

      id = R.id.iv_device_text_lyrics_font3;
      ImageView ivDeviceTextLyricsFont3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextLyricsFont3 == null) {
        break missingId;
      }

      id = R.id.iv_device_text_lyrics_font4;
      ImageView ivDeviceTextLyricsFont4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextLyricsFont4 == null) {
        break missingId;
      }

      id = R.id.iv_device_text_lyrics_font5;
      ImageView ivDeviceTextLyricsFont5 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextLyricsFont5 == null) {
        break missingId;
      }

      id = R.id.ivDeviceTextLyricsSwitch;
      ImageView ivDeviceTextLyricsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextLyricsSwitch == null) {
        break missingId;
      }

      id = R.id.ivTextEffects1;
      ImageView ivTextEffects1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTextEffects1 == null) {
        break missingId;
      }

      id = R.id.ivTextEffects2;
      ImageView ivTextEffects2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTextEffects2 == null) {
        break missingId;
      }

      id = R.id.ivTextEffects3;
      ImageView ivTextEffects3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTextEffects3 == null) {
        break missingId;
      }

      id = R.id.ivTextEffects4;
      ImageView ivTextEffects4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTextEffects4 == null) {
        break missingId;
      }

      id = R.id.ivTextEffects5;
      ImageView ivTextEffects5 = ViewBindings.findChildViewById(rootView, id);
      if (ivTextEffects5 == null) {
        break missingId;
      }

      id = R.id.ivTextEffects6;
      ImageView ivTextEffects6 = ViewBindings.findChildViewById(rootView, id);
      if (ivTextEffects6 == null) {
        break missingId;
      }

      id = R.id.ll_device_text_color;
      LinearLayoutCompat llDeviceTextColor = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceTextColor == null) {
        break missingId;
      }

      id = R.id.ll_device_text_effects;
      LinearLayoutCompat llDeviceTextEffects = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceTextEffects == null) {
        break missingId;
      }

      id = R.id.ll_device_text_lyrics_font;
      LinearLayoutCompat llDeviceTextLyricsFont = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceTextLyricsFont == null) {
        break missingId;
      }

      id = R.id.ll_device_text_size;
      ConstraintLayout llDeviceTextSize = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceTextSize == null) {
        break missingId;
      }

      // A view with this id that is not a SeekBar would fail the assignment with a
      // ClassCastException rather than reach the null check.
      id = R.id.sbTextSize;
      SeekBar sbTextSize = ViewBindings.findChildViewById(rootView, id);
      if (sbTextSize == null) {
        break missingId;
      }

      id = R.id.tv_device_text_close;
      TextView tvDeviceTextClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTextClose == null) {
        break missingId;
      }

      id = R.id.tv_device_text_color_name;
      TextView tvDeviceTextColorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTextColorName == null) {
        break missingId;
      }

      id = R.id.tv_device_text_effects_name;
      TextView tvDeviceTextEffectsName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTextEffectsName == null) {
        break missingId;
      }

      id = R.id.tv_device_text_size_name;
      TextView tvDeviceTextSizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTextSizeName == null) {
        break missingId;
      }

      id = R.id.tv_device_text_title;
      TextView tvDeviceTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTextTitle == null) {
        break missingId;
      }

      id = R.id.tvTextLyricsTitle;
      TextView tvTextLyricsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLyricsTitle == null) {
        break missingId;
      }

      // Reached only if no check broke out; the rootView cast is the last step, so a root of the
      // wrong type fails only after every child was found.
      return new FragmentDeviceTextLyricsBinding((ConstraintLayout) rootView, ivDeviceTextColor1,
          ivDeviceTextColor2, ivDeviceTextColor3, ivDeviceTextColor4, ivDeviceTextColor5,
          ivDeviceTextColor6, ivDeviceTextLyricsFont1, ivDeviceTextLyricsFont2,
          ivDeviceTextLyricsFont3, ivDeviceTextLyricsFont4, ivDeviceTextLyricsFont5,
          ivDeviceTextLyricsSwitch, ivTextEffects1, ivTextEffects2, ivTextEffects3, ivTextEffects4,
          ivTextEffects5, ivTextEffects6, llDeviceTextColor, llDeviceTextEffects,
          llDeviceTextLyricsFont, llDeviceTextSize, sbTextSize, tvDeviceTextClose,
          tvDeviceTextColorName, tvDeviceTextEffectsName, tvDeviceTextSizeName, tvDeviceTextTitle,
          tvTextLyricsTitle);
    }
    // Maps the failed id to its full resource name; for example, if the six color views are found
    // but iv_device_text_lyrics_font1 is absent, id still holds that font id and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
