/*
 * Configures the Retrofit builder handed in by RequestTransformer.retrofitCreator. The base URL
 * comes from the api.base.url system property when set, else from the literal. Converters are
 * tried in the order added, so ScalarsConverterFactory claims String and primitive types first and
 * CallbackConverterFactory, fed with ResponseParser, handles the rest. RxJava 3 calls are
 * subscribed on the io scheduler.
 */
package net.ellazo;

import app.retrofit.CallbackConverterFactory;

import io.reactivex.rxjava3.schedulers.Schedulers;

import retrofit2.converter.scalars.ScalarsConverterFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;


public final class RetrofitConfigurer extends Lambda implements Function1 {

    public static final RetrofitConfigurer INSTANCE = new RetrofitConfigurer();

    @Override
    public Object invoke(Object o) {
        invoke((Retrofit.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Retrofit.Builder creator) {
        // 基础域名
        creator.baseUrl(System.getProperty("api.base.url", "https://www.sample.example"));
        creator.addConverterFactory(ScalarsConverterFactory.create());
        // 响应结果
        creator.addConverterFactory(new CallbackConverterFactory<>(ResponseParser.INSTANCE));
        // 线程调度
        creator.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()));
    }

    public RetrofitConfigurer() {
        super(1);
    }
}
