/*
 * Bottom sheet that shows text passed in its arguments as a string array stored under the class's
 * simple name. initData joins the lines with newlines into the content view, and the close icon
 * dismisses the sheet.
 */
package com.gartelix.app.quick;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.gartelix.app.databinding.DialogNorteRexLimitBinding;
import com.gartelix.component.base.BaseBottomSheetDialog;
import com.yhjy.app.R;

public final class NorteRexLimitDialog extends BaseBottomSheetDialog<DialogNorteRexLimitBinding> {
   @Override
   public int getLayoutResId() {
      return R.layout.dialog_quick_recharge_limit;
   }

   @Override
   public void initData() {
      Bundle arguments = this.getArguments();
      // Missing arguments or a missing array both end as an empty array, which leaves the content
      // text empty.
      if (arguments == null) {
         arguments = Bundle.EMPTY;
      }

      String[] lines = arguments.getStringArray(NorteRexLimitDialog.class.getSimpleName());
      if (lines == null) {
         lines = new String[0];
      }

      TextView contentText = getBinding().contentText;
      StringBuilder builder = new StringBuilder();
      int index = 0;
      int length = lines.length;

      for(int i = 0; i < length; ++i) {
         String line = lines[i];
         int current = index;
         ++index;
         builder.append(line);
         // The newline goes only between lines, so {"a","b","c"} becomes "a\nb\nc" with no
         // trailing break.
         if (current < lines.length - 1) {
            builder.append("\n");
         }
      }

      contentText.setText(builder);
   }

   @Override
   public void initView() {
      getBinding().closeIcon.setOnClickListener(view -> initView$lambda$1(this, view));
   }

   public static final void initView$lambda$1(NorteRexLimitDialog norteRexLimitDialog, View it) {
      Intrinsics.checkNotNullParameter(norteRexLimitDialog, "");
      // Dismissing with state loss allowed lets the close icon work even after the host has saved
      // its state.
      norteRexLimitDialog.dismissAllowingStateLoss();
   }
}
