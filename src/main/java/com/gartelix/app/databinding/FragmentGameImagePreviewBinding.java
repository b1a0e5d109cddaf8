/*
 * Holds typed references to the image preview layout's PhotoView and LoadingView, so code that
 * uses the layout reads them as fields instead of looking them up by ID.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.gartelix.widget.LoadingView;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class FragmentGameImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView mediaImage;

  @NonNull
  public final LoadingView mediaImageLoading;

  /**
   * Called from a subclass with views already found in the inflated tree.
   */
  protected FragmentGameImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView mediaImage,
      LoadingView mediaImageLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaImage = mediaImage;
    this.mediaImageLoading = mediaImageLoading;
  }
}
