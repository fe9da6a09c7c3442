/*
 * Wraps an already inflated font settings layout and exposes its nineteen child views, six
 * ImageViews, four LinearLayoutCompat rows and nine TextViews, as non-null public fields alongside
 * the ConstraintLayout root. Either inflate overload ends in bind, which looks each child up by id
 * and constructs the instance only when every lookup succeeded. An instance therefore never holds
 * a partially resolved set of views. A missing child stops construction with an exception that
 * names the absent resource.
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

public final class FragmentDeviceTextFontBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns it, so a fragment can use
   * it as its content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceTextFontDw;

  @NonNull
  public final ImageView ivDeviceTextFontUp;

  @NonNull
  public final ImageView ivDeviceTextSizeAdd;

  @NonNull
  public final ImageView ivDeviceTextSizeLess;

  @NonNull
  public final ImageView ivDeviceTextStrokeAdd;

  @NonNull
  public final ImageView ivDeviceTextStrokeLess;

  @NonNull
  public final LinearLayoutCompat llDeviceTextFont;

  @NonNull
  public final LinearLayoutCompat llDeviceTextSize;

  @NonNull
  public final LinearLayoutCompat llDeviceTextStroke;

  @NonNull
  public final LinearLayoutCompat llDeviceTextStyle;

  @NonNull
  public final TextView tvDeviceTextClose;

  @NonNull
  public final TextView tvDeviceTextFontName;

  @NonNull
  public final TextView tvDeviceTextFontTitle;

  @NonNull
  public final TextView tvDeviceTextSizeName;

  @NonNull
  public final TextView tvDeviceTextStrokeName;

  @NonNull
  public final TextView tvDeviceTextStyleBold;

  @NonNull
  public final TextView tvDeviceTextStyleDefault;

  @NonNull
  public final TextView tvDeviceTextStyleItalic;

  @NonNull
  public final TextView tvDeviceTextStyleItalicBold;

  /**
   * Private, so the only caller is bind, and it is reached only after every lookup returned a
   * view; that is what makes the NonNull annotations on the public fields hold.
   */
  private FragmentDeviceTextFontBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceTextFontDw, @NonNull ImageView ivDeviceTextFontUp,
      @NonNull ImageView ivDeviceTextSizeAdd, @NonNull ImageView ivDeviceTextSizeLess,
      @NonNull ImageView ivDeviceTextStrokeAdd, @NonNull ImageView ivDeviceTextStrokeLess,
      @NonNull LinearLayoutCompat llDeviceTextFont, @NonNull LinearLayoutCompat llDeviceTextSize,
      @NonNull LinearLayoutCompat llDeviceTextStroke, @NonNull LinearLayoutCompat llDeviceTextStyle,
      @NonNull TextView tvDeviceTextClose, @NonNull TextView tvDeviceTextFontName,
      @NonNull TextView tvDeviceTextFontTitle, @NonNull TextView tvDeviceTextSizeName,
      @NonNull TextView tvDeviceTextStrokeName, @NonNull TextView tvDeviceTextStyleBold,
      @NonNull TextView tvDeviceTextStyleDefault, @NonNull TextView tvDeviceTextStyleItalic,
      @NonNull TextView tvDeviceTextStyleItalicBold) {
    this.rootView = rootView;
    this.ivDeviceTextFontDw = ivDeviceTextFontDw;
    this.ivDeviceTextFontUp = ivDeviceTextFontUp;
    this.ivDeviceTextSizeAdd = ivDeviceTextSizeAdd;
    this.ivDeviceTextSizeLess = ivDeviceTextSizeLess;
    this.ivDeviceTextStrokeAdd = ivDeviceTextStrokeAdd;
    this.ivDeviceTextStrokeLess = ivDeviceTextStrokeLess;
    this.llDeviceTextFont = llDeviceTextFont;
    this.llDeviceTextSize = llDeviceTextSize;
    this.llDeviceTextStroke = llDeviceTextStroke;
    this.llDeviceTextStyle = llDeviceTextStyle;
    this.tvDeviceTextClose = tvDeviceTextClose;
    this.tvDeviceTextFontName = tvDeviceTextFontName;
    this.tvDeviceTextFontTitle = tvDeviceTextFontTitle;
    this.tvDeviceTextSizeName = tvDeviceTextSizeName;
    this.tvDeviceTextStrokeName = tvDeviceTextStrokeName;
    this.tvDeviceTextStyleBold = tvDeviceTextStyleBold;
    this.tvDeviceTextStyleDefault = tvDeviceTextStyleDefault;
    this.tvDeviceTextStyleItalic = tvDeviceTextStyleItalic;
    this.tvDeviceTextStyleItalicBold = tvDeviceTextStyleItalicBold;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout params from a
   * container; use the three-argument form when the view will live inside a known ViewGroup.
   */
  @NonNull
  public static FragmentDeviceTextFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; with
   * false, parent may be null and only informs inflation.
   */
  @NonNull
  public static FragmentDeviceTextFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view itself while still letting a
    // non-null parent supply layout params, so attaching stays under the flag below.
    View root = inflater.inflate(R.layout.fragment_device_text_font, parent, false);
    // The view is attached before bind runs, so the lookups in bind already see it in its final
    // hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in a fixed order and returns a binding holding all of them; it either
   * succeeds completely or throws, never returning null or a binding with absent views.
   */
  @NonNull
  public static FragmentDeviceTextFontBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; id always
    // holds the id of the most recent lookup, so after a break it names the first view that was
    // not found.
    missingId: {
      id = R.id.iv_device_text_font_dw;
      ImageView ivDeviceTextFontDw = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextFontDw == null) {
        break missingId;
      }

      id = R.id.iv_device_text_font_up;
      ImageView ivDeviceTextFontUp = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextFontUp == null) {
        break missingId;
      }

      id = R.id.iv_device_text_size_add;
      ImageView ivDeviceTextSizeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextSizeAdd == null) {
        break missingId;
      }

      id = R.id.iv_device_text_size_less;
      ImageView ivDeviceTextSizeLess = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextSizeLess == null) {
        break missingId;
      }

      id = R.id.iv_device_text_stroke_add;
      ImageView ivDeviceTextStrokeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextStrokeAdd == null) {
        break missingId;
      }

      id = R.id.iv_device_text_stroke_less;
      ImageView ivDeviceTextStrokeLess = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTextStrokeLess == null) {
        break missingId;
      }

      id = R.id.ll_device_text_font;
      LinearLayoutCompat llDeviceTextFont = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceTextFont == null) {
        break missingId;
      }

      id = R.id.ll_device_text_size;
      LinearLayoutCompat llDeviceTextSize = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceTextSize == null) {
        break missingId;
      }

      id = R.id.ll_device_text_stroke;
      LinearLayoutCompat llDeviceTextStroke = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceTextStroke == null) {
        break missingId;
      }

      id = R.id.ll_device_text_style;
      LinearLayoutCompat llDeviceTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceTextStyle == null) {
        break missingId;
      }

      id = R.id.tv_device_text_close;
      TextView tvDeviceTextClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTextClose == null) {
        break missingId;
      }

      id = R.id.tv_device_text_font_name;
      TextView tvDeviceTextFontName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTextFontName == null) {
        break missingId;
      }

      id = R.id.tv_device_text_font_title;
      TextView tvDeviceTextFontTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTextFontTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_text_size_name;
      TextView tvDeviceTextSizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTextSizeName == null) {
        break missingId;
      }

      id = R.id.tv_device_text_stroke_name;
      TextView tvDeviceTextStrokeName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTextStrokeName == null) {
        break missingId;
      }

      id = R.id.tv_device_text_style_bold;
      TextView tvDeviceTextStyleBold = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTextStyleBold == null) {
        break missingId;
      }

      id = R.id.tv_device_text_style_default;
      TextView tvDeviceTextStyleDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTextStyleDefault == null) {
        break missingId;
      }

      id = R.id.tv_device_text_style_italic;
      TextView tvDeviceTextStyleItalic = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTextStyleItalic == null) {
        break missingId;
      }

      id = R.id.tv_device_text_style_italic_bold;
      TextView tvDeviceTextStyleItalicBold = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTextStyleItalicBold == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the supplied root is not a ConstraintLayout.
      return new FragmentDeviceTextFontBinding((ConstraintLayout) rootView, ivDeviceTextFontDw,
          ivDeviceTextFontUp, ivDeviceTextSizeAdd, ivDeviceTextSizeLess, ivDeviceTextStrokeAdd,
          ivDeviceTextStrokeLess, llDeviceTextFont, llDeviceTextSize, llDeviceTextStroke,
          llDeviceTextStyle, tvDeviceTextClose, tvDeviceTextFontName, tvDeviceTextFontTitle,
          tvDeviceTextSizeName, tvDeviceTextStrokeName, tvDeviceTextStyleBold,
          tvDeviceTextStyleDefault, tvDeviceTextStyleItalic, tvDeviceTextStyleItalicBold);
    }
    // Turns the numeric id left by the break into its resource name, so the message identifies the
    // missing view; for example, a layout lacking iv_device_text_size_add reports that name, and
    // no later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
