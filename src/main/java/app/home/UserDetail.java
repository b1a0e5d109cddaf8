/*
 * Holds one user's profile as a Room row in table user_detail and as a Gson-mapped object whose
 * JSON keys come from the @SerializedName annotations. Instances are built through the 26-argument
 * constructor, either directly or through the mask constructor at the end, which swaps selected
 * arguments for 0 or "". Mutable fields change only through setters, and the String setters reject
 * null. The tools list lives only in memory and is filled by replaceTools. The rest of the class
 * derives values from the stored strings and numbers: whether the user has a token, whether
 * identity and settlement details are present, a whole-number spend, and spend as a percentage of
 * the level amount.
 */
package app.home;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.ui2.NumberParser;
import app.ui2.TextHelper;
import com.gartelix.platform.data.model.UserCenterTools;
import com.google.gson.annotations.SerializedName;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Room persists every non-ignored field below, and userId is the key. Gson fills the same fields,
 * so one object serves both the network and the database.
 */
@Entity(tableName = "user_detail")
public final class UserDetail {
    @Ignore
    public final List<UserCenterTools> tools = new ArrayList();
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("coupon_count")
    private int couponCount;
    @SerializedName("createtime")
    private final String createTime;
    @SerializedName("expiretime")
    private final String expireTime;
    /**
     * Kept as a String like the other time fields. The class never parses it, so its format is up
     * to whoever reads it.
     */
    @SerializedName("expires_in")
    private final String expiresIn;
    @SerializedName("gender")
    private int gender;
    @SerializedName("id")
    private final int id;
    @SerializedName("id_card")
    private String idCard;
    @SerializedName("level")
    private int level;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("money")
    private String money;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("notice_red")
    private int noticeRed;
    @SerializedName("number_card")
    private String numberCard;
    @SerializedName("is_promote")
    private int isPromote;
    @SerializedName("real_name")
    private String realName;
    @SerializedName("score")
    private int score;
    @SerializedName("settle_account")
    private String settleAccount;
    @SerializedName("settle_real_name")
    private String settleRealName;
    @SerializedName("token")
    private final String token;
    /**
     * Row identity for Room. This is separate from id, and both are final, so changing either
     * means building a new UserDetail.
     */
    @SerializedName("user_id")
    @PrimaryKey
    private final int userId;
    @SerializedName("user_level_total_amount")
    private int userLevelTotalAmount;
    @SerializedName("user_level_total_image")
    private String userLevelTotalImage;
    @SerializedName("user_profit")
    private String userProfit;
    @SerializedName("user_total_spend")
    private String userTotalSpend;
    @SerializedName("username")
    private String username;

    /**
     * Stores each argument as given, with no null check. Passing null here is the only way a
     * String field becomes null, because the setters and the no-arg path both rule it out.
     */
    public UserDetail(int userId, int id, String username, String nickname, String mobile, String avatar, String token, int gender, String money, String userProfit, int score, String realName, String idCard, String settleRealName, String settleAccount, String numberCard, int level, String userTotalSpend, int userLevelTotalAmount, String userLevelTotalImage, int noticeRed, int couponCount, int isPromote, String createTime, String expireTime, String expiresIn) {
        this.userId = userId;
        this.id = id;
        this.username = username;
        this.nickname = nickname;
        this.mobile = mobile;
        this.avatar = avatar;
        this.token = token;
        this.gender = gender;
        this.money = money;
        this.userProfit = userProfit;
        this.score = score;
        this.realName = realName;
        this.idCard = idCard;
        this.settleRealName = settleRealName;
        this.settleAccount = settleAccount;
        this.numberCard = numberCard;
        this.level = level;
        this.userTotalSpend = userTotalSpend;
        this.userLevelTotalAmount = userLevelTotalAmount;
        this.userLevelTotalImage = userLevelTotalImage;
        this.noticeRed = noticeRed;
        this.couponCount = couponCount;
        this.isPromote = isPromote;
        this.createTime = createTime;
        this.expireTime = expireTime;
        this.expiresIn = expiresIn;
    }

    /**
     * Clears first and then copies, so the list afterwards holds exactly data's elements in data's
     * order. If data is the list returned by getTools, the clear empties the source too and the
     * result is an empty list.
     */
    public final void replaceTools(List<UserCenterTools> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.tools.clear();
        this.tools.addAll(data);
    }

