/*
 * Holds the views of the fragment_emotion layout: a ScrollView root with an EditText for content,
 * a SwitchCompat and three text views. Both inflate overloads hand the new root to bind. bind
 * finds all five children by ID in field order and then builds the binding, or throws an exception
 * naming the first ID it could not find.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class FragmentEmotionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final SwitchCompat stFloat;

  @NonNull
  public final TextView tvFloat;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvStFloat;

  private FragmentEmotionBinding(@NonNull ScrollView rootView, @NonNull EditText edContent,
      @NonNull SwitchCompat stFloat, @NonNull TextView tvFloat, @NonNull TextView tvSend,
      @NonNull TextView tvStFloat) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.stFloat = stFloat;
    this.tvFloat = tvFloat;
    this.tvSend = tvSend;
    this.tvStFloat = tvStFloat;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Adding the root to it happens below so bind
    // always receives the inflated root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmotionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id set to the view just searched for. When
    // all five are found, the return below is reached and the error path is skipped.
    missingId: {
      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.st_float;
      // A view under this ID that is not a SwitchCompat throws ClassCastException on this
      // assignment rather than reaching the missing-view error.
      SwitchCompat stFloat = ViewBindings.findChildViewById(rootView, id);
      if (stFloat == null) {
        break missingId;
      }

      id = R.id.tv_float;
      TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvFloat == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_st_float;
      TextView tvStFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvStFloat == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here even when every child
      // exists.
      return new FragmentEmotionBinding((ScrollView) rootView, edContent, stFloat, tvFloat, tvSend,
          tvStFloat);
    }
    // The message carries the full resource name of the ID left in id, for example the entry
    // ed_content when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
