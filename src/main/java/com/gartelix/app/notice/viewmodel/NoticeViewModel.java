/*
 * Exposes notice loading to the UI: the constructor builds a NoticeRepository over the
 * ApiClient-created ServiceNoticeApi, and the two load methods forward requests to it with the
 * view model's lifecycle owner. Results are delivered into two ResultLiveData instances created
 * once here and exposed both as public fields and through getters. List loads first turn the
 * refresh widget's LoadType into an int through the shared AppSettings instance.
 */
package com.gartelix.app.notice.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import com.gartelix.component.arch.BaseViewModel;
import com.gartelix.component.network.request.ResultLiveData;
import com.gartelix.platform.data.model.NoticeList;

import com.gartelix.widget.refresh.LoadType;

import net.ellazo.ApiClient;

import java.util.List;

import app.ui2.AppSettings;

import api.ServiceNoticeApi;

import app.home.NoticeBody;

import app.coupon.NoticeRepository;

public final class NoticeViewModel extends BaseViewModel {
    public final AppSettings appSettings;
    public final ResultLiveData<NoticeBody> detailLiveData;
    public final ResultLiveData<List<NoticeList>> noticeListLiveData;
    public final NoticeRepository noticeRequester;

    public NoticeViewModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        this.appSettings = AppSettings.Companion.getInstance();
        this.noticeListLiveData = new ResultLiveData<>();
        this.detailLiveData = new ResultLiveData<>();
        ServiceNoticeApi instance = ApiClient.instance.createService(ServiceNoticeApi.class);
        this.noticeRequester = new NoticeRepository(instance);
    }

    /**
     * Both int arguments go unchanged, in this order, to loadDetailOrder, and the outcome lands in
     * detailLiveData.
     */
    public final void loadDetail(int i, int i1) {
        this.noticeRequester.loadDetailOrder(getLifecycleOwner(), i,i1, this.detailLiveData);
    }

    public final ResultLiveData<NoticeBody> getDetailLiveData() {
        return this.detailLiveData;
    }

    public final void loadNoticeList(int type, LoadType viewRefreshState) {
        // The repository takes an int load state rather than the widget's LoadType, so AppSettings
        // maps it before the list request is made.
        int loadState = this.appSettings.mapRefreshState(viewRefreshState);
        this.noticeRequester.loadNoticeList(getLifecycleOwner(), type,loadState, this.noticeListLiveData);
    }

    public final ResultLiveData<List<NoticeList>> getNoticeListLiveData() {
        return this.noticeListLiveData;
    }
}
