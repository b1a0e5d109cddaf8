/*
 * Holds one game entry mapped by Gson, with a default for every field, plus a DiffUtil callback
 * that matches rows by id and then compares their fields.
 */
package com.gartelix.platform.data.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class CategoryGame(
    @SerializedName(value = "id")
    val id: Int = 0,
    @SerializedName(value = "game_name")
    val gameName: String = "",
    @SerializedName(value = "game_avatar")
    val gameAvatar: String = "",
    @SerializedName(value = "content_brief")
    val contentBrief: String = "",
    @SerializedName("game_cat")
    val gameCat: Int = 0,
    @SerializedName("cat_name")
    val catName: String = "",
    @SerializedName("discount")
    val discount: String = ""
) {
    companion object {
        val DIFF_CALLBACK : DiffUtil.ItemCallback<CategoryGame>
                = object : DiffUtil.ItemCallback<CategoryGame>() {
            // Identity is the id alone, so two entries left at the default id 0 count as the same
            // item.
            override fun areItemsTheSame(oldItem: CategoryGame, newItem: CategoryGame): Boolean {
                return oldItem.id == newItem.id
            }

            // Compares every field except id, which areItemsTheSame has already matched.
            override fun areContentsTheSame(oldItem: CategoryGame, newItem: CategoryGame): Boolean {
                return (oldItem.gameName == newItem.gameName
                        && oldItem.gameAvatar == newItem.gameAvatar
                        && oldItem.contentBrief == newItem.contentBrief
                        && oldItem.gameCat == newItem.gameCat
                        && oldItem.catName == newItem.catName
                        && oldItem.discount == newItem.discount)
            }
        }
    }
}
