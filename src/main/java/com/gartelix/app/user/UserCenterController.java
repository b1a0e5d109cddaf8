/*
 * Builds the user center list from a UserDetail in a fixed order: header, banner, tab row and
 * tools grid, each with a stable id. The tab and tool click handlers read their callback fields at
 * click time, so setting those listeners after buildModels still takes effect. The header
 * listener, however, is handed to its model when the model is built, so changing it needs a
 * rebuild. Null data is accepted: the header receives null and the tools model receives an empty
 * list.
 */
package com.gartelix.app.user;

import com.airbnb.epoxy.TypedEpoxyController;
import com.gartelix.app.user.models.UserCenterHeaderModel;
import com.gartelix.app.user.models.UserCenterHeaderView;
import com.gartelix.app.user.models.UserCenterTabModel;
import com.gartelix.app.user.models.UserCenterTabView;
import com.gartelix.app.user.models.UserCenterToolsModel;
import com.gartelix.app.user.models.UserCenterToolsView;
import com.gartelix.platform.data.model.UserCenterTools;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.home.UserDetail;

import kotlin.Unit;

import app.ui.models.UserCenterBannerModel;

import kotlin.collections.CollectionsKt;

public final class UserCenterController extends TypedEpoxyController<UserDetail> {
    /**
     * Null until its setter is called. Clicks that arrive before then are ignored by the null
     * checks in buildModels.
     */
    private Function1<? super Integer, Unit> onTabClickListener;
    private Function1<? super Integer, Unit> onToolsChildClickListener;
    private UserCenterHeaderView.HeaderClickListener onUserCenterClickListener;

    @Override
    public void buildModels(UserDetail data) {
        // The header receives the data object as is, which may be null.
        new UserCenterHeaderModel()
                .id("header")
                .setDataChanged(data)
                .setOnViewClickListener(this.onUserCenterClickListener)
                .addTo(this);

        new UserCenterBannerModel()
                .id("banner")
                .addTo(this);

        new UserCenterTabModel()
                .id("tab")
                .setOnItemClickListener(new UserCenterTabView.TabClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Function1<? super Integer, Unit> listener = UserCenterController.this.onTabClickListener;
                        if (listener != null) {
                            listener.invoke(position);
                        }
                    }
                })
                .addTo(this);

        // Null when either the data or its tool list is null. Both cases fall back to an empty
        // list below.
        List<UserCenterTools> tools = data != null ? data.getTools() : null;
        UserCenterToolsModel toolsModel = new UserCenterToolsModel()
                .id("tools")
                .setDataChanged(tools != null ? tools : CollectionsKt.emptyList()
                        )
                .setOnItemClickListener(new UserCenterToolsView.ToolClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Function1<? super Integer, Unit> listener = UserCenterController.this.onToolsChildClickListener;
                        if (listener != null) {
                            listener.invoke(position);
                        }
                    }
                });
        toolsModel.addTo(this);
    }

    /**
     * All three setters reject null, so they cannot clear a listener that is already set.
     */
    public final void setOnTabClickListener(Function1<? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onTabClickListener = listener;
    }

    public final void setOnToolsChildClickListener(Function1<? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onToolsChildClickListener = listener;
    }

    public final void setOnUserCenterClickListener(UserCenterHeaderView.HeaderClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onUserCenterClickListener = listener;
    }
}
