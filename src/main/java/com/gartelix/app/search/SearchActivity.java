/*
 * Runs the search screen: an input field with clear and confirm buttons above one container, which
 * switches between the hot-search page, a results page and a no-result page. initData shows the
 * hot-search page, asks SearchViewModel for hot keys and games, and observes that resource and the
 * search results. Hot data is cached in hotSearchKeys and games and also sent to fragments as a
 * fragment result. The keyboard action, the confirm button and fragments calling
 * OnSearchKeyCallback all end in onSearchKey. The activity observes AuthTaskCore from initData
 * until onDestroy, and each login change reloads the hot data.
 */
package com.gartelix.app.search;

import app.request.Resource;
import app.request.ResourceObserver;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import app.errors.ApiException;
import app.ui2.BundleUtil;
import app.ui2.FragmentNavigatorKt;
import app.ui2.KeyboardUtils;
import app.ui2.TextHelper;
import app.ui2.ThemeUtils;
import app.ui2.ViewExtensionsKt;
import com.gartelix.app.databinding.ActivitySearchBinding;
import com.gartelix.app.search.viewmodel.SearchViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseActivity;
import com.gartelix.component.helper.FragmentNavigator;
import com.gartelix.platform.data.db.SearchKeyHelper;
import com.gartelix.platform.data.model.Game;
import com.gartelix.platform.data.model.SearchHotKey;
import com.gartelix.platform.work.auth.AuthTaskCore;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.yhjy.app.R;

