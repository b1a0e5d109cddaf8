/*
 * View model for the invite-friends screen data. It forwards two requests to an InviteLoader built
 * over the PromotionApi service and gives each request its own ResultLiveData, which callers
 * observe through the matching getters. The lifecycle owner passed to the constructor goes with
 * every load call. The list request also adds paging parameters built from the view's refresh
 * state.
 */
package com.gartelix.app.share.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import com.gartelix.component.arch.BaseViewModel;
import com.gartelix.component.network.request.ResultLiveData;
import com.gartelix.platform.data.model.InviteFriendList;

import app.home.InviteFriends;

import net.ellazo.ApiClient;

import java.util.List;

import app.ui2.AppSettings;

import api.PromotionApi;

import kotlin.Triple;

import app.coupon.InviteLoader;

import com.gartelix.widget.refresh.LoadType;

public final class InviteFriendsViewModel extends BaseViewModel {

    private final AppSettings paging = AppSettings.Companion.getInstance();

    /**
     * Filled by loadInviteShare when getInviteFriends runs.
     */
    private final ResultLiveData<Triple<Integer, String, InviteFriends>> _inviteFriendsResult = new ResultLiveData<>();
    //邀请好友数据
    private final ResultLiveData<List<InviteFriendList>> _inviteFriendListResult = new ResultLiveData<>();
    /**
     * One loader per view model, wrapping a PromotionApi service created by the shared ApiClient.
     */
    private final InviteLoader repository = new InviteLoader(ApiClient.instance.createService(PromotionApi.class));

    public InviteFriendsViewModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public final ResultLiveData<List<InviteFriendList>> getInviteFriendListResult() {
        return _inviteFriendListResult;
    }

    public final ResultLiveData<Triple<Integer, String, InviteFriends>> getInviteFriendsResult() {
        return _inviteFriendsResult;
    }

    public final void getInviteFriendList(LoadType viewRefreshState) {
        // The paging parameters come from this view model's own AppSettings instance, built from the
        // view's refresh state, so a refresh and a load-more ask for different pages.
        repository.loadInviteFriends(getLifecycleOwner(), paging.buildPagingParams(viewRefreshState), _inviteFriendListResult);
    }

    public final void getInviteFriends() {
        // Takes no paging parameters, unlike the list request.
        repository.loadInviteShare(getLifecycleOwner(), _inviteFriendsResult);
    }
}
