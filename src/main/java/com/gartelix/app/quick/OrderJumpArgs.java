/*
 * Fills a navigation Bundle for a tapped order, writing the caller's jump flag and the order's
 * platform game id. It uses the same two keys as GameJumpArgs, but here the flag comes from the
 * caller.
 */
package com.gartelix.app.quick;

import android.os.Bundle;

import com.gartelix.platform.data.model.NorteRexOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrderJumpArgs extends Lambda<Unit> implements Function1<Bundle, Unit> {
   public final boolean isJump;
   public final NorteRexOrder order;

   public OrderJumpArgs(boolean isJump, NorteRexOrder order) {
      super(1);
      this.isJump = isJump;
      this.order = order;
   }

   @Override
   public Unit invoke(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      bundle.putBoolean("quick_recharge_jump", this.isJump);
      // The order is not checked at construction, so a null order fails only when the Bundle is
      // filled.
      bundle.putInt("extras_platform_game_id", this.order.getPlatformGameId());
      return Unit.INSTANCE;
   }

}