import com.gartelix.widget.refresh.LoadType;
import app.snackbar.ToastUtil;
import logger.LogUtils;
import com.gartelix.platform.work.auth.LoginStateListener;
import stats.StatsReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class SearchActivity extends BaseActivity<ActivitySearchBinding> implements OnSearchKeyCallback, LoginStateListener {

    public static final Companion Companion = new Companion();

    /**
     * Read from the "default_search_key" intent extra and shown as the hint. submitSearch searches
     * for it only while the input is blank and the hint still equals it.
     */
    public String defaultSearchKey = "";
    /**
     * Hot games from the last successful load. showHotSearch passes them to the hot-search page,
     * and showNotResult passes them as recommendations.
     */
    public final List<Game> games = new ArrayList<>();
    /**
     * Hot search keys from the last successful load, replaced in full on each SUCCEED.
     */
    public final List<SearchHotKey> hotSearchKeys = new ArrayList<>();
    public final FragmentNavigator navigator = FragmentNavigatorKt.getNavigator(this);

    /**
     * Creates the view model on the first getViewModel call. That call must run on the main
     * thread, or a RuntimeException is thrown. The extras give this activity to the factory as the
     * lifecycle owner.
     */
    public final Lazy<SearchViewModel> viewModelHolder = LazyKt.lazy(() -> {
        final SearchActivity activity = this;
        if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("create ViewModel must call in mainThread!");
        }
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), activity);
        return new AndroidViewModelFactory(this).create(SearchViewModel.class, extras);
    });

    public final SearchViewModel getViewModel() {
        return viewModelHolder.getValue();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        // Shown before the load starts, so the page first gets the cached lists, which are empty
        // on a fresh start. Loaded data arrives later through the "request_hot_game" fragment
        // result.
        showHotSearch();
        getViewModel().loadHotKeysAndGames();

        ResourceObserver.observe(getViewModel().getHotKeysAndGames(), this, it -> {
            dispatchHotKeyResult(this, it);
            return Unit.INSTANCE;
        });
        ResourceObserver.observe(getViewModel().getGameResults(), this, it -> {
            dispatchSearchResult(this, it);
            return Unit.INSTANCE;
        });
        Intent intent = getIntent();
        // A missing intent or missing extras fall back to Bundle.EMPTY, so the default key becomes
        // an empty string, not null.
        BaseBundle bundle = (intent != null ? intent.getExtras() : null);
        if (bundle == null) {
            bundle = Bundle.EMPTY;
        }
        defaultSearchKey = bundle.getString("default_search_key", "");
        getBinding().searchInputEdit.setHint(defaultSearchKey);
        KeyboardUtils.showKeyboard(getBinding().searchInputEdit);
        // Paired with removeObserver in onDestroy.
        AuthTaskCore.INSTANCE.addObserver(this);
    }

    @Override
    public void initView() {
        setToolbar(getBinding().searchToolbar);

        // 搜索框背景
        int borderColor = ThemeUtils.resolveColor(this, R.attr.colorControlHighlight);
        // Pill-shaped white background with a 1-pixel stroke in the theme's highlight color.
        Drawable bg = new MaterialShapeDrawable(
                ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build()
        );
        ((MaterialShapeDrawable) bg).setStroke(1f, borderColor);
        ((MaterialShapeDrawable) bg).setTint(0xFFFFFFFF);
        getBinding().searchBar.setBackground(bg);
        // 确认按钮背景
        int buttonColor = ThemeUtils.resolveColor(this, R.attr.colorAccent);

        Drawable buttonBg = new MaterialShapeDrawable(
                ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build()
        );
        ((MaterialShapeDrawable) buttonBg).setTint(buttonColor);
        getBinding().searchConfirm.setBackground(buttonBg);

        // The return value of onEditorAction decides whether the IME action is consumed.
        getBinding().searchInputEdit.setOnEditorActionListener((view, actionId, event) ->
                onEditorAction(this, view, actionId, event));
        EditText editText = getBinding().searchInputEdit;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String inputText = (editable != null ? editable.toString() : null);
                if (inputText == null) {
                    inputText = "";
                }
                // Any edit replaces the hint with the generic prompt. So once the user has typed,
                // a blank submit no longer falls back to defaultSearchKey and shows the toast
                // instead.
                getBinding().searchInputEdit.setHint("请输入搜索关键词");
                getBinding().searchClearInput.setVisibility(TextHelper.isNotBlank(inputText) ? View.VISIBLE : View.GONE);
                // 监听输入内容
                if (TextHelper.isBlank(inputText)) {
                    // Goes back to the hot-search page only when no SearchFragment is found under
                    // the "show_hot_search" tag.
                    if (!(navigator.findFragment("show_hot_search") instanceof SearchFragment)) {
                        showHotSearch();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
        // 清除输入框
        getBinding().searchClearInput.setOnClickListener(view -> onClearClick(this, view));
        // 确认搜索按钮
        View confirmButton = getBinding().searchConfirm;
        // Debounced with a 0L argument. The result of submitSearch is ignored here.
        ViewExtensionsKt.setDebouncedClickListener(confirmButton, 0L, view -> {
            onConfirmClick(this, view);
        });
    }

    public static void dispatchHotKeyResult(SearchActivity searchActivity, Resource<Pair<List<SearchHotKey>, List<Game>>> it) {
        searchActivity.onHotDataLoaded(it);
    }

    public static void dispatchSearchResult(SearchActivity searchActivity, Resource<List<Game>> it) {
        searchActivity.handleSearchResult(it);
    }

    /**
     * 处理热搜词汇游戏加载
     *
     * @param it 热搜数据列表
     */
    public final void onHotDataLoaded(Resource<Pair<List<SearchHotKey>, List<Game>>> it) {
        // LOADING shows the spinner, and SUCCEED and FAILED both hide it. FAILED only logs, so the
        // caches keep their previous contents.
        switch (it.getStatus()) {
            case LOADING:
                getBinding().searchLoading.setVisibility(View.VISIBLE);
                break;
            case SUCCEED:
                getBinding().searchLoading.setVisibility(View.GONE);
                // Null data gives empty lists, so a SUCCEED without data clears both caches.
                List<SearchHotKey> keyList = Optional.ofNullable(it.getData())
                        .map(Pair::getFirst)
                        .orElse(CollectionsKt.emptyList());
                hotSearchKeys.clear();
                hotSearchKeys.addAll(keyList);
                List<Game> gameList = Optional.ofNullable(it.getData())
                        .map(Pair::getSecond)
                        .orElse(CollectionsKt.emptyList());
                games.clear();
                games.addAll(gameList);
                // The same lists go out as a fragment result, not by replacing the fragment.
                Bundle bundle = BundleUtil.buildBundle(new HotSearchBundleBuilder(keyList, gameList));
                // 传递热搜词
                getSupportFragmentManager().setFragmentResult("request_hot_game", bundle);
                break;
            case FAILED:
                getBinding().searchLoading.setVisibility(View.GONE);
                ApiException error = it.getError();
                LogUtils.error("加载热搜游戏失败：" + (error != null ? error.getMsg() : null));
                break;
        }
    }

    public final void handleSearchResult(Resource<List<Game>> it) {
        switch (it.getStatus()) {
            case LOADING:
                getBinding().searchLoading.setVisibility(View.VISIBLE);
                break;
            case SUCCEED:
                getBinding().searchLoading.setVisibility(View.GONE);
                // Null data counts as an empty result and leads to the no-result page.
                List<Game> gameList = Optional.ofNullable(it.getData())
                        .orElse(CollectionsKt.emptyList());
                // The key is read back from the input, not taken from the request. If the field
                // changes while a search loads, the new text is what gets saved and shown.
                String key = TextHelper.getTextString(getBinding().searchInputEdit);
                // 保存搜索词
                SearchKeyHelper.Companion.getDatabase().save(key);
                if (gameList.isEmpty()) {
                    showNotResult(key);
                } else {
                    showSearchResult(key, gameList);
                }
                break;
            case FAILED:
                getBinding().searchLoading.setVisibility(View.GONE);
                ApiException error = it.getError();
                LogUtils.error("搜索相关游戏失败" + (error != null ? error.getMsg() : null));
                break;
        }
    }

    /**
     * The recommendations are the cached hot games, not search output. They are empty if hot data
     * has not loaded yet.
     */
    public final void showNotResult(String key) {
        Bundle bundle = SearchNotResultFragment.Companion.createArgs(key, games);
        navigator.replaceFragment(getBinding().searchContainer.getId(), SearchNotResultFragment.class, bundle)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commitAllowingStateLoss();
    }

    public final void showHotSearch() {
        Bundle bundle = SearchFragment.Companion.createArguments(hotSearchKeys, games);
        // afterTextChanged and onClearClick look up this "show_hot_search" tag, so they don't
        // replace this page with itself.
        navigator.replaceFragment(getBinding().searchContainer.getId(), SearchFragment.class, bundle, "show_hot_search")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commitAllowingStateLoss();
    }

    /**
     * The games parameter shadows the hot-games field. Only the search results are passed on.
     */
    public final void showSearchResult(String key, List<Game> games) {
        Bundle bundle = SearchResultFragment.Companion.buildArguments(key, games);
        navigator.replaceFragment(getBinding().searchContainer.getId(), SearchResultFragment.class, bundle)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commitAllowingStateLoss();
    }

    /**
     * Returns true only when a non-blank search was started. Example: defaultSearchKey is "abc",
     * the field is empty and the hint is still "abc", so the text becomes "abc" and "abc" is
     * searched. If the user typed and erased first, the hint is the generic prompt and the toast
     * is shown instead.
     */
    public final boolean submitSearch() {
        String key = TextHelper.getTextString(getBinding().searchInputEdit);
        if (TextHelper.isBlank(key)) {
            if (Objects.equals(getBinding().searchInputEdit.getHint(), defaultSearchKey)) {
                getBinding().searchInputEdit.setText(defaultSearchKey);
            }
        }
        // Read again because the text may have just been filled from defaultSearchKey.
        String searchKey = TextHelper.getTextString(getBinding().searchInputEdit);
        if (TextHelper.isBlank(searchKey)) {
            ToastUtil.show(this, "请输入搜索关键词!");
            return false;
        }
        onSearchKey(searchKey);
        // Reported only after a non-blank search has been dispatched.
        StatsReporter.INSTANCE.report(1);
        return true;
    }


    @Override
    public void onSearchKey(String key) {
        // Setting the text runs afterTextChanged, which changes the hint and shows the clear
        // button. A non-blank key does not bring back the hot-search page.
        getBinding().searchInputEdit.setText(key);
        KeyboardUtils.hideKeyboard(getBinding().searchInputEdit);
        // The 150 ms delay moves the cursor after setText and the keyboard hide have been applied.
        // It uses key.length(), capped at the length of the text when the move runs.
        getBinding().searchInputEdit.postDelayed(() -> moveCursorToEnd(this, key), 150);
        // Results come back through getGameResults, which initData observes, and reach
        // handleSearchResult.
        getViewModel().searchGames(key, LoadType.Default);
    }

    @Override
    public void onLoginStateChanged(boolean isLogin) {
        // A login change goes back to the hot-search page and reloads its data.
        showHotSearch();
        getViewModel().loadHotKeysAndGames();
    }

    @Override
    public void onDestroy() {
        AuthTaskCore.INSTANCE.removeObserver(this);
        super.onDestroy();
    }

    public static final class Companion {
    }

    /**
     * Returns true only for search, done, go or next actions whose submit succeeded. Other
     * actions, and a blank input, return false, which leaves the event unconsumed.
     */
    public static boolean onEditorAction(SearchActivity activity, TextView v, int actionId, KeyEvent event) {
        // 支持搜索/完成/前往/下一步的回车动作，部分输入法会在这里触发
        boolean handled = actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT;
        return handled && activity.submitSearch();
    }

    public static void onConfirmClick(SearchActivity activity, View v) {
        activity.submitSearch();
    }

    /**
     * Clearing the text already runs afterTextChanged, which makes the same tag check. The check
     * here also avoids replacing a hot-search page that is already found.
     */
    public static void onClearClick(SearchActivity activity, View v) {
        Editable text = activity.getBinding().searchInputEdit.getText();
        if (text != null) {
            text.clear();
        }
        // 在此处处理清除时需要执行的方法
        if (!(activity.navigator.findFragment("show_hot_search") instanceof SearchFragment)) {
            activity.showHotSearch();
        }
    }

    public static void moveCursorToEnd(SearchActivity activity, String key) {
        EditText editText = activity.getBinding().searchInputEdit;
        editText.setSelection(Math.min(key.length(), editText.length()));
    }
}
