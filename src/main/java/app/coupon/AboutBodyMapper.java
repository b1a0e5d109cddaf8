/*
 * Turns a server response into an AboutBody by reading two fields from the response's data JSON.
 * The "list" field is parsed with Gson into AboutBody.Data items, and the "about" field is copied
 * over as text. UserApi.getAbout hands the shared, stateless INSTANCE to the request helper.
 */
package app.coupon;

import com.gartelix.platform.data.model.AboutBody;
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

public final class AboutBodyMapper extends Lambda<AboutBody> implements Function1<ResultBody<AboutBody>, AboutBody> {
    public static final AboutBodyMapper INSTANCE = new AboutBodyMapper();

    @Override
    public final AboutBody invoke(ResultBody<AboutBody> resultBody) {
        List dataList;
        String listJson = JsonUtils.getString(resultBody.getData(), "list");
        // A blank "list" field gives an immutable empty list. A JsonIOException during parsing
        // gives an empty mutable ArrayList instead.
        if (TextHelper.isBlank(listJson)) {
            dataList = CollectionsKt.emptyList();
        } else {
            // The parameterized type ArrayList<AboutBody.Data> tells Gson which element class to
            // build; with a raw list type Gson would not create AboutBody.Data elements.
            ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(
                    null,
                    ArrayList.class,
                    AboutBody.Data.class);
            try {
                Object convert = JsonUtils.getGson().fromJson(listJson, type);
                dataList = (List) convert;
            } catch (JsonIOException ex) {
                dataList = new ArrayList();
            }
        }

        String aboutText = JsonUtils.getString(resultBody.getData(), "about");

        return new AboutBody(
                aboutText,
                dataList
        );
    }

    public AboutBodyMapper() {
        super(1);
    }
}
