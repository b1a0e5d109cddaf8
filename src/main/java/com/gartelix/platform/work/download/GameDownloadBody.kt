/*
 * Describes one game download as a Room row in table game_download that can also travel as a
 * Parcelable and be diffed in a RecyclerView list. The row key is derived from the three ids, and
 * the progress fields are combined into a percentage and a size text for display. Parcel writing
 * and reading run field by field in one fixed order. The item callback matches rows by that
 * derived key and compares their contents with data-class equality.
 */
package com.gartelix.platform.work.download

import android.os.Parcel
import android.os.Parcelable
import android.text.format.Formatter
import android.util.Base64

import androidx.recyclerview.widget.DiffUtil
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import app.ui2.JsonUtils
import app.ui2.NumberParser

import app.AppHolder

import java.math.RoundingMode

/**
 * 游戏 下载信息 实体
 */
@Entity(tableName = "game_download")
data class GameDownloadBody(

    /**
     * 游戏 ID
     */
    @ColumnInfo(name = "game_id")
    val gameId: Int = 0,

    /**
     * 游戏名称
     */
    @ColumnInfo(name = "game_name")
    val gameName: String = "",

    /**
     * 游戏图标链接
     */
    @ColumnInfo(name = "game_logo")
    val gameLogo: String = "",

    /**
     * 平台 ID
     */
    @ColumnInfo(name = "platform_id")
    val platformId: Int = 0,

    /**
     * 平台游戏 ID
     */
    @ColumnInfo(name = "platform_game_id")
    val platformGameId: Int = 0,

    /**
     * 下载地址
     */
    @ColumnInfo(name = "download_url")
    val downloadUrl: String = "",

    /**
     * 下载状态
     */
    @ColumnInfo(name = "download_state")
    var downloadState: Int = 0,

    /**
     * 当前进度
     */
    @ColumnInfo(name = "download_progress")
    var downloadProgress: Long = 0L,

    /**
     * 总进度
     */
    @ColumnInfo(name = "download_total")
    var downloadTotal: Long = 0L,

    /**
     * 下载速度
     */
    @ColumnInfo(name = "download_speed")
    var downloadSpeed: String = "",

    /**
     * 下载文件绝对路径
     */
    @ColumnInfo(name = "file_path")
    var filePath: String = "",

    /**
     * 下载文件包名
     */
    @ColumnInfo(name = "file_package_name")
    var filePackageName: String = ""

) : Parcelable {

    /**
     * Room 列信息（主键）
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    var rowId = "$gameId.$platformId.$platformGameId".toByteArray(Charsets.UTF_8).run {
        // Base64.DEFAULT ends its output with a newline, which trim removes. For example, ids 12,
        // 3 and 45 encode the text "12.3.45". The key is declared in the class body rather than
        // the constructor, so it is left out of equals, hashCode, copy and the parcel, and is
        // rebuilt from the ids whenever an instance is constructed.
        Base64.encodeToString(this, Base64.DEFAULT)
    }.trim()

    /**
     * 获取进度百分比
     */
    val progressPercent: Int
        get() = if (downloadTotal == 0L) 0
        else NumberParser.scale(
            NumberParser.multiply2(NumberParser.divide2(downloadProgress, downloadTotal), 100),
            0,
            RoundingMode.UP
        ).toInt()

    /**
     * 获取进度文本
     */
    val progressText: String
        get() {
            // formatFileSize uses the context's locale to pick units and number format.
            val ctx = AppHolder.context()
            // Gives text such as current size slash total size. A zero total shows as a zero size
            // rather than being skipped.
            return Formatter.formatFileSize(ctx, downloadProgress) +
                    "/" +
                    Formatter.formatFileSize(ctx, downloadTotal)
        }

    /**
     * Must read values in exactly the order writeToParcel writes them. The !! never fires for
     * instances written by this class, because every string field is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Writes only the twelve constructor fields; the receiving side recomputes rowId from the ids.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gameId)
        parcel.writeString(gameName)
        parcel.writeString(gameLogo)
        parcel.writeInt(platformId)
        parcel.writeInt(platformGameId)
        parcel.writeString(downloadUrl)
        parcel.writeInt(downloadState)
        parcel.writeLong(downloadProgress)
        parcel.writeLong(downloadTotal)
        parcel.writeString(downloadSpeed)
        parcel.writeString(filePath)
        parcel.writeString(filePackageName)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Serialises to JSON, so logs show every field instead of the default data-class text.
     */
    override fun toString(): String = JsonUtils.toJson(this)

    companion object {

        // State, progress, total, speed, path and package name keep their defaults, so a new task
        // starts at state 0 with no progress.
        fun create(
            gameId: Int,
            gameName: String,
            gameLogo: String,
            platformId: Int,
            platformGameId: Int,
            downloadUrl: String
        ): GameDownloadBody {
            return GameDownloadBody(
                gameId = gameId,
                gameName = gameName,
                gameLogo = gameLogo,
                platformId = platformId,
                platformGameId = platformGameId,
                downloadUrl = downloadUrl
            )
        }

        // @JvmField exposes CREATOR as a static field, which is where Android looks it up when
        // unparcelling.
        @JvmField
        val CREATOR = object : Parcelable.Creator<GameDownloadBody> {
            override fun createFromParcel(parcel: Parcel): GameDownloadBody {
                return GameDownloadBody(parcel)
            }

            override fun newArray(size: Int): Array<GameDownloadBody?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val itemCallback = object : DiffUtil.ItemCallback<GameDownloadBody>() {
            override fun areItemsTheSame(oldItem: GameDownloadBody, newItem: GameDownloadBody): Boolean {
                // Two rows are the same item when their game, platform and platform game ids
                // match, even if their progress differs.
                return oldItem.rowId == newItem.rowId
            }

            override fun areContentsTheSame(
                oldItem: GameDownloadBody,
                newItem: GameDownloadBody
            ): Boolean {
                // Uses data-class equality over the constructor fields, so any change in state,
                // progress, speed or path triggers a rebind.
                return oldItem == newItem
            }
        }
    }
}
