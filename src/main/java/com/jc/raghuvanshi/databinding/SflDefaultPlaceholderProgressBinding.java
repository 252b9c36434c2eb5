/*
 * Binds the progress placeholder layout, a frame whose one required child is a text reached
 * through stateText. Inflation optionally adds the root to a parent and then binds it. Bind checks
 * for the text and throws with its resource name if the text is absent.
 */
package com.jc.raghuvanshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jc.raghuvanshi.R;

public final class SflDefaultPlaceholderProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView stateText;

  private SflDefaultPlaceholderProgressBinding(@NonNull FrameLayout rootView,
      @NonNull TextView stateText) {
    this.rootView = rootView;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SflDefaultPlaceholderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SflDefaultPlaceholderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent without attaching; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.sfl_default_placeholder_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SflDefaultPlaceholderProgressBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.state_text;
      // Only direct and nested children of rootView are searched, not rootView itself.
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // Casting to a frame throws ClassCastException if the layout root is some other view type.
      return new SflDefaultPlaceholderProgressBinding((FrameLayout) rootView, stateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, keeps every field non-null as the annotations state.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
