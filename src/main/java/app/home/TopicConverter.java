/*
 * Room type converter between a Topic and its JSON text.
 */
package app.home;

import androidx.room.TypeConverter;

import app.ui2.JsonUtils;
import app.ui2.TextHelper;

/**
 * 专题转换器
 *
 */
public final class TopicConverter {

    /**
     * 解析专题
     * @param json 原始数据
     * @return 专题
     */
    @TypeConverter
    public final Topic parseTopic(String json) {
        // Blank text, or a parse that yields null, falls back to a default Topic, so reading never
        // returns null.
        Topic topic = TextHelper.isBlank(json) ? null : (Topic) JsonUtils.getGson().fromJson(json, Topic.class);
        return topic == null ? new Topic(0, null, null, null, 15, null) : topic;
    }

    /**
     * 序列化专题
     *
     * @param data 数据
     * @return Json
     */
    @TypeConverter
    public final String serializeTopic(Topic data) {
        // A null topic is written as an empty string, which parseTopic later reads back as a
        // default Topic rather than null.
        return data != null ? JsonUtils.toJson(data) : "";
    }
}
