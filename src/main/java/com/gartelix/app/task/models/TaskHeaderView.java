/*
 * A header view that shows the current user's score as a coin balance and keeps it current while
 * the view is on screen. It subscribes to the user LiveData when attached and unsubscribes when
 * detached. The observer is held in a field between the two calls so the same instance can be
 * removed.
 */
package com.gartelix.app.task.models;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.airbnb.epoxy.ModelView;
import com.gartelix.platform.data.db.UserDatabase;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import app.home.UserDetail;

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
public final class TaskHeaderView extends LinearLayout {

    public MaterialTextView balanceText;

    /**
     * Set only while attached; null otherwise.
     */
    private Observer<UserDetail> userObserver;

    public TaskHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public TaskHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.item_task_header, this);
        balanceText = findViewById(R.id.task_coin_balance);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // observeForever is not tied to a lifecycle. The observer is kept so it can be removed
        // when the view detaches.
        UserDatabase.Companion.getInstance().getUserLiveData().observeForever(userObserver = new Observer<UserDetail>() {
            @Override
            public void onChanged(UserDetail userDetail) {
                // A null user shows 0; otherwise the score is shown, so a score of 120 displays as
                // "120".
                int balance = 0;
                if (null != userDetail) {
                    balance = userDetail.getScore();
                }
                if (balanceText.isAttachedToWindow()) {
                    balanceText.setText(String.valueOf(balance));
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        // The null check and reset make a second detach, or a detach with no earlier attach, do
        // nothing.
        if (userObserver != null) {
            UserDatabase.Companion.getInstance().getUserLiveData().removeObserver(userObserver);
            userObserver = null;
        }
        super.onDetachedFromWindow();
    }
}
