/*
 * Creates OkHttp clients and Retrofit builders: each method makes a fresh builder, lets the
 * caller's block configure it, and returns the result.
 */
package app.request;

import retrofit2.Retrofit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import kotlin.Unit;

public final class RequestTransformer {


    public static final OkHttpClient createClient(Function1<? super OkHttpClient.Builder, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        block.invoke(okHttpClientBuilder);
        // The client is built only after the block returns, so every setting the block applied is
        // included.
        return okHttpClientBuilder.build();
    }

    public static final Retrofit.Builder createRetrofit(Function1<? super Retrofit.Builder, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        block.invoke(retrofitBuilder);
        // The Retrofit builder is returned unbuilt, so callers can still add settings and must
        // call build themselves.
        return retrofitBuilder;
    }

    // The names ApiClient and UserApi call createClient and createRetrofit under.
    public static OkHttpClient okHttpCreator(Function1<? super OkHttpClient.Builder, Unit> block) {
        return createClient(block);
    }

    public static Retrofit.Builder retrofitCreator(Function1<? super Retrofit.Builder, Unit> block) {
        return createRetrofit(block);
    }

}
