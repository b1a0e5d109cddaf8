/*
 * Describes one full-width card in an Epoxy list: it holds a Game, a background image text and a
 * click callback, builds a HomeGameModel3View in code, and pushes those values onto the view when
 * Epoxy binds it. The setters call onMutation before changing a field. addTo records the model so
 * that handlePreBind and handlePostBind can catch changes made after it was added or during bind.
 * equals and hashCode compare the game and image by value, but the listeners and the callback only
 * by whether they are set, and the diff-aware bind uses the same tests to push only what changed.
 */
package app.epoxy;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.gartelix.app.home.models.HomeGameModel3View;
import com.gartelix.platform.data.model.Game;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Epoxy model that binds a game, its background image and a click callback to a {@link HomeGameModel3View}.
 */
public class HomeGameCardModel extends EpoxyModel<HomeGameModel3View> implements GeneratedModel<HomeGameModel3View> {
  /**
   * Each of the four listener fields is optional. equals and hashCode only check whether a
   * listener is set, so replacing one listener with another does not change the model's identity
   * for diffing.
   */
  public OnModelBoundListener<HomeGameCardModel, HomeGameModel3View> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<HomeGameCardModel, HomeGameModel3View> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<HomeGameCardModel, HomeGameModel3View> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<HomeGameCardModel, HomeGameModel3View> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public Game game_Game = null;

  /**
   * Starts as an empty holder rather than null, so bind can resolve it with toString(Context)
   * without a null check.
   */
  public StringAttributeData backgroundImage_StringAttributeData = new StringAttributeData(null);

  /**
   * Handed to the view as its game click handler on bind and cleared from the view on unbind.
   */
  public Function2<? super Context, ? super Game, Unit> imageCallback_Function2 = null;


