package com.gartelix.app.common;

import android.content.Context;

/**
 * The object the app's web pages see as "android" (addJavascriptInterface). The tree holds none
 * of the pages, so no method they call can be read from it; the bridge only keeps the page's
 * context.
 */
public final class AndroidJsBridge {

    /**
     * This is the only state the bridge holds.
     */
    public final Context context;

    public AndroidJsBridge(Context context) {
        this.context = context;
    }
}
