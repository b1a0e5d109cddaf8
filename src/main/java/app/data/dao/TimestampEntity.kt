package app.data.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One server time sync: the device time [localTime] at which the server reported [serverTime].
 * The id is fixed, so a new sync replaces the stored one.
 */
@Entity(tableName = "timestamp")
data class TimestampEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int = 0,

    @ColumnInfo(name = "local_time")
    val localTime: Long = 0L,

    @ColumnInfo(name = "server_time")
    val serverTime: Long = 0L
)
