/*
 * Opens a game detail screen by placing a GameDetailFragment into the layout's game container,
 * passing the launching intent's extras as its arguments and tagging it with the name DisplayNames
 * reads from the fragment class.
 */
package com.gartelix.app.game;

import android.os.Bundle;

import app.annotations.DisplayNames;
import app.ui2.FragmentNavigatorKt;

import com.gartelix.app.databinding.ActivityGameBinding;
import com.gartelix.component.base.BaseActivity;
import com.gartelix.component.helper.FragmentNavigator;
import com.yhjy.app.R;

public final class GameActivity extends BaseActivity<ActivityGameBinding> {

    public final FragmentNavigator navigator = FragmentNavigatorKt.getNavigator(this);

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        // Falls back to the shared empty Bundle so the fragment never receives null arguments.
        Bundle bundle = extras == null ? Bundle.EMPTY : extras;
        String tag = DisplayNames.getAnnotationName(GameDetailFragment.class);
        // Committing with allowed state loss keeps this from throwing if the activity's state was
        // already saved.
        FragmentNavigator.addFragment$default(
                navigator,
                getBinding().gameContainer.getId(),
                GameDetailFragment.class,
                bundle,
                tag,
                0, 0, 0, 0, 240, null
        ).commitAllowingStateLoss();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_game;
    }
}
