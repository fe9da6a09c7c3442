/*
 * Binds the views of the fragment_lyrics_float layout, whose root is a ScrollView, to typed fields
 * so callers reach its switches, seek bar, text labels and four included sub-layouts without
 * repeated lookups. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up every
 * required id in a fixed order, wraps each included sub-layout in its own binding object, and only
 * then calls the private constructor, so an instance exists only when every view was found. The
 * instance holds nothing beyond these final references.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

/**
 * Holds one final reference per required view; all are set once in the private constructor and
 * never reassigned.
 */
public final class FragmentLyricsFloatBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clKMusic;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clstopTime;

  /**
   * An included sub-layout wrapped in its own binding; layoutFont uses the same binding type, so
   * the two are separate instances over two different included views.
   */
  @NonNull
  public final LayoutLyricsItemBinding layoutEffect;

  @NonNull
  public final LayoutLyricsEffectsItemBinding layoutEffectNew;

  @NonNull
  public final LayoutLyricsItemBinding layoutFont;

  @NonNull
  public final LayoutLyricsItemFontColorBinding layoutFontColor;

  @NonNull
  public final LinearLayoutCompat llOptionOne;

  @NonNull
  public final LinearLayoutCompat llOptionTwo;

  @NonNull
  public final SeekBar sbSize;

  @NonNull
  public final SwitchCompat stFloat;

  @NonNull
  public final SwitchCompat stKMusicFloat;

  @NonNull
  public final TextView tvFloat;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvFontSizeValue;

  @NonNull
  public final TextView tvKMusic;

  @NonNull
  public final TextView tvKMusicFloat;

  @NonNull
  public final TextView tvOptionOneSub;

  @NonNull
  public final TextView tvOptionOneTitle;

  @NonNull
  public final TextView tvOptionTwoSub;

  @NonNull
  public final TextView tvOptionTwoTitle;

  @NonNull
  public final TextView tvStFloat;

  @NonNull
  public final TextView tvStopTime;

  @NonNull
  public final TextView tvStopValue;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup returned non-null.
   */
  private FragmentLyricsFloatBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clKMusic, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout clstopTime, @NonNull LayoutLyricsItemBinding layoutEffect,
      @NonNull LayoutLyricsEffectsItemBinding layoutEffectNew,
      @NonNull LayoutLyricsItemBinding layoutFont,
      @NonNull LayoutLyricsItemFontColorBinding layoutFontColor,
      @NonNull LinearLayoutCompat llOptionOne, @NonNull LinearLayoutCompat llOptionTwo,
      @NonNull SeekBar sbSize, @NonNull SwitchCompat stFloat, @NonNull SwitchCompat stKMusicFloat,
      @NonNull TextView tvFloat, @NonNull TextView tvFontSize, @NonNull TextView tvFontSizeValue,
      @NonNull TextView tvKMusic, @NonNull TextView tvKMusicFloat,
      @NonNull TextView tvOptionOneSub, @NonNull TextView tvOptionOneTitle,
      @NonNull TextView tvOptionTwoSub, @NonNull TextView tvOptionTwoTitle,
      @NonNull TextView tvStFloat, @NonNull TextView tvStopTime, @NonNull TextView tvStopValue) {
    this.rootView = rootView;
    this.clKMusic = clKMusic;
    this.clTitle = clTitle;
    this.clstopTime = clstopTime;
    this.layoutEffect = layoutEffect;
    this.layoutEffectNew = layoutEffectNew;
    this.layoutFont = layoutFont;
    this.layoutFontColor = layoutFontColor;
    this.llOptionOne = llOptionOne;
    this.llOptionTwo = llOptionTwo;
    this.sbSize = sbSize;
    this.stFloat = stFloat;
    this.stKMusicFloat = stKMusicFloat;
    this.tvFloat = tvFloat;
    this.tvFontSize = tvFontSize;
    this.tvFontSizeValue = tvFontSizeValue;
    this.tvKMusic = tvKMusic;
    this.tvKMusicFloat = tvKMusicFloat;
    this.tvOptionOneSub = tvOptionOneSub;
    this.tvOptionOneTitle = tvOptionOneTitle;
    this.tvOptionTwoSub = tvOptionTwoSub;
    this.tvOptionTwoTitle = tvOptionTwoTitle;
    this.tvStFloat = tvStFloat;
    this.tvStopTime = tvStopTime;
    this.tvStopValue = tvStopValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing is
   * attached; the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentLyricsFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLyricsFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; passing parent still lets it build layout params that
    // match that container, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_lyrics_float, parent, false);
    // With attachToParent true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Checks an existing view tree against the layout's required ids and builds the binding;
   * rootView must be a ScrollView or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentLyricsFloatBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup last attempted, so after a break it is the id of the view
    // that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the shared error path after the block, while
    // a full pass returns from inside it.
    missingId: {
      // Lookups run in declaration order and stop at the first miss, e.g. if cl_k_music is found
      // but cl_title is not, id is left at R.id.cl_title and only that view is reported, even if
      // later views are missing too.
      id = R.id.cl_k_music;
      ConstraintLayout clKMusic = ViewBindings.findChildViewById(rootView, id);
      if (clKMusic == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.clstop_time;
      ConstraintLayout clstopTime = ViewBindings.findChildViewById(rootView, id);
      if (clstopTime == null) {
        break missingId;
      }

      id = R.id.layout_effect;
      // Fetched as a plain View and wrapped only after the null check, so the nested bind call
      // never receives null.
      View layoutEffect = ViewBindings.findChildViewById(rootView, id);
      if (layoutEffect == null) {
        break missingId;
      }
      LayoutLyricsItemBinding binding_layoutEffect = LayoutLyricsItemBinding.bind(layoutEffect);

      id = R.id.layout_effect_new;
      View layoutEffectNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutEffectNew == null) {
        break missingId;
      }
      LayoutLyricsEffectsItemBinding binding_layoutEffectNew = LayoutLyricsEffectsItemBinding.bind(layoutEffectNew);

      id = R.id.layout_font;
      View layoutFont = ViewBindings.findChildViewById(rootView, id);
      if (layoutFont == null) {
        break missingId;
      }
      // A second LayoutLyricsItemBinding built over a different included view than
      // binding_layoutEffect.
      LayoutLyricsItemBinding binding_layoutFont = LayoutLyricsItemBinding.bind(layoutFont);

      id = R.id.layout_font_color;
      View layoutFontColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontColor == null) {
        break missingId;
      }
      LayoutLyricsItemFontColorBinding binding_layoutFontColor = LayoutLyricsItemFontColorBinding.bind(layoutFontColor);

      id = R.id.ll_option_one;
      LinearLayoutCompat llOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (llOptionOne == null) {
        break missingId;
      }

      id = R.id.ll_option_two;
      LinearLayoutCompat llOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (llOptionTwo == null) {
        break missingId;
      }

      id = R.id.sb_size;
      SeekBar sbSize = ViewBindings.findChildViewById(rootView, id);
      if (sbSize == null) {
        break missingId;
      }

      id = R.id.st_float;
      SwitchCompat stFloat = ViewBindings.findChildViewById(rootView, id);
      if (stFloat == null) {
        break missingId;
      }

      id = R.id.st_k_music_float;
      SwitchCompat stKMusicFloat = ViewBindings.findChildViewById(rootView, id);
      if (stKMusicFloat == null) {
        break missingId;
      }

      id = R.id.tv_float;
      TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvFloat == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tv_font_size_value;
      TextView tvFontSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSizeValue == null) {
        break missingId;
      }

      id = R.id.tv_k_music;
      TextView tvKMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvKMusic == null) {
        break missingId;
      }

      id = R.id.tv_k_music_float;
      TextView tvKMusicFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvKMusicFloat == null) {
        break missingId;
      }

      id = R.id.tv_option_one_sub;
      TextView tvOptionOneSub = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionOneSub == null) {
        break missingId;
      }

      id = R.id.tv_option_one_title;
      TextView tvOptionOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_option_two_sub;
      TextView tvOptionTwoSub = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTwoSub == null) {
        break missingId;
      }

      id = R.id.tv_option_two_title;
      TextView tvOptionTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTwoTitle == null) {
        break missingId;
      }

      id = R.id.tv_st_float;
      TextView tvStFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvStFloat == null) {
        break missingId;
      }

      id = R.id.tv_stop_time;
      TextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      id = R.id.tv_stop_value;
      TextView tvStopValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStopValue == null) {
        break missingId;
      }

      // The root is cast only once every lookup has passed, so a root of another type fails here
      // with ClassCastException, not with the missing-id message.
      return new FragmentLyricsFloatBinding((ScrollView) rootView, clKMusic, clTitle, clstopTime,
          binding_layoutEffect, binding_layoutEffectNew, binding_layoutFont, binding_layoutFontColor,
          llOptionOne, llOptionTwo, sbSize, stFloat, stKMusicFloat, tvFloat, tvFontSize,
          tvFontSizeValue, tvKMusic, tvKMusicFloat, tvOptionOneSub, tvOptionOneTitle,
          tvOptionTwoSub, tvOptionTwoTitle, tvStFloat, tvStopTime, tvStopValue);
    }
    // Turns the numeric id into its full resource name so the message is readable, e.g. one ending
    // in id/cl_title.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so a caller that wants to catch it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
