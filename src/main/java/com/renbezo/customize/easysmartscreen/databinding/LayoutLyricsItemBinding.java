/*
 * Binds a layout with a LinearLayoutCompat root holding a RecyclerView and a title TextView. The
 * inflate overloads inflate layout_lyrics_item and call bind, and bind looks up both ids under the
 * root. It returns a binding with direct references, or throws a NullPointerException naming the
 * id that was not found.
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

public final class LayoutLyricsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvItemTitle;

  private LayoutLyricsItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView rvItem,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLyricsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLyricsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater only uses parent for layout params; the explicit addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.layout_lyrics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLyricsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_item;
      // findChildViewById searches the root's descendants and skips the root itself, so a root
      // carrying this id would not count as found.
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new LayoutLyricsItemBinding((LinearLayoutCompat) rootView, rvItem, tvItemTitle);
    }
    // getResourceName returns the full name, of the form package:type/entry. For example, a layout
    // lacking tv_item_title produces a message ending in id/tv_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
