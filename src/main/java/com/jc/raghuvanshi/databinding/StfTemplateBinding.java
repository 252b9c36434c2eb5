/*
 * Binds the state template layout into a container the caller supplies. The template's views are
 * inflated into that container, which then serves as the binding's root. The five fields hold a
 * button, a linear container, an image, a message and a progress bar. There is no detached form: a
 * parent is always required. Bind looks up every child in order and reports the first missing id.
 */
package com.jc.raghuvanshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jc.raghuvanshi.R;

public final class StfTemplateBinding implements ViewBinding {
  /**
   * Typed as a plain View because it holds whatever container the caller passed in, not a view of
   * the template's own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton stButton;

  @NonNull
  public final LinearLayout stContainer;

  @NonNull
  public final AppCompatImageView stImage;

  @NonNull
  public final MaterialTextView stMessage;

  @NonNull
  public final ProgressBar stProgress;

  private StfTemplateBinding(@NonNull View rootView, @NonNull MaterialButton stButton,
      @NonNull LinearLayout stContainer, @NonNull AppCompatImageView stImage,
      @NonNull MaterialTextView stMessage, @NonNull ProgressBar stProgress) {
    this.rootView = rootView;
    this.stButton = stButton;
    this.stContainer = stContainer;
    this.stImage = stImage;
    this.stMessage = stMessage;
    this.stProgress = stProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StfTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here by name instead
    // of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so no separate addView step is
    // needed.
    inflater.inflate(R.layout.stf_template, parent);
    // Binding parent rather than the inflated view makes getRoot return the caller's container,
    // and the child lookups then search under it.
    return bind(parent);
  }

  @NonNull
  public static StfTemplateBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in field order; a template missing both stImage and stProgress reports
      // stImage, since the block breaks at the first null.
      id = R.id.stButton;
      MaterialButton stButton = ViewBindings.findChildViewById(rootView, id);
      if (stButton == null) {
        break missingId;
      }

      id = R.id.stContainer;
      LinearLayout stContainer = ViewBindings.findChildViewById(rootView, id);
      if (stContainer == null) {
        break missingId;
      }

      id = R.id.stImage;
      AppCompatImageView stImage = ViewBindings.findChildViewById(rootView, id);
      if (stImage == null) {
        break missingId;
      }

      id = R.id.stMessage;
      MaterialTextView stMessage = ViewBindings.findChildViewById(rootView, id);
      if (stMessage == null) {
        break missingId;
      }

      id = R.id.stProgress;
      ProgressBar stProgress = ViewBindings.findChildViewById(rootView, id);
      if (stProgress == null) {
        break missingId;
      }

      // No cast is needed, unlike the frame-rooted bindings, because the root field accepts any
      // view.
      return new StfTemplateBinding(rootView, stButton, stContainer, stImage, stMessage,
          stProgress);
    }
    // id still holds the failed lookup, which is resolved to its package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
