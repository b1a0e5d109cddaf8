/*
 * Holds typed, final references to the six text views of the game gift detail dialog. The
 * generated subclass hands them in once, after it finds them in the inflated layout. The class
 * keeps no other state and binds no data to these views.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogGameGiftDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView gameDetailGiftCount;

  @NonNull
  public final MaterialTextView gameDetailGiftCountText;

  @NonNull
  public final MaterialTextView gameDetailGiftReceive;

  @NonNull
  public final MaterialTextView giftText2;

  @NonNull
  public final MaterialTextView giftText6;

  @NonNull
  public final MaterialTextView giftText7;

  /**
   * The local field count goes to ViewDataBinding unchanged; the subclass passes 0, as it observes
   * no fields.
   */
  protected DialogGameGiftDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView gameDetailGiftCount,
      MaterialTextView gameDetailGiftCountText,
      MaterialTextView gameDetailGiftReceive,
      MaterialTextView giftText2,
      MaterialTextView giftText6,
      MaterialTextView giftText7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameDetailGiftCount = gameDetailGiftCount;
    this.gameDetailGiftCountText = gameDetailGiftCountText;
    this.gameDetailGiftReceive = gameDetailGiftReceive;
    this.giftText2 = giftText2;
    this.giftText6 = giftText6;
    this.giftText7 = giftText7;
  }
}
