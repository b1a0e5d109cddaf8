package app.request;

import app.http.Retrofit;

import app.functions.Function1;

import app.collect.Intrinsics;

import okhttp3.OkHttpClient;

import app.core.Unit;

public final class RequestTransformer {


    /**
     * The block configures a fresh builder and the client is built right after it returns, so
     * nothing can be added to this client later.
     */
    public static final OkHttpClient createClient(Function1<? super OkHttpClient.Builder, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        block.invoke(okHttpClientBuilder);
        return okHttpClientBuilder.build();
    }

    /**
     * Unlike createClient, this returns the builder unbuilt, so callers can still add settings
     * before build().
     */
    public static final Retrofit.Builder createRetrofit(Function1<? super Retrofit.Builder, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        block.invoke(retrofitBuilder);
        return retrofitBuilder;
    }

}
