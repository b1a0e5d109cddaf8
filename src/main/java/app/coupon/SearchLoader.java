/*
 * Runs search requests on SearchApi and routes each one through RequestHelper with the caller's
 * LifecycleOwner and callback. Both methods call the same getSearchResult endpoint but parse the
 * reply differently. loadSearchResult asks for page 1 with no key and splits the reply into hot
 * keys and games, while searchGames sends the user's key and page and reads the data as a plain
 * game array. Errors are turned into ResultBody values by onErrorReturn before parsing.
 */
package app.coupon;

import androidx.lifecycle.LifecycleOwner;

import app.errors.ApiException;
import app.request.RequestHelper;
import app.request.Resource;

import com.gartelix.platform.data.model.Game;
import com.gartelix.platform.data.model.SearchHotKey;

import io.reactivex.rxjava3.core.Single;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.ellazo.ResultBody;

import java.util.List;

import api.SearchApi;

public final class SearchLoader {
    public final SearchApi service;

    public SearchLoader(SearchApi service) {
        this.service = service;
    }

    // 请求失败时转为错误结果，非接口异常使用 -202
    public static final ResultBody mapSearchError(Throwable throwable) {
        int code = -202;
        String msg = "暂无数据!";
        // For an ApiException, the code and message come from the exception, and the default text
        // is kept only when that message is null.
        if (throwable instanceof ApiException) {
            code = ((ApiException) throwable).getCode();
            msg = ((ApiException) throwable).getMsg();
            if (msg == null) {
                msg = "暂无数据!";
            }
        }
        return ResultBody.Companion.createDefault(ResultBody.Companion, code, msg, null, 4, null);
    }

    public final void loadSearchResult(LifecycleOwner owner, Function1<? super Resource<Pair<List<SearchHotKey>, List<Game>>>, Unit> callback) {
        // Passing null for the key and 1 for the page asks for the first page without a search
        // key. SearchResultParser then splits the reply into its "search_config" and "game_list"
        // parts.
        Single obs = this.service.getSearchResult(null, 1).onErrorReturn(throwable -> mapSearchError(throwable));
        RequestHelper.requestWithLifecycle(owner, obs, SearchResultParser.INSTANCE, callback);
    }

    public static final ResultBody mapGameListError(Throwable throwable) {
        int code = -202;
        String msg = "暂无数据!";
        if (throwable instanceof ApiException) {
            code = ((ApiException) throwable).getCode();
            msg = ((ApiException) throwable).getMsg();
            if (msg == null) {
                msg = "暂无数据!";
            }
        }
        return ResultBody.Companion.createDefault(ResultBody.Companion, code, msg, null, 4, null);
    }

    public final void searchGames(LifecycleOwner owner, String key, int page, Function1<? super Resource<List<Game>>, Unit> callback) {
        Single obs = this.service.getSearchResult(key, page).onErrorReturn(throwable -> mapGameListError(throwable));
        RequestHelper.requestWithLifecycle(owner, obs, GameListParser.INSTANCE, callback);

    }
}
