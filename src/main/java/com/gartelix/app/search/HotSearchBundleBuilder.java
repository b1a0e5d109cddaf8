/*
 * Packs the hot search keys and hot games into a Bundle, which SearchActivity sends to its
 * fragments as the "request_hot_game" fragment result. The typed invoke copies each list into a
 * new ArrayList under "hot_search_key" and "hot_search_game". The untyped invoke, which Function1
 * requires, casts its argument to Bundle and returns Unit.
 */
package com.gartelix.app.search;

import android.os.Bundle;

import com.gartelix.platform.data.model.Game;
import com.gartelix.platform.data.model.SearchHotKey;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HotSearchBundleBuilder extends Lambda implements Function1 {
    private final List<SearchHotKey> hotKeyList;

    private final List<Game> hotGameList;

    public final void invoke(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "$this$buildBundle");
        bundle.putParcelableArrayList("hot_search_key", new ArrayList<>(this.hotKeyList));
        bundle.putParcelableArrayList("hot_search_game", new ArrayList<>(this.hotGameList));
    }

    public HotSearchBundleBuilder(List<SearchHotKey> hotKeyList, List<Game> hotGameList) {
        super(1);
        this.hotKeyList = hotKeyList;
        this.hotGameList = hotGameList;
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((Bundle) value);
        return Unit.INSTANCE;
    }
}