    public UserDetail() {
        // 67108863 is 2^26 − 1: all 26 mask bits are set, so every int field becomes 0 and every
        // String field becomes "". The explicit arguments passed here are all ignored. Room needs
        // this constructor to instantiate the entity.
        this(0, 0, (String) null, (String) null, (String) null, (String) null, (String) null, 0, (String) null, (String) null, 0, (String) null, (String) null, (String) null, (String) null, (String) null, 0, (String) null, 0, (String) null, 0, 0, 0, (String) null, (String) null, (String) null, 67108863, (DefaultConstructorMarker) null);
    }

    public final String getUserProfit() {
        return this.userProfit;
    }

    public final String getUserTotalSpend() {
        return this.userTotalSpend;
    }

    public final String getUsername() {
        return this.username;
    }

    /**
     * True only when TextHelper.isNotBlank accepts the token. The token is final, so this answer
     * never changes over the object's life.
     */
    public final boolean hasToken() {
        return TextHelper.isNotBlank(this.token);
    }

    public final int getIsPromote() {
        return this.isPromote;
    }

    /**
     * Both realName and idCard must pass the blank check; a missing value in either makes this
     * false. setRealName and setIdCard can flip the result later.
     */
    public final boolean isIdentityVerified() {
        return TextHelper.isNotBlank(this.realName) && TextHelper.isNotBlank(this.idCard);
    }

    /**
     * Same two-field rule as isIdentityVerified, applied to settleRealName and settleAccount.
     */
    public final boolean isSettleVerified() {
        return TextHelper.isNotBlank(this.settleRealName) && TextHelper.isNotBlank(this.settleAccount);
    }

    public final void setAvatar(String avatar) {
        // Throws if avatar is null, which keeps the non-null rule that hashCode depends on. The
        // other String setters below repeat this check for the same reason.
        Intrinsics.checkNotNullParameter(avatar, "<set-?>");
        this.avatar = avatar;
    }

    public final void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public final void setGender(int gender) {
        this.gender = gender;
    }

