/*
 * Shows the re-login prompt as an activity: it displays the description from its intent and, when
 * its button is tapped, opens the auth page and closes itself. It keeps AuthTaskCore's
 * alertShowing flag true from onCreate until onDestroy or the button tap. LoginChangedHandler
 * checks that flag before starting another prompt.
 */
package com.gartelix.platform.work.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.yhjy.app.R;
import app.ui2.ActivityStack;
import app.ui2.ViewExtensionsKt;

import com.gartelix.platform.data.db.UserDatabase;
import com.gartelix.platform.route.RouteHelper;
import com.gartelix.platform.route.RouteLauncher;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

public final class LoginChangedAlert extends Activity {

    public final void setupViews() {
        Bundle extras;
        Intent intentIntent = getIntent();
        if (intentIntent == null || (extras = intentIntent.getExtras()) == null) {
            extras = Bundle.EMPTY;
        }
        // Without extras, or without this key, the default message is shown.
        String desc = extras.getString("com.android.LOGIN_CHANGED_RESULT_DESC", "登录过期,请重新登录!");
        MaterialTextView messageView = findViewById(R.id.message_text);
        messageView.setText(desc);
        MaterialButton nextButton = findViewById(R.id.next_button);
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCornerSizes(ShapeAppearanceModel.PILL)
                .build();
        nextButton.setShapeAppearanceModel(shapeAppearanceModel);
        Intrinsics.checkNotNullExpressionValue(nextButton, "nextButton");
        ViewExtensionsKt.setDebouncedClickListener(nextButton, 0L, v -> onNextClick(this, v), 1, null);
    }

    /**
     * Builds the auth route with defaults: mask 2 makes authMode 0, and mask 1 passes Bundle.EMPTY
     * as options. The route is not auth-gated, so the auth page opens directly. Then
     * LoginChangedAlert activities are finished through ActivityStack, and the flag is cleared so
     * a later broadcast can show a new prompt.
     */
    public static final void onNextClick(LoginChangedAlert activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        RouteLauncher.launchDefaults(
                RouteHelper.createAuthRouteDefaults(RouteHelper.Companion.getInstance(),
                        activity,
                        0,
                        2,
                        null
                ),
                null,
                1, null
        );
        ActivityStack.getInstance().finishActivities(LoginChangedAlert.class);
        AuthTaskCore.INSTANCE.setAlertShowing(false);
    }

    @Override
    public void finish() {
        // overrideActivityTransition exists from API 34, and 1 selects the close transition; older
        // versions use overridePendingTransition. Both run before super.finish so the fade applies
        // to this close.
        if (Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(1, android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        super.finish();
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.login_changed_alert);
        // Set before the views are built, so LoginChangedHandler ignores any broadcast that
        // arrives from now on.
        AuthTaskCore.INSTANCE.setAlertShowing(true);
        setupViews();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        AuthTaskCore.INSTANCE.setAlertShowing(false);
        super.onDestroy();
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return the newest intent instead of the one that first created the
        // activity.
        setIntent(intent);
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        // Clears the stored user each time the activity resumes, so the app reads as logged out
        // while the prompt is shown.
        UserDatabase.Companion.getInstance().clear(null);
    }

}
