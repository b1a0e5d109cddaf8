package net.ellazo;

import app.retrofit.CallbackConverterFactory;

import io.reactivex.rxjava3.schedulers.Schedulers;

import j9.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import scheduler.AndroidRxSchedulers;

public final class RetrofitConfigurer extends Lambda implements Function1 {

    public static final RetrofitConfigurer INSTANCE = new RetrofitConfigurer();

    @Override
    public Object invoke(Object o) {
        invoke((Retrofit.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Retrofit.Builder creator) {
        // 基础域名
        creator.baseUrl("https://www.sample.example");
        creator.addConverterFactory(k_2.f());
        // 响应结果
        creator.addConverterFactory(new CallbackConverterFactory<>(ResponseParser.INSTANCE));
        // 线程调度
        creator.addCallAdapterFactory(new AndroidRxSchedulers(Schedulers.computation()));
        creator.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()));
    }

    public RetrofitConfigurer() {
        super(1);
    }
}
