/*
 * Keeps the signed-in user's profile in a Room table and is reached through one lazily built
 * shared instance. save replaces every stored row with the new user, then signs the profile in;
 * clear deletes the rows, then signs it off. Each of them then tells AuthTaskCore observers on the
 * main thread whether a user is present. The modify methods launch on AppHolder.scope and return
 * at once, so a getter read right after one of them may still return the old value.
 */
package com.gartelix.platform.data.db

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.AppHolder
import com.gartelix.platform.data.db.Converters
import app.data.dao.UserDao
import app.home.UserDetail
import app.sdk.SdkInitHelper
import app.ui2.TextHelper
import com.gartelix.platform.work.auth.AuthTaskCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * fallbackToDestructiveMigration below means raising this version without a migration drops and
 * recreates the table, losing the stored user.
 */
@Database(entities = [UserDetail::class], version = 3, exportSchema = false)
@TypeConverters(Converters::class)
abstract class UserDatabase : RoomDatabase() {

    companion object {
        @Volatile
        private var INSTANCE: UserDatabase? = null

        fun getInstance(): UserDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    AppHolder.context,
                    UserDatabase::class.java,
                    "user.db"
                ).setJournalMode(JournalMode.WRITE_AHEAD_LOGGING)
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build().also { INSTANCE = it }
            }
        }
    }

    abstract val userDao: UserDao

    /**
     * The callback runs on Main only after deleteAll and signOffProfile have finished, and after
     * observers have been told false.
     */
    fun clear(callback: (() -> Unit)? = null) {
        AppHolder.scope.launch(Dispatchers.IO) {
            userDao.deleteAll()
            SdkInitHelper.signOffProfile()
            withContext(Dispatchers.Main) {
                // 通知登录状态有更改
                AuthTaskCore.notifyObservers(false)

                callback?.invoke()
            }
        }
    }

    /**
     * Every getter runs a fresh synchronous query on each access. A null result becomes "", so a
     * missing user and a blank field look the same.
     */
    val avatar: String
        get() = userDao.getUserDetail()?.avatar ?: ""

    val idCard: String
        get() = userDao.getIdCard() ?: ""

    val nickname: String
        get() = userDao.getNickname() ?: ""

    // 结算账户
    val settlementAccount: String
        get() = userDao.getUserDetail()?.settleAccount ?: ""

    val realName: String
        get() = userDao.getRealName() ?: ""

    val gameCoinBalance: String
        get() = userDao.getMoney() ?: ""

    // 收益余额（可提现）
    val userBalance: String
        get() = userDao.getUserProfit() ?: ""

    val realNameId: String
        get() = userDao.getRealName() ?: ""

    val mobile: String
        get() = userDao.getMobile() ?: ""

    val user: UserDetail?
        get() = userDao.getUserDetail()

    val userLiveData: LiveData<UserDetail>
        get() = userDao.getUserDetailLiveData()

    val userFlow: Flow<UserDetail>
        get() = userDao.getUserDetailFlow()

    /**
     * Both values must be non-blank. For example, a real name "A" with idCard "" gives false.
     */
    fun isRealNameVerified(): Boolean =
        TextHelper.isNotBlank(realNameId) && TextHelper.isNotBlank(idCard)

    fun hasMobile(): Boolean =
        TextHelper.isNotBlank(mobile)

    /**
     * The user id is read on the IO thread when the coroutine starts. If no row is stored, 0 is
     * passed as the id.
     */
    fun modifyAvatar(avatar: String) {
        AppHolder.scope.launch(Dispatchers.IO) {
            userDao.updateAvatar(user?.userId ?: 0, avatar)
        }
    }

    fun modifyRealNameAuth(name: String, idCard: String) {
        AppHolder.scope.launch(Dispatchers.IO) {
            userDao.updateRealNameAndIdCard(user?.userId ?: 0, name, idCard)
        }
    }

    fun modifySettlementAccount(name: String, account: String) {
        AppHolder.scope.launch(Dispatchers.IO) {
            userDao.updateSettleAccount(user?.userId ?: 0, name, account)
        }
    }

    fun modifyMobile(mobile: String) {
        AppHolder.scope.launch(Dispatchers.IO) {
            userDao.updateMobile(user?.userId ?: 0, mobile)
        }
    }

    fun modifyGameCoin(gameCoin: Int) {
        AppHolder.scope.launch(Dispatchers.IO) {
            userDao.updateScore(user?.userId ?: 0, gameCoin)
        }
    }

    fun modifyNickname(nickname: String) {
        AppHolder.scope.launch(Dispatchers.IO) {
            userDao.updateNickname(user?.userId ?: 0, nickname)
        }
    }

    /**
     * deleteAll runs before insert, so the table holds only this user. Observers are told true
     * only after the insert and signInProfile complete.
     */
    fun save(data: UserDetail) {
        AppHolder.scope.launch(Dispatchers.IO) {
            userDao.deleteAll()
            userDao.insert(data)
            SdkInitHelper.signInProfile(data.mobile)
            withContext(Dispatchers.Main) {
                // 通知登录状态有更改
                AuthTaskCore.notifyObservers(true)
            }
        }
    }

    /**
     * When a row exists, only the listed fields are copied onto it, so its stored userId and any
     * unlisted fields stay. When no row exists, data is inserted unchanged.
     */
    @WorkerThread
    fun modifyUser(data: UserDetail) {
        AppHolder.scope.launch(Dispatchers.IO) {
            val user = userDao.getUserDetail()
            if (user != null) {
                user.username = data.username
                user.nickname = data.nickname
                user.mobile = data.mobile
                user.avatar = data.avatar
                user.gender = data.gender
                user.idCard = data.idCard
                user.realName = data.realName
                user.money = data.money
                user.score = data.score
                user.userProfit = data.userProfit
                user.couponCount = data.couponCount
                user.settleRealName = data.settleRealName
                user.settleAccount = data.settleAccount
                user.numberCard = data.numberCard
                user.level = data.level
                user.userTotalSpend = data.userTotalSpend
                user.levelTotalAmount = data.levelTotalAmount
                user.levelTotalImage = data.levelTotalImage
                user.noticeRed = data.noticeRed
                user.isPromote = data.isPromote
                userDao.update(user)
            } else {
                userDao.insert(data)
            }
        }
    }
}
