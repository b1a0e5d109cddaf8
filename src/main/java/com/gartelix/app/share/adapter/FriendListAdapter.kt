/*
 * Shows invited friends in a RecyclerView, each row holding a nickname, a formatted creation time
 * and a divider line. Callers feed pages through setDataChanged, which either replaces the list or
 * appends to the rows already shown. ListAdapter then diffs the new list against the old one with
 * InviteFriendList.DIFF_CALLBACK.
 */
package com.gartelix.app.share.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.gartelix.platform.data.model.InviteFriendList
import com.google.android.material.textview.MaterialTextView
import com.yhjy.app.R

import app.ui2.DateUtils

class FriendListAdapter :
    ListAdapter<InviteFriendList, FriendListAdapter.ViewHolder>(InviteFriendList.DIFF_CALLBACK) {

    /**
     * Builds a fresh list instead of changing currentList, which is read-only. For example, with 3
     * rows shown, appending 2 submits 5 and replacing submits 2. onCommitted runs once the new
     * list is applied.
     */
    fun setDataChanged(
        data: List<InviteFriendList>,
        append: Boolean,
        onCommitted: (() -> Unit)? = null
    ) {
        val newData = mutableListOf<InviteFriendList>()
        if (append) {
            if (currentList.isNotEmpty()) {
                newData.addAll(currentList)
            }
        }
        newData.addAll(data)
        submitList(newData, if (onCommitted != null) Runnable { onCommitted() } else null)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val body = getItem(position)
        holder.nicknameView.text = body.nickname
        holder.timeView.text = DateUtils.formatTimestamp(body.createTime, "yyyy.MM.dd HH:mm:ss")
        // The divider is hidden on the last row: with 5 items, positions 0 to 3 show it and
        // position 4 hides it.
        holder.lineView.visibility = if (position < itemCount - 1) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_invite_friend, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nicknameView: MaterialTextView = itemView.findViewById(R.id.invite_friend_nickname)
        val timeView: MaterialTextView = itemView.findViewById(R.id.invite_friend_time)
        val lineView: View = itemView.findViewById(R.id.invite_friend_line)
    }
}
