/*
 * Builds a new LoadingDialog each time it is invoked; the shared INSTANCE serves as the
 * initializer for lazy loading-dialog fields.
 */
package com.gartelix.app.user;

import com.gartelix.app.common.LoadingDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingDialogCreator extends Lambda<LoadingDialog> implements Function0<LoadingDialog> {
   public static final LoadingDialogCreator INSTANCE = new LoadingDialogCreator();

   public LoadingDialogCreator() {
      super(0);
   }

   @Override
   public final LoadingDialog invoke() {
      return new LoadingDialog();
   }
}
