/*
 * Packs the arguments that SearchNotResultFragment reads: the searched key under "search_game" and
 * a copy of the recommended games under "search_recommend_list". createArgs passes this builder to
 * BundleUtil.buildBundle. The untyped invoke casts its argument to Bundle, fills it and returns
 * Unit, as Function1 requires.
 */
package com.gartelix.app.search;

import android.os.Bundle;

import com.gartelix.platform.data.model.Game;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NotResultBundleBuilder extends Lambda implements Function1 {
    private final String key;

    private final List<Game> result;

    public final void invoke(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "$this$buildBundle");
        bundle.putString("search_game", this.key);
        bundle.putParcelableArrayList("search_recommend_list", new ArrayList<>(this.result));
    }

    public NotResultBundleBuilder(String key, List<Game> result) {
        super(1);
        this.key = key;
        this.result = result;
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((Bundle) value);
        return Unit.INSTANCE;
    }
}
