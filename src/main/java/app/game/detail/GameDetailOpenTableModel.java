/*
 * Describes a row that shows a list of strings on a GameDetailOpenTableView built in code. A
 * controller sets the list with setOpenTableList before addTo. bind then passes the list to the
 * view in full, or only when it differs from the previously bound model. equals and hashCode
 * include the list and whether each of the four lifecycle listeners is set; Epoxy uses them to
 * skip unchanged rows and to detect a model that changed after it was added.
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
import com.gartelix.app.game.models.GameDetailOpenTableView;

import java.util.List;

public class GameDetailOpenTableModel extends EpoxyModel<GameDetailOpenTableView> implements GeneratedModel<GameDetailOpenTableView> {

    public OnModelBoundListener<GameDetailOpenTableModel, GameDetailOpenTableView> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<GameDetailOpenTableModel, GameDetailOpenTableView> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<GameDetailOpenTableModel, GameDetailOpenTableView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<GameDetailOpenTableModel, GameDetailOpenTableView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * The list is kept by reference and compared with List.equals, so both element order and
     * content matter. Editing the list after addTo changes equals and hashCode and trips the bind
     * checks.
     */
    public List<String> openTableList_List = null;

    @Override
    public void bind(final GameDetailOpenTableView object) {
        super.bind(object);
        // The list is passed even when null, so a recycled view never keeps a previous row's list.
        object.setOpenTableList(openTableList_List);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state at add time that handlePreBind and handlePostBind compare against.
        addWithDebugValidation(controller);
    }

    // Pushes the list only when it differs from the previously bound model.
    @Override
    public void bind(final GameDetailOpenTableView object, EpoxyModel previousModel) {
        // A previous model of another class leaves nothing to diff, so a full bind runs.
        if (!(previousModel instanceof GameDetailOpenTableModel)) {
            bind(object);
            return;
        }
        GameDetailOpenTableModel that = (GameDetailOpenTableModel) previousModel;
        super.bind(object);
        // An equal list in a different instance skips the call, while an empty list and null count
        // as different and are pushed.
        if (openTableList_List != null ? !openTableList_List.equals(that.openTableList_List) : that.openTableList_List != null) {
            object.setOpenTableList(openTableList_List);
        }
    }

    @Override
    public GameDetailOpenTableView buildView(ViewGroup parent) {
        // Built from the parent's context, with full width and content height; the layout-resource
        // methods throw for this reason.
        GameDetailOpenTableView v = new GameDetailOpenTableView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(final GameDetailOpenTableView object, int position) {
        // The bound listener runs before the check, so any change it makes to the model is
        // reported.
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
        if (!(o instanceof GameDetailOpenTableModel)) {
            return false;
        }
        // super.equals compares the base model state; only then are listener presence and the list
        // compared.
        if (!super.equals(o)) {
            return false;
        }
        GameDetailOpenTableModel that = (GameDetailOpenTableModel) o;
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
        if (openTableList_List != null ? !openTableList_List.equals(that.openTableList_List) : that.openTableList_List != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // If super.hashCode() were 0 and only the bound listener were set, the steps would give 1,
        // 31, 961 and 29791, then 923521 plus the list's hash; a null list adds 0.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (openTableList_List != null ? openTableList_List.hashCode() : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GameDetailOpenTableView view) {
        // The listener hears the new visibility before the base model handles it;
        // onVisibilityStateChanged below keeps the same order.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GameDetailOpenTableView view) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    public GameDetailOpenTableModel setOpenTableList(List<String> openTables) {
        // onMutation comes first, so a model already added to a controller is flagged before its
        // list changes.
        onMutation();
        this.openTableList_List = openTables;
        return this;
    }

    @Override
    public GameDetailOpenTableModel reset() {
        // Nulls every field, then resets the base model, leaving the instance ready to be filled
        // again.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        openTableList_List = null;
        super.reset();
        return this;
    }

    @Override
    public String toString() {
        return "GameDetailOpenTableViewModel_{" +
                "openTableList_List=" + openTableList_List +
                "}" + super.toString();
    }

    @Override
    public void unbind(GameDetailOpenTableView object) {
        // Only the unbound listener is told; the view keeps the last list until it is bound again.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final GameDetailOpenTableView object, final int position) {
        // Throws with this message if the model changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public GameDetailOpenTableModel hide() {
        super.hide();
        return this;
    }

    /**
     * This and the other id, show and hide overrides only call the base method and return this, so
     * chained calls keep this class's type.
     */
    @Override
    public GameDetailOpenTableModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // No layout resource exists because buildView makes the view; getViewType returns 0, so
        // the view type is not derived from this.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // The row spans every column of a grid unless a spanSizeOverride callback says otherwise.
        return spanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public GameDetailOpenTableModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GameDetailOpenTableModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GameDetailOpenTableModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public GameDetailOpenTableModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public GameDetailOpenTableModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GameDetailOpenTableModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public GameDetailOpenTableModel show() {
        super.show();
        return this;
    }

    @Override
    public GameDetailOpenTableModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public boolean shouldSaveViewState() {
        // Asks Epoxy to save and restore the view's state across recycling, keyed by the model's
        // id.
        return true;
    }

    @Override
    public GameDetailOpenTableModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }
}
