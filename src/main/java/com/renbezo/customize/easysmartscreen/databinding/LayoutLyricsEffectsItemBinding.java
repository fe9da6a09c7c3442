/*
 * Gives typed access to a layout whose LinearLayoutCompat root holds a RecyclerView and a title
 * TextView, each found by id below the root. A caller either inflates through an inflate overload,
 * which then calls bind, or passes an already inflated root to bind. Both paths end with a binding
 * holding direct view references, or with an exception that names the first missing id.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class LayoutLyricsEffectsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvItemOne;

  @NonNull
  public final TextView tvItemTitleOne;

  private LayoutLyricsEffectsItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvItemOne, @NonNull TextView tvItemTitleOne) {
    this.rootView = rootView;
    this.rvItemOne = rvItemOne;
    this.tvItemTitleOne = tvItemTitleOne;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLyricsEffectsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLyricsEffectsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from the
    // parent. Attachment, when asked for, happens afterwards through addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_lyrics_effects_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLyricsEffectsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labelled block is left by break when a lookup returns null, or by return when every view
    // is found. The code after it therefore runs only on a miss, with id holding the id that
    // failed.
    missingId: {
      id = R.id.rv_item_one;
      RecyclerView rvItemOne = ViewBindings.findChildViewById(rootView, id);
      if (rvItemOne == null) {
        break missingId;
      }

      id = R.id.tv_item_title_one;
      TextView tvItemTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitleOne == null) {
        break missingId;
      }

      return new LayoutLyricsEffectsItemBinding((LinearLayoutCompat) rootView, rvItemOne,
          tvItemTitleOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
