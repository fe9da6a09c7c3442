/*
 * Binds a layout with a ConstraintLayout root holding a RecyclerView, a SwitchCompat and three
 * TextViews. The inflate overloads build layout_lyrics_item_font_color and hand the root to bind.
 * bind looks up the five ids in field order, stops at the first one not found, and turns that id
 * into the exception message. When every id is found, it casts the root and stores all six
 * references.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class LayoutLyricsItemFontColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final SwitchCompat stFloat;

  @NonNull
  public final TextView tvAiTitle;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvStFloat;

  private LayoutLyricsItemFontColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItem, @NonNull SwitchCompat stFloat, @NonNull TextView tvAiTitle,
      @NonNull TextView tvItemTitle, @NonNull TextView tvStFloat) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.stFloat = stFloat;
    this.tvAiTitle = tvAiTitle;
    this.tvItemTitle = tvItemTitle;
    this.tvStFloat = tvStFloat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLyricsItemFontColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static LayoutLyricsItemFontColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lyrics_item_font_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLyricsItemFontColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null. If both st_float and tv_item_title are missing, the message
    // names only st_float.
    missingId: {
      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.st_float;
      // The generic result is cast to SwitchCompat on assignment. A view with this id but of
      // another class throws ClassCastException, not the missing-view exception.
      SwitchCompat stFloat = ViewBindings.findChildViewById(rootView, id);
      if (stFloat == null) {
        break missingId;
      }

      id = R.id.tv_ai_title;
      TextView tvAiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_st_float;
      TextView tvStFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvStFloat == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // ConstraintLayout fails with ClassCastException only when all children exist.
      return new LayoutLyricsItemFontColorBinding((ConstraintLayout) rootView, rvItem, stFloat,
          tvAiTitle, tvItemTitle, tvStFloat);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
