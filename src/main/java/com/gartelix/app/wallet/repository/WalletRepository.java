/*
 * Every request follows one shape. The owner and any required strings are null-checked, then
 * RequestHelper.requestWithLifecycle receives the lifecycle owner, the WalletApi call and a mapper
 * that turns the ResultBody into what the callback gets. Plain actions go through
 * PassThroughMapper, a recharge order is built by WalletOrderParser, and both record queries share
 * RecordListParser, differing only in the balance_type constant they send to getFundRecords.
 */
package com.gartelix.app.wallet.repository;

import androidx.lifecycle.LifecycleOwner;

import com.gartelix.platform.data.model.WalletOrder;
import com.gartelix.platform.data.model.WalletRecord;
import com.google.gson.JsonIOException;
import com.google.gson.internal.$Gson$Types;

import api.WalletApi;

import app.coupon.PassThroughMapper;
import app.request.RequestHelper;
import app.request.Resource;
import app.ui2.JsonUtils;
import app.ui2.TextHelper;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.ellazo.ResultBody;

/**
 * Wallet requests through the WalletApi service it is given, each bound to the caller's lifecycle
 * like the repositories of app.coupon.
 */
public final class WalletRepository {
    /** balance_type of the wallet balance records (account details). */
    public static final int BALANCE_TYPE_MONEY = 1;
    /** balance_type of the profit records (income page). */
    public static final int BALANCE_TYPE_PROFIT = 2;

    public final WalletApi service;

    public WalletRepository(WalletApi service) {
        // A null service fails here at construction rather than at the first request.
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }

    /**
     * The pay method and amount the order was asked for travel into the WalletOrder together with
     * the server's order number and pay URL.
     */
    public final void createRechargeOrder(LifecycleOwner owner, int method, String money, Function1<? super Resource<WalletOrder>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(money, "money");
        // A new parser is made per call because it carries this order's method and money; it never
        // reads those two values from the response.
        RequestHelper.requestWithLifecycle(owner, service.payWallet(method, money), new WalletOrderParser(method, money), callback);
    }

    public final void payOrder(LifecycleOwner owner, String orderNo, Function1<? super Resource<ResultBody<Object>>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(orderNo, "orderNo");
        RequestHelper.requestWithLifecycle(owner, service.returnWallet(orderNo), PassThroughMapper.INSTANCE, callback);
    }

    public final void loadRecordList(LifecycleOwner owner, int type, int page, Function1<? super Resource<List<WalletRecord>>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // type and page go to getFundRecords unchanged, with balance_type fixed at
        // BALANCE_TYPE_MONEY (1). loadPagedRecords differs only by sending BALANCE_TYPE_PROFIT
        // (2).
        RequestHelper.requestWithLifecycle(owner, service.getFundRecords(BALANCE_TYPE_MONEY, type, page), RecordListParser.INSTANCE, callback);
    }

    public final void loadPagedRecords(LifecycleOwner owner, int type, int page, Function1<? super Resource<List<WalletRecord>>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        RequestHelper.requestWithLifecycle(owner, service.getFundRecords(BALANCE_TYPE_PROFIT, type, page), RecordListParser.INSTANCE, callback);
    }

    public final void withdraw(LifecycleOwner owner, String realName, String idCard, String payName, String payAccount, String loginPassword, double amount, Function1<? super Resource<ResultBody<Object>>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Only owner is null-checked here; the strings reach service.cash exactly as given.
        RequestHelper.requestWithLifecycle(owner, service.cash(realName, idCard, payName, payAccount, loginPassword, amount), PassThroughMapper.INSTANCE, callback);
    }

    public final void bindCard(LifecycleOwner owner, String realName, String idCard, String payName, String payAccount, String loginPassword, double amount, Function1<? super Resource<ResultBody<Object>>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Takes the same arguments as withdraw but sends them to getBalance.
        RequestHelper.requestWithLifecycle(owner, service.getBalance(realName, idCard, payName, payAccount, loginPassword, amount), PassThroughMapper.INSTANCE, callback);
    }

    /**
     * Extends Kotlin's Lambda with arity 1 so it can stand wherever a one-argument Kotlin function
     * is expected.
     */
    public static final class WalletOrderParser extends Lambda<WalletOrder> implements Function1<ResultBody<Object>, WalletOrder> {
        public final int method;
        public final String money;

        public WalletOrderParser(int method, String money) {
            super(1);
            this.method = method;
            this.money = money;
        }

        @Override
        public final WalletOrder invoke(ResultBody<Object> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            String orderNo = JsonUtils.getString(it.getData(), "out_trade_no");
            String payUrl = JsonUtils.getString(it.getData(), "pay_url");
            // A missing out_trade_no or pay_url becomes an empty string. For example, data holding
            // only out_trade_no "A1" gives orderNo "A1" and payUrl "".
            return new WalletOrder(method, money, orderNo == null ? "" : orderNo, payUrl == null ? "" : payUrl);
        }
    }

    /**
     * Blank data gives an empty list, as in the list parsers of app.coupon.
     */
    public static final class RecordListParser extends Lambda<List<WalletRecord>> implements Function1<ResultBody<List<WalletRecord>>, List<WalletRecord>> {
        /**
         * A single stateless instance serves both record queries.
         */
        public static final RecordListParser INSTANCE = new RecordListParser();

        public RecordListParser() {
            super(1);
        }

        @Override
        public final List<WalletRecord> invoke(ResultBody<List<WalletRecord>> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            if (TextHelper.isBlank(it.getData())) {
                return CollectionsKt.emptyList();
            }
            // Gson needs the full generic type ArrayList<WalletRecord>, which a class literal
            // cannot express, so it is built with Gson's type helper.
            ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, WalletRecord.class);
            try {
                return JsonUtils.getGson().fromJson(it.getData(), type);
            } catch (JsonIOException ignored) {
                return new ArrayList<>();
            }
        }
    }
}
