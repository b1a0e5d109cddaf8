/*
 * Builds the arguments for the search result screen: applied to a Bundle, it writes the search key
 * and the game list under the two keys that SearchResultFragment.initData reads back.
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

public final class SearchBundleBuilder extends Lambda implements Function1 {
    public final String key;
    public final List<Game> result;

    @Override
    public Object invoke(Object o) {
        invoke((Bundle) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "$this$buildBundle");
        bundle.putString("search_key", key);
        // putParcelableArrayList only accepts an ArrayList, so the list is copied into a new one.
        bundle.putParcelableArrayList("search_request_list", new ArrayList<>(result));
    }

    public SearchBundleBuilder(String key, List<Game> result) {
        super(1);
        this.key = key;
        this.result = result;
    }
}
