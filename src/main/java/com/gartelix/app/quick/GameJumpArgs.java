/*
 * Fills a navigation Bundle for a tapped game: each invoke on a non-null Bundle sets the jump flag
 * to true and stores the game's platform id.
 */
package com.gartelix.app.quick;

import android.os.Bundle;

import com.gartelix.platform.data.model.NorteRexGame;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameJumpArgs extends Lambda<Unit> implements Function1<Bundle, Unit> {
   public final NorteRexGame game;

   public GameJumpArgs(NorteRexGame game) {
      super(1);
      this.game = game;
   }

   @Override
   public Unit invoke(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      bundle.putBoolean("quick_recharge_jump", true);
      // The game is not checked when this object is built, so a null game fails only here, when
      // the Bundle is filled.
      bundle.putInt("extras_platform_game_id", this.game.getPlatformGameId());
      return Unit.INSTANCE;
   }

}
