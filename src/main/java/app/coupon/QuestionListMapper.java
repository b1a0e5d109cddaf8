/*
 * Converts the response data string into a list of QuestionList for UserApi.getQuestionList. The
 * typed invoke does the work, and the Object overload is the untyped Function1 entry point that
 * casts its argument and forwards it.
 */
package app.coupon;

import com.gartelix.platform.data.model.QuestionList;
import com.google.gson.JsonIOException;
import com.google.gson.internal.$Gson$Types;

import app.ui2.JsonUtils;
import app.ui2.TextHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.ellazo.ResultBody;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class QuestionListMapper extends Lambda implements Function1 {
    public static final QuestionListMapper INSTANCE = new QuestionListMapper();

    @Override
    public Object invoke(Object o) {
        return invoke((ResultBody) o);
    }

    public final List<QuestionList> invoke(ResultBody<List<QuestionList>> resultBody) {
        String json = resultBody.getData();
        List dataList;
        // Blank data gives an immutable empty list. A JsonIOException during parsing gives an
        // empty mutable ArrayList.
        if (TextHelper.isBlank(json)) {
            dataList = CollectionsKt.emptyList();
        } else {
            // ArrayList<QuestionList> is the Gson target type, so the elements come back as
            // QuestionList rather than generic maps.
            ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(
                    null,
                    ArrayList.class,
                    QuestionList.class);

            try {
                Object convert = JsonUtils.getGson().fromJson(json, type);
                dataList = (List) convert;
            } catch (JsonIOException ex) {
                dataList = new ArrayList();
            }
        }

        return dataList;
    }

    public QuestionListMapper() {
        super(1);
    }
}
