/*
 * Binds the offline placeholder layout: a frame with a button, an image and a text, held as final
 * fields for the caller to fill in and wire up. Both inflate overloads build the root, optionally
 * attach it, and pass it to bind. Bind fetches the children one by one and either returns a
 * complete binding or throws, naming the child it could not find.
 */
package com.jc.raghuvanshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jc.raghuvanshi.R;

public final class SflDefaultPlaceholderOfflineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button stateButton;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final TextView stateText;

  private SflDefaultPlaceholderOfflineBinding(@NonNull FrameLayout rootView,
      @NonNull Button stateButton, @NonNull ImageView stateImage, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.stateButton = stateButton;
    this.stateImage = stateImage;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SflDefaultPlaceholderOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SflDefaultPlaceholderOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.sfl_default_placeholder_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SflDefaultPlaceholderOfflineBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The button is checked first, so a layout lacking both the button and the text reports only
      // the button.
      id = R.id.state_button;
      Button stateButton = ViewBindings.findChildViewById(rootView, id);
      if (stateButton == null) {
        break missingId;
      }

      id = R.id.state_image;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so no field is ever null. The cast fails if
      // the root is not a frame.
      return new SflDefaultPlaceholderOfflineBinding((FrameLayout) rootView, stateButton,
          stateImage, stateText);
    }
    // Reached only through a break, with id still holding the failed lookup, which is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
