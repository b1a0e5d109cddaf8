/*
 * View model for the wallet screens. Each action method hands its arguments, the lifecycle owner
 * and one of the ResultLiveData fields to a repository, and screens observe that field through its
 * getter for the outcome. The wallet repository is built in the constructor over the WalletApi
 * service, while wallet info is loaded through CouponRepository instead. Record loads first
 * convert the view's LoadType into a refresh mode through AppSettings. Results of loadPagedRecords
 * and loadRecordList go to separate LiveData fields and never mix.
 */
package com.gartelix.app.wallet.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import com.gartelix.component.arch.BaseViewModel;
import com.gartelix.component.network.request.ResultLiveData;
import com.gartelix.platform.data.model.WalletOrder;
import com.gartelix.platform.data.model.WalletRecord;

import api.WalletApi;

import app.home.UserDetail;

import net.ellazo.ApiClient;
import net.ellazo.ResultBody;

import app.coupon.CouponRepository;
import com.gartelix.app.wallet.repository.WalletRepository;

import com.gartelix.widget.refresh.LoadType;

import app.ui2.AppSettings;

import java.util.List;

public final class WalletViewModel extends BaseViewModel {
    /**
     * Holds the WalletRepository that wraps the WalletApi service; every wallet operation except
     * loadWalletInfo goes through it.
     */
    public final WalletRepository walletApi;

    public final ResultLiveData<UserDetail> walletInfo = new ResultLiveData<>();

    public final ResultLiveData<WalletOrder> rechargeOrder = new ResultLiveData<>();

    public final ResultLiveData<ResultBody<Object>> orderPayResult = new ResultLiveData<>();

    public final ResultLiveData<ResultBody<Object>> withdrawResult = new ResultLiveData<>();

    public final ResultLiveData<ResultBody<Object>> bindResult = new ResultLiveData<>();

    public final ResultLiveData<List<WalletRecord>> recordList = new ResultLiveData<>();

    public final ResultLiveData<List<WalletRecord>> pagedRecordList = new ResultLiveData<>();

    /**
     * Only used to turn a view LoadType into the refresh mode the repository expects.
     */
    public final AppSettings dataRepository = AppSettings.Companion.getInstance();

    public WalletViewModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        // Built here rather than passed in, so each view model instance gets its own repository.
        walletApi = new WalletRepository(ApiClient.instance.createService(WalletApi.class));
    }

    public final void createRechargeOrder(int amount, String money) {
        walletApi.createRechargeOrder(getLifecycleOwner(), amount, money, rechargeOrder);
    }

    public final ResultLiveData<WalletOrder> getRechargeOrder() { return rechargeOrder; }

    public final ResultLiveData<ResultBody<Object>> getWithdrawResult() { return withdrawResult; }

    public final ResultLiveData<ResultBody<Object>> getBindResult() { return bindResult; }

    /**
     * Fills walletInfo with the user's detail record through CouponRepository, not through the
     * wallet repository.
     */
    public final void loadWalletInfo() { CouponRepository.instance.loadUserRecord(getLifecycleOwner(), walletInfo); }

    public final ResultLiveData<UserDetail> getWalletInfo() { return walletInfo; }

    public final void loadPagedRecords(LoadType viewRefreshState, int page) {
        // The page number and converted refresh mode go to the repository, which posts the result
        // into pagedRecordList; loadRecordList does the same through a different repository method
        // into recordList.
        walletApi.loadPagedRecords(getLifecycleOwner(), page, dataRepository.toRefreshMode(viewRefreshState), pagedRecordList);
    }

    public final ResultLiveData<List<WalletRecord>> getPagedRecordList() { return pagedRecordList; }

    public final void payOrder(String orderNo) {
        walletApi.payOrder(getLifecycleOwner(), orderNo, orderPayResult);
    }

    public final ResultLiveData<ResultBody<Object>> getOrderPayResult() { return orderPayResult; }

    public final void loadRecordList(LoadType viewRefreshState, int page) {
        walletApi.loadRecordList(getLifecycleOwner(), page, dataRepository.toRefreshMode(viewRefreshState), recordList);
    }

    public final ResultLiveData<List<WalletRecord>> getRecordList() { return recordList; }

    /**
     * withdraw and bindCard take the same six values, including the login password and an amount.
     * They differ only in the repository method and the target LiveData, so their results are read
     * through getWithdrawResult and getBindResult respectively.
     */
    public final void withdraw(String realName, String idCard, String payName, String payAccount, String loginPassword, double amount) {
        walletApi.withdraw(getLifecycleOwner(), realName, idCard, payName, payAccount, loginPassword, amount, withdrawResult);
    }

    public final void bindCard(String realName, String idCard, String payName, String payAccount, String loginPassword, double amount) {
        walletApi.bindCard(getLifecycleOwner(), realName, idCard, payName, payAccount, loginPassword, amount, bindResult);
    }
}
