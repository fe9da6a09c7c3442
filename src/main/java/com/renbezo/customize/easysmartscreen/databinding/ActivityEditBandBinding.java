/*
 * Binds the activity_edit_band layout, holding its ConstraintLayout root, three EditTexts
 * (edContent, edContentAuthor, edLyrics) and five TextViews (tvAddTimeTag, tvAi, tvMore, tvPaset,
 * tvSend). Both inflate overloads lead into bind, which finds all eight views before the private
 * constructor stores them in final fields. The class only carries these references and does
 * nothing with them after construction.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class ActivityEditBandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final EditText edContentAuthor;

  @NonNull
  public final EditText edLyrics;

  @NonNull
  public final TextView tvAddTimeTag;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPaset;

  @NonNull
  public final TextView tvSend;

  /**
   * Reached only from bind, so no argument is ever null.
   */
  private ActivityEditBandBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edContent,
      @NonNull EditText edContentAuthor, @NonNull EditText edLyrics,
      @NonNull TextView tvAddTimeTag, @NonNull TextView tvAi, @NonNull TextView tvMore,
      @NonNull TextView tvPaset, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.edContentAuthor = edContentAuthor;
    this.edLyrics = edLyrics;
    this.tvAddTimeTag = tvAddTimeTag;
    this.tvAi = tvAi;
    this.tvMore = tvMore;
    this.tvPaset = tvPaset;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent supplies layout params for the root. Attaching is done separately with addView,
   * so the returned binding wraps this layout's root; attachToParent true with a null parent
   * fails.
   */
  @NonNull
  public static ActivityEditBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_band, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the EditTexts first, then the TextViews, in the order listed. A view whose class does
   * not match its field type throws ClassCastException when it is assigned.
   */
  @NonNull
  public static ActivityEditBandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // For example, if tv_ai and tv_send are both missing, the block stops at tv_ai, the fifth
    // lookup, so only tv_ai is named even though tv_send is also absent.
    missingId: {
      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.ed_content_author;
      EditText edContentAuthor = ViewBindings.findChildViewById(rootView, id);
      if (edContentAuthor == null) {
        break missingId;
      }

      id = R.id.ed_lyrics;
      EditText edLyrics = ViewBindings.findChildViewById(rootView, id);
      if (edLyrics == null) {
        break missingId;
      }

      id = R.id.tv_add_time_tag;
      TextView tvAddTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_paset;
      TextView tvPaset = ViewBindings.findChildViewById(rootView, id);
      if (tvPaset == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout runs only after all eight lookups have passed.
      return new ActivityEditBandBinding((ConstraintLayout) rootView, edContent, edContentAuthor,
          edLyrics, tvAddTimeTag, tvAi, tvMore, tvPaset, tvSend);
    }
    // Turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