    public final void setIdCard(String idCard) {
        Intrinsics.checkNotNullParameter(idCard, "<set-?>");
        this.idCard = idCard;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setMobile(String mobile) {
        Intrinsics.checkNotNullParameter(mobile, "<set-?>");
        this.mobile = mobile;
    }

    public final void setMoney(String money) {
        Intrinsics.checkNotNullParameter(money, "<set-?>");
        this.money = money;
    }

    public final void setNickname(String nickname) {
        Intrinsics.checkNotNullParameter(nickname, "<set-?>");
        this.nickname = nickname;
    }

    public final void setNoticeRed(int noticeRed) {
        this.noticeRed = noticeRed;
    }

    public final void setNumberCard(String numberCard) {
        Intrinsics.checkNotNullParameter(numberCard, "<set-?>");
        this.numberCard = numberCard;
    }

    public final void setIsPromote(int isPromote) {
        this.isPromote = isPromote;
    }

    public final void setRealName(String realName) {
        Intrinsics.checkNotNullParameter(realName, "<set-?>");
        this.realName = realName;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final void setSettleAccount(String settleAccount) {
        Intrinsics.checkNotNullParameter(settleAccount, "<set-?>");
        this.settleAccount = settleAccount;
    }

    public final void setSettleRealName(String settleRealName) {
        Intrinsics.checkNotNullParameter(settleRealName, "<set-?>");
        this.settleRealName = settleRealName;
    }

    /**
     * Setting this value to 0 makes getSpendPercent return 0.0 through its guard.
     */
    public final void setLevelTotalAmount(int userLevelTotalAmount) {
        this.userLevelTotalAmount = userLevelTotalAmount;
    }

    public final void setLevelTotalImage(String userLevelTotalImage) {
        Intrinsics.checkNotNullParameter(userLevelTotalImage, "<set-?>");
        this.userLevelTotalImage = userLevelTotalImage;
    }

    public final void setUserProfit(String userProfit) {
        Intrinsics.checkNotNullParameter(userProfit, "<set-?>");
        this.userProfit = userProfit;
    }

    public final void setUserTotalSpend(String userTotalSpend) {
        Intrinsics.checkNotNullParameter(userTotalSpend, "<set-?>");
        this.userTotalSpend = userTotalSpend;
    }

    public final void setUsername(String username) {
        Intrinsics.checkNotNullParameter(username, "<set-?>");
        this.username = username;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final int getCouponCount() {
        return this.couponCount;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut. The field-by-field check below covers every other case.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserDetail)) {
            return false;
        }
        UserDetail userDetail = (UserDetail) obj;
        // Compares the 26 constructor fields in constructor order. Ints use != and Strings use
        // Intrinsics.areEqual, which treats two nulls as equal. The tools list is not compared, so
        // two users that differ only in tools are equal.
        if (this.userId != userDetail.userId || this.id != userDetail.id || !Intrinsics.areEqual(this.username, userDetail.username) || !Intrinsics.areEqual(this.nickname, userDetail.nickname) || !Intrinsics.areEqual(this.mobile, userDetail.mobile) || !Intrinsics.areEqual(this.avatar, userDetail.avatar) || !Intrinsics.areEqual(this.token, userDetail.token) || this.gender != userDetail.gender || !Intrinsics.areEqual(this.money, userDetail.money) || !Intrinsics.areEqual(this.userProfit, userDetail.userProfit) || this.score != userDetail.score || !Intrinsics.areEqual(this.realName, userDetail.realName) || !Intrinsics.areEqual(this.idCard, userDetail.idCard) || !Intrinsics.areEqual(this.settleRealName, userDetail.settleRealName) || !Intrinsics.areEqual(this.settleAccount, userDetail.settleAccount) || !Intrinsics.areEqual(this.numberCard, userDetail.numberCard) || this.level != userDetail.level || !Intrinsics.areEqual(this.userTotalSpend, userDetail.userTotalSpend) || this.userLevelTotalAmount != userDetail.userLevelTotalAmount || !Intrinsics.areEqual(this.userLevelTotalImage, userDetail.userLevelTotalImage) || this.noticeRed != userDetail.noticeRed || this.couponCount != userDetail.couponCount || this.isPromote != userDetail.isPromote || !Intrinsics.areEqual(this.createTime, userDetail.createTime) || !Intrinsics.areEqual(this.expireTime, userDetail.expireTime) || !Intrinsics.areEqual(this.expiresIn, userDetail.expiresIn)) {
            return false;
        }
        return true;
    }

    public final String getExpireTime() {
        return this.expireTime;
    }

    public final String getExpiresIn() {
        return this.expiresIn;
    }

    public final int getGender() {
        return this.gender;
    }

    @Override
    public int hashCode() {
        // Combines the same 26 fields as equals, with multiplier 31 applied in the same order, so
        // equal objects hash alike. Each String field is dereferenced, so this relies on the
        // non-null rule kept by the no-arg constructor and the setters. The int arithmetic may
        // overflow and wrap, which only changes the hash value.
        return (((((((((((((((((((((((((((((((((((((((((((((((((this.userId * 31) + this.id) * 31) + this.username.hashCode()) * 31) + this.nickname.hashCode()) * 31) + this.mobile.hashCode()) * 31) + this.avatar.hashCode()) * 31) + this.token.hashCode()) * 31) + this.gender) * 31) + this.money.hashCode()) * 31) + this.userProfit.hashCode()) * 31) + this.score) * 31) + this.realName.hashCode()) * 31) + this.idCard.hashCode()) * 31) + this.settleRealName.hashCode()) * 31) + this.settleAccount.hashCode()) * 31) + this.numberCard.hashCode()) * 31) + this.level) * 31) + this.userTotalSpend.hashCode()) * 31) + this.userLevelTotalAmount) * 31) + this.userLevelTotalImage.hashCode()) * 31) + this.noticeRed) * 31) + this.couponCount) * 31) + this.isPromote) * 31) + this.createTime.hashCode()) * 31) + this.expireTime.hashCode()) * 31) + this.expiresIn.hashCode();
    }

    public final int getId() {
        return this.id;
    }

    public final String getIdCard() {
        return this.idCard;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getMoney() {
        return this.money;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final int getNoticeRed() {
        return this.noticeRed;
    }

    public final String getNumberCard() {
        return this.numberCard;
    }

    public final String getRealName() {
        return this.realName;
    }

    public final int getScore() {
        return this.score;
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect this object directly.
     */
    public final List<UserCenterTools> getTools() {
        return this.tools;
    }

    @Override
    public String toString() {
        // Writes all 26 fields in constructor order under their field names. The builder is split
        // over two statements but forms one string. tools is not included.
        StringBuilder append = new StringBuilder().append("UserDetail(userId=").append(this.userId).append(", id=").append(this.id).append(", username=").append(this.username).append(", nickname=").append(this.nickname).append(", mobile=").append(this.mobile).append(", avatar=").append(this.avatar).append(", token=").append(this.token).append(", gender=").append(this.gender).append(", money=").append(this.money).append(", userProfit=").append(this.userProfit).append(", score=").append(this.score).append(", realName=").append(this.realName).append(", idCard=").append(this.idCard).append(", settleRealName=").append(this.settleRealName).append(", settleAccount=").append(this.settleAccount).append(", numberCard=").append(this.numberCard).append(", level=").append(this.level).append(", userTotalSpend=").append(this.userTotalSpend).append(", userLevelTotalAmount=").append(this.userLevelTotalAmount).append(", userLevelTotalImage=").append(this.userLevelTotalImage).append(", noticeRed=").append(this.noticeRed).append(", couponCount=").append(this.couponCount).append(", isPromote=").append(this.isPromote).append(", createTime=").append(this.createTime).append(", expireTime=").append(this.expireTime);
        return append.append(", expiresIn=").append(this.expiresIn).append(")").toString();
    }

    public final String getSettleAccount() {
        return this.settleAccount;
    }

    public final String getSettleRealName() {
        return this.settleRealName;
    }

    public final String getToken() {
        return this.token;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final int getTotalSpendInt() {
        // Parses userTotalSpend, scales it to 0 decimal places with RoundingMode.DOWN, and narrows
        // it to int. DOWN truncates toward zero: if the parse yields 123.99 the result is 123, and
        // for −5.7 it is −5.
        return NumberParser.scale(NumberParser.parseNumber(this.userTotalSpend), 0, RoundingMode.DOWN).intValue();
    }

    public final int getLevelTotalAmount() {
        return this.userLevelTotalAmount;
    }

    public final double getSpendPercent() {
        // Guards against dividing by zero. Double division would otherwise give Infinity or NaN
        // instead of an exception.
        if (this.userLevelTotalAmount == 0) {
            return 0.0d;
        }
        // The spend is cut to an int before dividing, so the fraction is dropped first. For
        // example, a spend of "150.8" gives 150, and 150 / 600.0 × 100 = 25.0. The result is not
        // clamped: a spend of 900 against 600 gives 150.0.
        return NumberParser.parseNumber(this.userTotalSpend).intValue() / (double) this.userLevelTotalAmount * 100.0d;
    }

    public final String getLevelTotalImage() {
        return this.userLevelTotalImage;
    }

    // Each set bit of defaultsMask makes the matching argument fall back to 0 or an empty string.
    public UserDetail(int userId, int id, String username, String nickname, String mobile, String avatar, String token, int gender, String money, String userProfit, int score, String realName, String idCard, String settleRealName, String settleAccount, String numberCard, int level, String userTotalSpend, int userLevelTotalAmount, String userLevelTotalImage, int noticeRed, int couponCount, int isPromote, String createTime, String expireTime, String expiresIn, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit k (value 2^k) matches the k-th parameter, counting from 0. For example, a mask of 5
        // sets bits 0 and 2, so userId becomes 0 and username becomes "", while every other
        // argument passes through unchanged. The marker argument is never read.
        this((defaultsMask & 1) != 0 ? 0 : userId, (defaultsMask & 2) != 0 ? 0 : id, (defaultsMask & 4) != 0 ? "" : username, (defaultsMask & 8) != 0 ? "" : nickname, (defaultsMask & 16) != 0 ? "" : mobile, (defaultsMask & 32) != 0 ? "" : avatar, (defaultsMask & 64) != 0 ? "" : token, (defaultsMask & 128) != 0 ? 0 : gender, (defaultsMask & 256) != 0 ? "" : money, (defaultsMask & 512) != 0 ? "" : userProfit, (defaultsMask & 1024) != 0 ? 0 : score, (defaultsMask & 2048) != 0 ? "" : realName, (defaultsMask & 4096) != 0 ? "" : idCard, (defaultsMask & 8192) != 0 ? "" : settleRealName, (defaultsMask & 16384) != 0 ? "" : settleAccount, (defaultsMask & 32768) != 0 ? "" : numberCard, (defaultsMask & 65536) != 0 ? 0 : level, (defaultsMask & 131072) != 0 ? "" : userTotalSpend, (defaultsMask & 262144) != 0 ? 0 : userLevelTotalAmount, (defaultsMask & 524288) != 0 ? "" : userLevelTotalImage, (defaultsMask & 1048576) != 0 ? 0 : noticeRed, (defaultsMask & 2097152) != 0 ? 0 : couponCount, (defaultsMask & 4194304) != 0 ? 0 : isPromote, (defaultsMask & 8388608) != 0 ? "" : createTime, (defaultsMask & 16777216) != 0 ? "" : expireTime, (defaultsMask & 33554432) != 0 ? "" : expiresIn);
    }
}
