/*
 * Room type converter that turns a JSON string column into a list of Game objects with the shared
 * Gson instance, and turns such a list back into JSON.
 */
package app.home;

import androidx.room.TypeConverter;

import com.gartelix.platform.data.model.Game;
import com.google.gson.JsonIOException;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import app.ui2.JsonUtils;
import app.ui2.TextHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * 房间列表类型转换器
 *
 */
public final class GameListConverter {

    /**
     * 解析多个游戏内容
     * @param json 原始数据
     * @return 游戏
     */
    @TypeConverter
    public final List<Game> parseGames(String json) {
        List<Game> list;
        // A blank column reads as an empty list, so callers get a list rather than null when the
        // column is blank.
        if (TextHelper.isBlank(json)) {
            list = kotlin.collections.CollectionsKt.emptyList();
        } else {
            // Builds the runtime type ArrayList<Game>, so Gson creates Game elements instead of
            // generic maps.
            ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, Game.class);
            try {
                Object fromJson = JsonUtils.getGson().fromJson(json, type);
                // Throws if Gson returns null, as it does for the JSON literal null.
                Intrinsics.checkNotNullExpressionValue(fromJson, "{\n            jsonConver\u2026son(json, type)\n        }");
                list = (List) fromJson;
            } catch (JsonIOException e) {
                // Only JsonIOException ends up here and becomes an empty mutable list; any other
                // exception from parsing reaches the caller.
                list = new ArrayList<>();
            }
        }
        return list;
    }

    /**
     * 序列化 Game 列表
     *
     * @param data 游戏列表
     * @return 数据
     */
    @TypeConverter
    public final String serializeGames(List<Game> data) {
        // Throws on a null list, so serialisation always works on a real list.
        Intrinsics.checkNotNullParameter(data, "data");
        return JsonUtils.toJson(data);
    }
}
