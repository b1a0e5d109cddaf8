/*
 * Parses the task-detail response into a Pair of a UserDetail and a list of TaskList entries. The
 * "user_info" object is read first and, when present, its score is written through UserDatabase
 * before the task list under the "score" key is parsed, so the write happens even when the task
 * part is blank. Missing user info returns a default-built UserDetail, so neither Pair value is
 * null.
 */
package app.coupon;

import com.gartelix.platform.data.db.UserDatabase;
import com.gartelix.platform.data.model.TaskList;
import com.google.gson.JsonIOException;
import com.google.gson.internal.$Gson$Types;

import app.home.UserDetail;
import app.ui2.JsonUtils;
import app.ui2.TextHelper;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.ellazo.ResultBody;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public final class UserTaskParser extends Lambda<Pair<UserDetail, List<TaskList>>>
        implements Function1<ResultBody<Object>, Pair<UserDetail, List<TaskList>>> {
    public static final UserTaskParser INSTANCE = new UserTaskParser();

    public UserTaskParser() {
        super(1);
    }

    @Override
    public final Pair<UserDetail, List<TaskList>> invoke(ResultBody<Object> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String userInfoJson = JsonUtils.getString(it.getData(), "user_info");
        // Blank "user_info" leaves userDetail null, which skips the database write and later
        // selects the default UserDetail.
        UserDetail userDetail = TextHelper.isBlank(userInfoJson) ? null : (UserDetail)JsonUtils.getGson().fromJson(userInfoJson, UserDetail.class);
        if (userDetail != null) {
            // 同步用户积分到本地数据库
            UserDatabase.Companion.getInstance().modifyGameCoin(userDetail.getScore());
        }

        List<TaskList> tasks;
        // Despite the key name, the value under "score" is read as the task array, not as a
        // number.
        String scoreJson = JsonUtils.getString(it.getData(), "score");
        if (TextHelper.isBlank(scoreJson)) {
            tasks = CollectionsKt.emptyList();
        } else {
            ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, TaskList.class);

            try {
                Object value = JsonUtils.getGson().fromJson(scoreJson, type);
                Intrinsics.checkNotNullExpressionValue(value, "{\n            jsonConver…son(json, type)\n        }");
                tasks = (List) value;
            } catch (JsonIOException e) {
                tasks = new ArrayList<>();
            }
        }
        return new Pair<>(userDetail == null ? new UserDetail(0, 0, null, null, null, null, null,
                0, null, null, 0, null, null, null, null, null,
                0, null, 0, null, 0, 0,
                0, null, null, null, 67108863, null) : userDetail, tasks);
    }
}
