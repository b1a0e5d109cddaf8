/*
 * Retrofit service for wallet operations: balance and cash requests, paged fund records, wallet
 * payment, and wallet return by trade number. Each call is a form-encoded POST that returns a
 * Single of ResultBody.
 */
package api;

import com.gartelix.platform.data.model.WalletRecord;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import net.ellazo.ResultBody;

public interface WalletApi {
    /**
     * Takes the same six fields as cash, including the password and a double amount.
     */
    @FormUrlEncoded
    @POST("apiget_balance")
    Single<ResultBody<Object>> getBalance(@Field("real_name") String realName, @Field("id_card") String idCard, @Field("cash_name") String cashName, @Field("cash_account") String cashAccount, @Field("password") String password, @Field("cash_amount") double cashAmount);

    @FormUrlEncoded
    @POST("apiget_cash")
    Single<ResultBody<Object>> cash(@Field("real_name") String realName, @Field("id_card") String idCard, @Field("cash_name") String cashName, @Field("cash_account") String cashAccount, @Field("password") String password, @Field("cash_amount") double cashAmount);

    @FormUrlEncoded
    @POST("apifund_record")
    Single<ResultBody<List<WalletRecord>>> getFundRecords(@Field("balance_type") int balanceType, @Field("type") int type, @Field("page") int page);

    /**
     * The amount is sent as a String under the field name monye, exactly as written.
     */
    @FormUrlEncoded
    @POST("apipay_wallet")
    Single<ResultBody<Object>> payWallet(@Field("pay_status") int payStatus, @Field("monye") String money);

    @FormUrlEncoded
    @POST("apiwallet_returnx")
    Single<ResultBody<Object>> returnWallet(@Field("out_trade_no") String outTradeNo);
}
