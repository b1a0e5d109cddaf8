/*
 * An Epoxy model that builds a GameRankingListView in code and feeds it one Game, an index text
 * and a showLine flag. The Game and the index are required. Their setters set bits 1 and 2 in
 * setAttributes, and addTo throws if either bit is missing. The index is stored as
 * StringAttributeData and turned into text with the view's Context only at bind time. equals and
 * hashCode cover the three values and whether each listener is set. Epoxy uses them to rebind only
 * the properties that differ from the previous model, and debug validation uses them to catch
 * edits made after adding.
 */
package app.game.detail;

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
import com.gartelix.app.game.models.GameRankingListView;
import com.gartelix.platform.data.model.Game;

import java.util.BitSet;

public class GameRankingListViewModel extends EpoxyModel<GameRankingListView>
    implements GeneratedModel<GameRankingListView> {
  /**
   * Like the header model, listeners count in equals and hashCode only by being null or not.
   */
  public OnModelBoundListener<GameRankingListViewModel, GameRankingListView> boundListener;
  public OnModelUnboundListener<GameRankingListViewModel, GameRankingListView> unboundListener;
  public OnModelVisibilityStateChangedListener<GameRankingListViewModel, GameRankingListView> visibilityStateChangedListener;
  public OnModelVisibilityChangedListener<GameRankingListViewModel, GameRankingListView> visibilityChangedListener;
  public Game dataChanged_Game;
  /**
   * Bit 1 records that setDataChanged was called and bit 2 that setIndex was called. addTo reads
   * them and reset clears them.
   */
  public final BitSet setAttributes = new BitSet(3);
  /**
   * Optional, so it has no presence bit and keeps false unless setShowLine changes it.
   */
  public boolean showLine_Boolean = false;
  /**
   * Holds the index until bind resolves it against a Context. reset swaps in a fresh instance
   * instead of clearing this one.
   */
  public StringAttributeData index_StringAttributeData = new StringAttributeData();

  @Override
  public void bind(GameRankingListView object) {
    super.bind(object);
    object.setDataChanged(dataChanged_Game);
    // The index is resolved to text with the bound view's Context each time it is applied.
    object.setIndex(index_StringAttributeData.toString(object.getContext()));
    object.setShowLine(showLine_Boolean);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // These checks run after the model has already been passed to super.addTo and
    // addWithDebugValidation. A model given setIndex but never setDataChanged fails here with the
    // first message.
    if (!setAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setDataChanged");
    }
    if (!setAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setIndex");
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(GameRankingListView object, EpoxyModel model) {
    if (!(model instanceof GameRankingListViewModel)) {
      bind(object);
      return;
    }
    GameRankingListViewModel that = (GameRankingListViewModel) model;
    super.bind(object);
    // Each property is pushed only when it differs from the previous model's, so a change to
    // showLine alone touches neither the Game nor the index on the view.
    if ((dataChanged_Game != null ? !dataChanged_Game.equals(that.dataChanged_Game) : that.dataChanged_Game != null)) {
      object.setDataChanged(dataChanged_Game);
    }
    // The two StringAttributeData values are compared as stored, and resolving to text happens
    // only when they differ.
    if ((index_StringAttributeData != null ? !index_StringAttributeData.equals(that.index_StringAttributeData) : that.index_StringAttributeData != null)) {
      object.setIndex(index_StringAttributeData.toString(object.getContext()));
    }
    if (showLine_Boolean != that.showLine_Boolean) {
      object.setShowLine(showLine_Boolean);
    }
  }

  @Override
  public GameRankingListView buildView(ViewGroup parent) {
    GameRankingListView v = new GameRankingListView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  public GameRankingListViewModel setDataChanged(Game dataChanged) {
    // Null is rejected before the bit or field changes, so a failed call leaves the model as it
    // was.
    if (dataChanged == null) {
      throw new IllegalArgumentException("dataChanged cannot be null");
    }
    // Marks the required Game as present for the addTo check.
    setAttributes.set(1);
    onMutation();
    this.dataChanged_Game = dataChanged;
    return this;
  }

  @Override
  public void handlePostBind(GameRankingListView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // A listener that edits the model during binding is caught here, because this check runs after
    // it.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GameRankingListViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GameRankingListViewModel that = (GameRankingListViewModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // The boolean is checked first, then the Game through Game.equals, then the index through
    // StringAttributeData.equals.
    if (showLine_Boolean != that.showLine_Boolean) {
      return false;
    }
    if ((dataChanged_Game != null ? !dataChanged_Game.equals(that.dataChanged_Game) : that.dataChanged_Game != null)) {
      return false;
    }
    if ((index_StringAttributeData != null ? !index_StringAttributeData.equals(that.index_StringAttributeData) : that.index_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityChangedListener != null ? 1 : 0);
    // showLine adds 1 when true, so two models that differ only in the flag differ in hash by a
    // multiple of 31 squared after the two later steps.
    _result = 31 * _result + (showLine_Boolean ? 1 : 0);
    _result = 31 * _result + (dataChanged_Game != null ? dataChanged_Game.hashCode() : 0);
    _result = 31 * _result + (index_StringAttributeData != null ? index_StringAttributeData.hashCode() : 0);
    return _result;
  }

  public GameRankingListViewModel setIndex(@NonNull CharSequence index) {
    onMutation();
    this.setAttributes.set(2);
    if (index == null) {
      throw new IllegalArgumentException("index cannot be null");
    }
    // The text is written into the existing StringAttributeData object, so bind and equals see it
    // through that same field.
    this.index_StringAttributeData.setValue(index);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GameRankingListView view) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GameRankingListView view) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public GameRankingListViewModel reset() {
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    // After reset, both setDataChanged and setIndex must be called again before addTo will accept
    // the model.
    setAttributes.clear();
    showLine_Boolean = false;
    dataChanged_Game = null;
    // A fresh StringAttributeData drops any index text held from earlier use.
    index_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    return "GameRankingListViewModel_{"
        + "showLine_Boolean=" + showLine_Boolean
        + ", dataChanged_Game=" + dataChanged_Game
        + ", index_StringAttributeData=" + index_StringAttributeData
        + "}"
        + super.toString();
  }

  public GameRankingListViewModel setShowLine(boolean showLine) {
    // onMutation comes before the write so that a change to an already added model is reported.
    onMutation();
    this.showLine_Boolean = showLine;
    return this;
  }

  @Override
  public void unbind(GameRankingListView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GameRankingListView object,
      final int position) {
    // Runs before bind to catch edits made after addTo but before the view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public GameRankingListViewModel hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row, for example 2 of 2 columns.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public GameRankingListViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GameRankingListViewModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GameRankingListViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GameRankingListViewModel id(@Nullable CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  @Override
  public GameRankingListViewModel id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GameRankingListViewModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GameRankingListViewModel layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GameRankingListViewModel show() {
    super.show();
    return this;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks Epoxy to keep this view's saved state across recycling.
    return true;
  }

  @Override
  public GameRankingListViewModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GameRankingListViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}
