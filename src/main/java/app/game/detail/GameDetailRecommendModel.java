/*
 * Describes a row that shows a list of Game objects on a GameDetailRecommendView built in code. A
 * controller sets the games with setGames before addTo. bind hands them to the view through
 * setDataChanged, always on a full bind and otherwise only when the list differs from the
 * previously bound model. equals and hashCode include the list and whether each lifecycle listener
 * is set, so Epoxy can skip unchanged rows and catch a model that changed after it was added.
 */
package app.game.detail;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.gartelix.app.game.models.GameDetailRecommendView;
import com.gartelix.platform.data.model.Game;

import java.util.List;

public class GameDetailRecommendModel extends EpoxyModel<GameDetailRecommendView> implements GeneratedModel<GameDetailRecommendView> {

    public OnModelBoundListener<GameDetailRecommendModel, GameDetailRecommendView> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<GameDetailRecommendModel, GameDetailRecommendView> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<GameDetailRecommendModel, GameDetailRecommendView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<GameDetailRecommendModel, GameDetailRecommendView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * The list is held by reference and compared with List.equals, which in turn depends on
     * Game.equals for each element. Changing the list after addTo alters hashCode and fails the
     * bind checks.
     */
    public List<Game> games_List = null;

    @Override
    public void bind(final GameDetailRecommendView object) {
        super.bind(object);
        // Called on every full bind, null included, so the view's data always matches this model.
        object.setDataChanged(games_List);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Stores the add-time state that handlePreBind and handlePostBind use later.
        addWithDebugValidation(controller);
    }

    // Pushes the games only when they differ from the previously bound model.
    @Override
    public void bind(final GameDetailRecommendView object, EpoxyModel previousModel) {
        // Another model class gives no basis for a diff, so the full bind runs.
        if (!(previousModel instanceof GameDetailRecommendModel)) {
            bind(object);
            return;
        }
        GameDetailRecommendModel that = (GameDetailRecommendModel) previousModel;
        super.bind(object);
        // A new list with the same games in the same order skips setDataChanged. The same games
        // reordered, or an empty list replacing null, calls it.
        if (games_List != null ? !games_List.equals(that.games_List) : that.games_List != null) {
            object.setDataChanged(games_List);
        }
    }

    @Override
    public GameDetailRecommendView buildView(ViewGroup parent) {
        // Created from the parent's context, with full width and content height, and
        // MarginLayoutParams so that margins can apply.
        GameDetailRecommendView v = new GameDetailRecommendView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    public GameDetailRecommendModel setGames(List<Game> games) {
        // onMutation precedes the assignment, so a model already in a controller is flagged before
        // the list is swapped.
        onMutation();
        this.games_List = games;
        return this;
    }

    @Override
    public void handlePostBind(final GameDetailRecommendView object, int position) {
        // Runs the bound listener first, so any model change it makes is caught by the check that
        // follows.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GameDetailRecommendModel)) {
            return false;
        }
        // The base model state must match before the listeners and the list are compared.
        if (!super.equals(o)) {
            return false;
        }
        GameDetailRecommendModel that = (GameDetailRecommendModel) o;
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
        if (games_List != null ? !games_List.equals(that.games_List) : that.games_List != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each part in as 31 * result + part. With super.hashCode() 0 and no listeners, the
        // result is just the list's hash, and 0 for a null list.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (games_List != null ? games_List.hashCode() : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GameDetailRecommendView view) {
        // The listener is told before the base model, here and in onVisibilityStateChanged.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GameDetailRecommendView view) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public GameDetailRecommendModel reset() {
        // Clears every field, then the base state, so the instance can be reused from scratch.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        games_List = null;
        super.reset();
        return this;
    }

    @Override
    public String toString() {
        return "GameDetailRecommendViewModel_{" +
                "dataChanged_List=" + games_List +
                "}" + super.toString();
    }

    @Override
    public void unbind(GameDetailRecommendView object) {
        // The view is left holding its last games; only the unbound listener is notified.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final GameDetailRecommendView object, final int position) {
        // Throws with this message if the model changed between addTo and the bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public GameDetailRecommendModel hide() {
        super.hide();
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Always throws because buildView creates the view; getViewType is overridden to 0, so
        // this is not consulted for the view type.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Full span, so the row takes a whole grid line unless a spanSizeOverride callback is set.
        return spanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * The id, show and hide overrides call the base method and return this, so chaining keeps this
     * class's type.
     */
    @Override
    public GameDetailRecommendModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GameDetailRecommendModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GameDetailRecommendModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GameDetailRecommendModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public GameDetailRecommendModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public GameDetailRecommendModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GameDetailRecommendModel layout(@LayoutRes int layoutRes) {
        // Throws because a view built in code has no layout resource to set.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public GameDetailRecommendModel show() {
        super.show();
        return this;
    }

    @Override
    public GameDetailRecommendModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public boolean shouldSaveViewState() {
        // View state is saved when the view is recycled and restored on rebind, keyed by the
        // model's id.
        return true;
    }

    @Override
    public GameDetailRecommendModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }
}