  public HomeGameCardModel setBackgroundImage(@Nullable CharSequence value) {
    // onMutation runs before the write so that Epoxy can reject a change to a model that has
    // already been added to a controller.
    onMutation();
    backgroundImage_StringAttributeData.setValue(value);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time, which handlePreBind and handlePostBind later check
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(@NonNull HomeGameModel3View dataBindingHolder) {
    super.bind(dataBindingHolder);
    // A full bind pushes all three values every time, so a recycled view never keeps another
    // card's game, handler or image.
    dataBindingHolder.setDataChanged(game_Game);
    dataBindingHolder.setOnGameClick(imageCallback_Function2);
    dataBindingHolder.setBackgroundImage(backgroundImage_StringAttributeData.toString(dataBindingHolder.getContext()));
  }

  @Override
  public void bind(@NonNull HomeGameModel3View dataBindingHolder, @NonNull EpoxyModel<?> previousModel) {
    // A previous model of another type offers nothing to compare against, so the view gets a full
    // bind instead.
    if (!(previousModel instanceof HomeGameCardModel)) {
      bind(dataBindingHolder);
      return;
    }
    HomeGameCardModel that = (HomeGameCardModel) previousModel;
    super.bind(dataBindingHolder);
    // Null-safe equality: when both games are null, or are equal by Game.equals, the view is not
    // told about new data.
    if ((game_Game != null ? !game_Game.equals(that.game_Game) : that.game_Game != null)) {
      dataBindingHolder.setDataChanged(game_Game);
    }
    // Only a change between set and unset pushes the callback. When both models have a non-null
    // callback, the view keeps the one it was given earlier.
    if ((imageCallback_Function2 == null) != (that.imageCallback_Function2 == null)) {
      dataBindingHolder.setOnGameClick(imageCallback_Function2);
    }
    // The image is resolved against the view's context only when this holder differs from the
    // previous model's holder.
    if ((backgroundImage_StringAttributeData != null ? !backgroundImage_StringAttributeData.equals(that.backgroundImage_StringAttributeData) : that.backgroundImage_StringAttributeData != null)) {
      dataBindingHolder.setBackgroundImage(backgroundImage_StringAttributeData.toString(dataBindingHolder.getContext()));
    }
  }

  @Override
  public HomeGameModel3View buildView(@NonNull ViewGroup parent) {
    HomeGameModel3View view=new HomeGameModel3View(parent.getContext());
    // The view is built in code rather than inflated from a layout, so it gets its layout params
    // here: full parent width and a height that fits its content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks Epoxy to save and restore this view's state across recycling. Epoxy keys that state by
    // model id, so the model needs a stable id.
    return true;
  }

  public HomeGameCardModel setGame(Game game) {
    onMutation();
    this.game_Game = game;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HomeGameCardModel)) return false;
    // The base model's own fields are checked before the card's fields.
    if (!super.equals(o)) return false;
    HomeGameCardModel that = (HomeGameCardModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((game_Game != null ? !game_Game.equals(that.game_Game) : that.game_Game != null)) {
      return false;
    }
    if ((backgroundImage_StringAttributeData != null ? !backgroundImage_StringAttributeData.equals(that.backgroundImage_StringAttributeData) : that.backgroundImage_StringAttributeData != null)) {
      return false;
    }
    // Callbacks count only as present or absent. A model whose only change is a different non-null
    // callback is therefore equal to the old one.
    if ((imageCallback_Function2 == null) != (that.imageCallback_Function2 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void handlePostBind(HomeGameModel3View view, int position) {
    OnModelBoundListener<HomeGameCardModel, HomeGameModel3View> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, view, position);
    }
    // This check runs after the bound listener, so a listener that mutates the model is caught
    // here with the message below.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (game_Game != null ? game_Game.hashCode() : 0);
    _result = 31 * _result + (backgroundImage_StringAttributeData != null ? backgroundImage_StringAttributeData.hashCode() : 0);
    // Worked example: two models that match except that only one has a callback differ by exactly
    // 1 in hash, since this last step adds 1 or 0 to the same 31 times the previous result.
    _result = 31 * _result + (imageCallback_Function2 != null ? 1 : 0);
    return _result;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @NonNull HomeGameModel3View dataBindingHolder) {
    OnModelVisibilityChangedListener<HomeGameCardModel, HomeGameModel3View> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // The listener hears about the visibility change before the base class handles it.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, @NonNull HomeGameModel3View dataBindingHolder) {
    OnModelVisibilityStateChangedListener<HomeGameCardModel, HomeGameModel3View> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public HomeGameCardModel reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    game_Game = null;
    // A fresh empty holder, not null, keeps the rule that bind relies on.
    backgroundImage_StringAttributeData = new StringAttributeData(null);
    imageCallback_Function2 = null;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    return "HomeGameModel3ViewModel_{"
        + "dataChanged_Game=" + game_Game
        + ", backgroundImage_StringAttributeData=" + backgroundImage_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(@NonNull HomeGameModel3View dataBindingHolder) {
    super.unbind(dataBindingHolder);
    OnModelUnboundListener<HomeGameCardModel, HomeGameModel3View> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, dataBindingHolder);
    }
    // Clearing the handler keeps a recycled view from firing this card's callback for whatever it
    // shows next.
    dataBindingHolder.setOnGameClick(null);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HomeGameModel3View view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    // Views come from buildView, so there is no layout resource and any call asking for one fails.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The card fills the whole row: in a grid of 3 spans it takes all 3.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Overrides the base view type, which would otherwise come from the layout and so reach
    // getDefaultLayout and throw.
    return 0;
  }

  @Override
  public HomeGameCardModel hide() {
    super.hide();
    return this;
  }

  @Override
  public HomeGameCardModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeGameCardModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HomeGameCardModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeGameCardModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HomeGameCardModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HomeGameCardModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeGameCardModel layout(@LayoutRes int arg0) {
    // Setting a layout is refused for the same reason that getDefaultLayout throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HomeGameCardModel show() {
    super.show();
    return this;
  }

  @Override
  public HomeGameCardModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeGameCardModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
