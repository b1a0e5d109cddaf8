/*
 * Function object that writes one GameMediaBody into a Bundle under "game_media", the key both
 * preview fragments read back in initData.
 */
package com.gartelix.app.game.media;

import android.os.Bundle;

import com.gartelix.platform.data.model.GameMediaBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MediaBundleBuilder extends Lambda<Unit> implements Function1<Bundle, Unit> {

    public final GameMediaBody media;

    public MediaBundleBuilder(GameMediaBody media) {
        // Arity 1 matches the single Bundle parameter of invoke.
        super(1);
        this.media = media;
    }

    @Override
    public Unit invoke(Bundle bundle) {
        bundle.putParcelable("game_media", media);
        return Unit.INSTANCE;
    }
}
