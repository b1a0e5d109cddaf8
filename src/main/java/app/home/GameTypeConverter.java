/*
 * Room type converter between a single Game and its JSON text, using the shared Gson instance.
 */
package app.home;

import androidx.room.TypeConverter;

import com.gartelix.platform.data.model.Game;

import app.ui2.JsonUtils;
import app.ui2.TextHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * 房间类型转换器
 *
 */
public final class GameTypeConverter {
    /**
     * 解析游戏
     * @param json 原始数据
     * @return 游戏
     */
    @TypeConverter
    public final Game parseGame(String json) {
        // Blank text skips parsing. Blank text and a parse that yields null both fall back to a
        // Game built through its mask constructor with 511, so a Game is always returned.
        Game game = TextHelper.isBlank(json) ? null : (Game) JsonUtils.getGson().fromJson(json, Game.class);
        return game == null ? new Game(0, 0, null, null, null, null, null, null, 0, 511, null) : game;
    }

    /**
     * 序列化 Game
     *
     * @param data 数据
     * @return Json
     */
    @TypeConverter
    public final String serializeGame(Game data) {
        // Rejects null input with an exception before serialising.
        Intrinsics.checkNotNullParameter(data, "data");
        return JsonUtils.toJson(data);
    }
}
