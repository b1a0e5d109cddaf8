/*
 * Keeps a typed reference to the video preview layout's single VideoPlayerView, handed in by the
 * subclass after the view tree has been mapped.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.gartelix.widget.VideoPlayerView;

public abstract class FragmentGameVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final VideoPlayerView videoView;

  protected FragmentGameVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoPlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }
}
