/*
 * Fetches the category list from CategoryApi, turns any request failure into an error-shaped
 * ResultBody, and passes the response to RequestHelper together with CategoryTypeParser. The
 * parser decodes the data, stores it in CategoryDatabase and preselects the first entry.
 * loadCategoryTypes wires these together: onErrorReturn routes errors through toErrorResult so the
 * Single itself succeeds, and the parser runs on the resulting ResultBody before the callback sees
 * a Resource.
 */
package app.coupon;

import androidx.lifecycle.LifecycleOwner;

import com.gartelix.platform.data.db.CategoryDatabase;
import com.gartelix.platform.data.model.CategoryType;
import com.google.gson.JsonIOException;
import com.google.gson.internal.$Gson$Types;

import app.request.RequestHelper;
import app.request.Resource;

import api.CategoryApi;

import app.errors.ApiException;

import app.ui2.JsonUtils;
import app.ui2.TextHelper;

import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.ellazo.ResultBody;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class CategoryLoader {
    public final void loadCategoryTypes(LifecycleOwner owner, CategoryApi service, Function1<? super Resource<List<CategoryType>>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Single<ResultBody<List<CategoryType>>> single = service.getCategories()
                .onErrorReturn(error -> toErrorResult(error));
        Intrinsics.checkNotNullExpressionValue(single, "service.getCategoryTypeL…e, msg)\n                }");
        RequestHelper.requestWithLifecycle(owner, single, CategoryTypeParser.INSTANCE, callback);
    }
    public static final ResultBody toErrorResult(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Only an ApiException supplies its own code and message. Any other throwable, such as a
        // timeout, yields code -202 with the fixed fallback text. An ApiException whose message is
        // null keeps its code but gets that same text.
        int code = (throwable instanceof ApiException) ? ((ApiException) throwable).getCode() : -202;
        String msg = (throwable instanceof ApiException) ? ((ApiException) throwable).getMsg() : null;
        if (msg == null) {
            msg = "暂无数据!";
        }
        // Mask 4 leaves the data argument at its default value
        return ResultBody.Companion.createDefault(ResultBody.Companion, code, msg, null, 4, null);
    }
    /**
     * Stateless parser shared through INSTANCE; super(1) declares the function's arity of one.
     */
    public static final class CategoryTypeParser extends Lambda<List<CategoryType>> implements Function1<ResultBody<List<CategoryType>>, List<CategoryType>> {
        public static final CategoryTypeParser INSTANCE = new CategoryTypeParser();
        public CategoryTypeParser() {
            super(1);
        }
        @Override
        public final List<CategoryType> invoke(final ResultBody<List<CategoryType>> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            List parsed;
            // Blank data gives an empty list, so the list saved to the database is empty as well.
            if (TextHelper.isBlank(it.getData())) {
                parsed = kotlin.collections.CollectionsKt.emptyList();
            } else {
                ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, CategoryType.class);
                try {
                    parsed = JsonUtils.getGson().fromJson(it.getData(), type);
                    Intrinsics.checkNotNullExpressionValue(parsed, "{\n            jsonConver…son(json, type)\n        }");
                } catch (JsonIOException ignored) {
                    parsed = new ArrayList();
                }
            }
            // The parsed list is copied into a mutable list before it is saved and returned; with
            // no entries, firstOrNull is null and nothing is selected.
            final List<CategoryType> data = kotlin.collections.CollectionsKt.toMutableList(parsed);
            CategoryDatabase.Companion.getInstance().saveCategories(data);
            // The flag is set after saveCategories has been called; the returned list has its
            // first item selected whenever it has any item.
            CategoryType first = (CategoryType) kotlin.collections.CollectionsKt.firstOrNull(data);
            if (first != null) {
                first.setSelected(true);
            }
            return data;
        }
    }
}
