/*
 * Maps a topic-detail response to one GameSpecialTopic for GameRepository.observeSpecialTopic.
 * Gson decodes the body's data string. A blank string, or a null result from Gson, is replaced by
 * a default-constructed topic, so invoke never returns null.
 */
package app.coupon;

import com.gartelix.platform.data.model.GameSpecialTopic;
import app.ui2.JsonUtils;
import app.ui2.TextHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.ellazo.ResultBody;

public final class GameSpecialTopicParser extends Lambda<GameSpecialTopic> implements Function1<ResultBody<GameSpecialTopic>, GameSpecialTopic> {
    public static final GameSpecialTopicParser INSTANCE = new GameSpecialTopicParser();

    public GameSpecialTopicParser() {
        super(1);
    }

    @Override
    public final GameSpecialTopic invoke(ResultBody<GameSpecialTopic> resultBody) {
        Intrinsics.checkNotNullParameter(resultBody, "it");
        String data = resultBody.getData();
        GameSpecialTopic gameSpecialTopic = null;
        if (!TextHelper.isBlank(data)) {
            // No exception is caught here, so a Gson failure leaves invoke.
            gameSpecialTopic = JsonUtils.getGson().fromJson(data, GameSpecialTopic.class);
        }
        return gameSpecialTopic == null ? new GameSpecialTopic() : gameSpecialTopic;
    }
}
