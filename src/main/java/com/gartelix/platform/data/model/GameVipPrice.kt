package com.gartelix.platform.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * 游戏等级折扣价格
 * @param cost 原价
 * @param discount 折扣价
 */
@Parcelize
data class GameVipPrice(
    @SerializedName("cost")
    val cost: String = "",
    @SerializedName("discount")
    val discount: String = ""
) : Parcelable
