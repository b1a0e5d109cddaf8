/*
 * Shows the no-result page. initData reads the searched key and recommended games from the
 * arguments and hands them to SearchNotResultController. initView attaches that controller's
 * adapter to a vertical list. createArgs builds the arguments through NotResultBundleBuilder,
 * whose keys initData reads back.
 */
package com.gartelix.app.search;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui2.BundleUtil;

import com.gartelix.app.databinding.FragmentSearchBinding;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.platform.data.model.Game;
import com.yhjy.app.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class SearchNotResultFragment extends BaseFragment<FragmentSearchBinding> {

    public static final Companion Companion = new Companion();

    public final SearchNotResultController notResultController = new SearchNotResultController();

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = Bundle.EMPTY;
        }
        // A missing key gives empty tips text.
        String tips = bundle.getString("search_game", "");
        notResultController.setTips(tips);
        List<Game> gameList;
        // API 33 and later use the typed getParcelableArrayList, and older versions use the
        // untyped one.
        if (Build.VERSION.SDK_INT >= 33) {
            gameList = bundle.getParcelableArrayList("search_recommend_list", Game.class);
        } else {
            gameList = bundle.getParcelableArrayList("search_recommend_list");
        }
        // Missing arguments or a missing list give an empty list. That leaves out the
        // recommendation title and rows.
        if (gameList == null) {
            gameList = CollectionsKt.emptyList();
        }
        notResultController.setRecommendGame(gameList);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search;
    }

    @Override
    public void initView() {
        getBinding().getRoot().setBackgroundColor(Color.WHITE);
        getBinding().refreshLayout.setEnablePureScrollMode(true);
        getBinding().listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().listView.setAdapter(notResultController.getAdapter());
    }

    public static final class Companion {


        @NonNull
        public final Bundle createArgs(@NonNull String key, @NonNull List<Game> result) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(result, "result");
            Bundle bundle = BundleUtil.buildBundle(new NotResultBundleBuilder(key, result));
            return bundle;
        }

    }
}
