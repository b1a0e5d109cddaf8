/*
 * Fetches home-screen data, notice counts and recommended games through TopicApi. Each load method
 * pairs one service request with a parser and passes both, with the owner and callback, to
 * RequestHelper.requestWithLifecycle. The home request uses the inner ParseHomeBody, which calls
 * back into parseHome. parseHome decodes four JSON sections from the response data, assembles a
 * HomeBody and saves it to HomeDatabase before returning it.
 */
package app.coupon;

import app.request.RequestHelper;
import app.request.Resource;

import androidx.lifecycle.LifecycleOwner;

import api.TopicApi;

import app.home.HomeBannerBody;
import app.home.HomeBody;
import app.home.HomeSpecial;
import app.home.HomeTodayRecommend;

import app.ui2.JsonUtils;
import app.ui2.TextHelper;

import com.gartelix.platform.data.db.HomeDatabase;
import com.gartelix.platform.data.model.Game;
import com.gartelix.platform.data.model.HomeBanner;
import com.gartelix.platform.data.model.SearchConfig;
import com.google.gson.JsonIOException;
import com.google.gson.internal.$Gson$Types;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.ellazo.ResultBody;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class HomeRepository {

    /**
     * Source of every request this repository issues; checked non-null at construction.
     */
    public final TopicApi service;

    public HomeRepository(TopicApi service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }

    public final void loadHomeData(LifecycleOwner fragment, final Function1<? super Resource<HomeBody>, Unit> callback) {
        Intrinsics.checkNotNullParameter(fragment, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // A new ParseHomeBody is made per call because it holds this owner, while the other
        // loaders share singleton parsers.
        RequestHelper.requestWithLifecycle(fragment, service.getIndex(), new ParseHomeBody(fragment), callback);
    }

    public final void loadCount(LifecycleOwner fragment, final Function1<? super Resource<Integer>, Unit> callback) {
        Intrinsics.checkNotNullParameter(fragment, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // ParseIntResult turns the notice response data into the Integer the callback receives.
        RequestHelper.requestWithLifecycle(fragment, service.getNotice(), ParseIntResult.INSTANCE, callback);
    }

    public final void getRecommendGames(
        LifecycleOwner owner,
        int page,
        int pageSize,
        Function1<? super Resource<List<Game>>, Unit> callback
    ) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // page and pageSize go unchanged to getSpecialList, and ParseGameList decodes the whole
        // response data as a game list.
        RequestHelper.requestWithLifecycle(owner, service.getSpecialList(page, pageSize), ParseGameList.INSTANCE, callback);
    }

    /**
     * Reads the banner, recommend_arr, special_list and search_config fields in that order, each
     * with the same steps. Blank text gives Kotlin's immutable emptyList(); otherwise Gson decodes
     * a typed ArrayList.
     */
    public final HomeBody parseHome(LifecycleOwner fragment, ResultBody<String> result) {
        HomeBody homeBody;
        // Only code 1 leads to parsing; any other code, e.g. 0, yields a HomeBody built from null
        // arguments, and that body is still saved below.
        if (result.getCode() != 1) {
            return new HomeBody(null, null, null, null, 15, null);
        } else {
            String jsonContext = JsonUtils.getString(result.getData(), "banner");
            List arrayList;
            if (TextHelper.isBlank(jsonContext)) {
                arrayList = kotlin.collections.CollectionsKt.emptyList();
            } else {
                // The parameterized ArrayList<HomeBanner> type tells Gson the element class; with
                // a raw List it could not build HomeBanner elements.
                ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, HomeBanner.class);

                try {
                    arrayList = (List) JsonUtils.getGson().fromJson(jsonContext, type);
                    // Throws if fromJson returned null instead of a list.
                    Intrinsics.checkNotNullExpressionValue(arrayList, "{\n            jsonConver…son(json, type)\n        }");
                } catch (JsonIOException e) {
                    // A JsonIOException leaves a new mutable empty list, unlike the immutable list
                    // of the blank case.
                    arrayList = new ArrayList();
                }
            }

            HomeBannerBody homeBannerBody = new HomeBannerBody(fragment, arrayList);
            // jsonContext and arrayList are reused for the recommendations; the banner list is
            // already held by homeBannerBody, so reassigning arrayList does not change it.
            jsonContext = JsonUtils.getString(result.getData(), "recommend_arr");
            if (TextHelper.isBlank(jsonContext)) {
                arrayList = kotlin.collections.CollectionsKt.emptyList();
            } else {
                ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, Game.class);

                try {
                    arrayList = (List) JsonUtils.getGson().fromJson(jsonContext, type);
                    Intrinsics.checkNotNullExpressionValue(arrayList, "{\n            jsonConver…son(json, type)\n        }");
                } catch (JsonIOException e) {
                    arrayList = new ArrayList();
                }
            }

            HomeTodayRecommend homeTodayRecommend = new HomeTodayRecommend(0, arrayList, 1, null);
            jsonContext = JsonUtils.getString(result.getData(), "special_list");
            List specialList;
            if (TextHelper.isBlank(jsonContext)) {
                specialList = kotlin.collections.CollectionsKt.emptyList();
            } else {
                // Same decoding steps as the banner section, here with HomeSpecial as the element
                // type and its own list variable.
                ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, HomeSpecial.class);

                try {
                    specialList = (List) JsonUtils.getGson().fromJson(jsonContext, type);
                    Intrinsics.checkNotNullExpressionValue(specialList, "{\n            jsonConver…son(json, type)\n        }");
                } catch (JsonIOException e) {
                    specialList = new ArrayList();
                }
            }

            jsonContext = JsonUtils.getString(result.getData(), "search_config");
            List searchConfigs;
            if (TextHelper.isBlank(jsonContext)) {
                searchConfigs = kotlin.collections.CollectionsKt.emptyList();
            } else {
                ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, SearchConfig.class);

                try {
                    searchConfigs = (List) JsonUtils.getGson().fromJson(jsonContext, type);
                    Intrinsics.checkNotNullExpressionValue(searchConfigs, "{\n            jsonConver…son(json, type)\n        }");
                } catch (JsonIOException e) {
                    searchConfigs = new ArrayList();
                }
            }

            // Blank sections, and sections that raised JsonIOException, arrive here as empty
            // lists, so a partial response still produces a complete HomeBody.
            homeBody = new HomeBody(homeBannerBody, homeTodayRecommend, specialList, searchConfigs);
        }

        // Both branches reach this save, so the stored home data is replaced even when the
        // response code was not 1.
        HomeDatabase.Companion.getInstance().saveHomeData(homeBody);
        return homeBody;
    }

    /**
     * Adapts parseHome to the Function1 shape that requestWithLifecycle takes. It carries the
     * owner so parseHome can pass it to HomeBannerBody, and as an inner class it needs an
     * enclosing HomeRepository.
     */
    public final class ParseHomeBody extends Lambda<HomeBody> implements Function1<ResultBody<String>, HomeBody> {
        public final LifecycleOwner owner;

        public ParseHomeBody(LifecycleOwner owner) {
            super(1);
            this.owner = owner;
        }

        @Override
        public final HomeBody invoke(ResultBody<String> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return parseHome(owner, it);
        }
    }

}
