/*
 * Tracks recharge orders and a coupon payment status for one screen. Both loads go through one
 * NorteRexRepository built on a RechargeApi service and run under this model's lifecycle owner.
 * refresh turns a LoadType into a request state through AppSettings and loads orders into
 * orderList. fetchPayState asks for a status by order id and delivers the reply to payResult.
 */
package com.gartelix.app.quick.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import com.gartelix.component.arch.BaseViewModel;
import com.gartelix.component.network.request.ResultLiveData;
import com.gartelix.platform.data.model.NorteRexOrder;

import com.gartelix.widget.refresh.LoadType;

import net.ellazo.ApiClient;
import net.ellazo.ResultBody;

import java.util.List;

import app.ui2.AppSettings;

import api.RechargeApi;

import app.coupon.NorteRexRepository;

public final class NorteRexOrderViewModel extends BaseViewModel {
    public final AppSettings repository = AppSettings.Companion.getInstance();
    public final ResultLiveData<List<NorteRexOrder>> orderList;
    /**
     * The payment reply keeps its ResultBody wrapper around the Integer, so observers receive the
     * whole response body and not only the number.
     */
    public final ResultLiveData<ResultBody<Integer>> payResult;
    public final NorteRexRepository request;

    public NorteRexOrderViewModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        this.orderList = new ResultLiveData<>();
        this.payResult = new ResultLiveData<>();
        this.request = new NorteRexRepository(ApiClient.instance.createService(RechargeApi.class));
    }

    /**
     * Both arguments go to the repository unchanged. The reply goes to payResult, not orderList,
     * so observers of the order list do not see it.
     */
    public final void fetchPayState(int orderId, int status) {
        request.loadCouponStatus(getLifecycleOwner(), orderId, status, payResult);
    }

    /**
     * The same orderList object is passed on every refresh, so observers attached once receive
     * each load.
     */
    public final void refresh(LoadType viewRefreshState) {
        request.loadRechargeOrders(
            getLifecycleOwner(),
            repository.toRequestState(viewRefreshState),
            orderList
        );
    }

    public final ResultLiveData<List<NorteRexOrder>> getOrderList() {
        return orderList;
    }

    public final ResultLiveData<ResultBody<Integer>> getPayResult() {
        return payResult;
    }
}
