/*
 * Binds the empty-state placeholder layout, a frame holding an image and a text that callers reach
 * through final fields. Inflation and binding of an existing view both end in bind. Bind looks up
 * each child by id in a fixed order and fails on the first one that is absent. Once the object is
 * built, its root and fields never change.
 */
package com.jc.raghuvanshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jc.raghuvanshi.R;

public final class SflDefaultPlaceholderEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView stateImage;

  @NonNull
  public final TextView stateText;

  private SflDefaultPlaceholderEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView stateImage, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.stateImage = stateImage;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SflDefaultPlaceholderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets default layout params and is never attached, so the caller must
    // add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SflDefaultPlaceholderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params, so both paths reach bind with the same detached
    // or just-added root.
    View root = inflater.inflate(R.layout.sfl_default_placeholder_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SflDefaultPlaceholderEmptyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.state_image;
      // The lookup searches the children of rootView, so an id set on the frame itself would not
      // satisfy it.
      AppCompatImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      // Because id is overwritten before each lookup, the throw below names the child that failed;
      // if the image is found and the text is not, the message names state_text.
      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // The cast assumes a frame root, so any other root type throws ClassCastException here,
      // after both children were found.
      return new SflDefaultPlaceholderEmptyBinding((FrameLayout) rootView, stateImage, stateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
