/*
 * Room DAO for the user_detail table, whose reads take the first row as the current user. That row
 * can be read as LiveData, as a Flow or by a blocking call, and single columns such as token or
 * mobile have their own blocking getters. Writes take a Continuation, so Kotlin callers suspend on
 * them, and field updates change only the row whose userId matches.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.home.UserDetail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@Dao
public interface UserDao {
    /**
     * Room re-runs the query and emits again when user_detail changes.
     */
    @Query("SELECT * FROM user_detail")
    LiveData<UserDetail> getUserDetailLiveData();

    /**
     * Blocking read; returns null when the table is empty.
     */
    @Query("SELECT * FROM user_detail")
    UserDetail getUserDetail();

    @Query("SELECT * FROM user_detail")
    Flow<UserDetail> getUserDetailFlow();

    /**
     * REPLACE means inserting a user whose key already exists overwrites that row.
     */
    @Insert(entity = UserDetail.class, onConflict = OnConflictStrategy.REPLACE)
    Object insert(UserDetail detail, Continuation<? super Unit> continuation);

    @Update(entity = UserDetail.class, onConflict = OnConflictStrategy.REPLACE)
    Object update(UserDetail detail, Continuation<? super Unit> continuation);

    /**
     * Removes every user row in one statement.
     */
    @Query("DELETE FROM user_detail")
    Object deleteAll(Continuation<? super Unit> continuation);

    /**
     * Each single-column getter reads the first row and returns null when the table is empty.
     */
    @Query("SELECT token FROM user_detail")
    String getToken();

    @Query("SELECT money FROM user_detail")
    String getMoney();

    @Query("SELECT nickname FROM user_detail")
    String getNickname();

    @Query("SELECT realName FROM user_detail")
    String getRealName();

    @Query("SELECT idCard FROM user_detail")
    String getIdCard();

    @Query("SELECT userProfit FROM user_detail")
    String getUserProfit();

    @Query("SELECT numberCard FROM user_detail")
    String getNumberCard();

    @Query("SELECT mobile FROM user_detail")
    String getMobile();

    /**
     * A userId with no row makes these updates change nothing.
     */
    @Query("UPDATE user_detail SET score = :score WHERE userId = :userId")
    Object updateScore(int userId, int score, Continuation<? super Unit> continuation);

    @Query("UPDATE user_detail SET nickname = :nickname WHERE userId = :userId")
    Object updateNickname(int userId, String nickname, Continuation<? super Unit> continuation);

    @Query("UPDATE user_detail SET avatar = :avatar WHERE userId = :userId")
    Object updateAvatar(int userId, String avatar, Continuation<? super Unit> continuation);

    /**
     * Real name and ID card are set in one statement, so the two fields change together.
     */
    @Query("UPDATE user_detail SET realName = :realName, idCard = :idCard WHERE userId = :userId")
    Object updateRealNameAndIdCard(int userId, String realName, String idCard, Continuation<? super Unit> continuation);

    @Query("UPDATE user_detail SET settleRealName = :name, settleAccount = :account WHERE userId = :userId")
    Object updateSettleAccount(int userId, String name, String account, Continuation<? super Unit> continuation);

    @Query("UPDATE user_detail SET mobile = :mobile WHERE userId = :userId")
    Object updateMobile(int userId, String mobile, Continuation<? super Unit> continuation);
}
