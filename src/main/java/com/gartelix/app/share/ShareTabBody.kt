/*
 * Describes one share target as a title plus a drawable resource id, and exposes five fixed
 * targets through companion getters. It also supplies a DiffUtil callback for RecyclerView lists
 * and Parcelable support so a target can travel in a Bundle. Parceling writes the title and then
 * the logo, and reading must use that same order.
 */
package com.gartelix.app.share

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.yhjy.app.R

data class ShareTabBody(
    val title: String = "",
    val logo: Int = 0
) : Parcelable {

    companion object {
        private val Wechat = ShareTabBody("微信", R.drawable.svg_wechat_simple_logo)
        private val WechatTimeLine = ShareTabBody("朋友圈", R.drawable.svg_wechat_time_line)
        private val QQ = ShareTabBody("QQ", R.drawable.svg_qq_logo)
        private val QZone = ShareTabBody("QQ空间", R.drawable.svg_qzone_logo)
        private val CopyLink = ShareTabBody("复制链接", R.drawable.svg_copy_link)

        /**
         * Rows are matched by title and their contents compared only by logo. So an entry that
         * keeps its title but gets a new logo counts as one changed item, not a removal plus an
         * insertion.
         */
        @JvmField
        val ITEM_DIFF = object : DiffUtil.ItemCallback<ShareTabBody>() {

            override fun areContentsTheSame(oldItem: ShareTabBody, newItem: ShareTabBody): Boolean {
                return oldItem.logo == newItem.logo
            }

            override fun areItemsTheSame(oldItem: ShareTabBody, newItem: ShareTabBody): Boolean {
                return oldItem.title == newItem.title
            }

        }

        /**
         * Each getter returns the same shared instance every time, so identity and equality checks
         * against these targets hold.
         */
        val wechat: ShareTabBody
            get() = Wechat

        val wechatTimeLine: ShareTabBody
            get() = WechatTimeLine

        val qQ: ShareTabBody
            get() = QQ

        val qZone: ShareTabBody
            get() = QZone

        val copyLink: ShareTabBody
            get() = CopyLink

        @JvmField
        val CREATOR: Parcelable.Creator<ShareTabBody> = object : Parcelable.Creator<ShareTabBody> {
            // Reads fields in the order writeToParcel wrote them; the non-null assertion throws if
            // the parcel holds a null string.
            override fun createFromParcel(parcel: Parcel): ShareTabBody {
                return ShareTabBody(
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ShareTabBody?> {
                return arrayOfNulls(size)
            }
        }
    }



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeInt(this.logo)
    }
}
