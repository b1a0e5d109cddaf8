package app.ui2;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BundleUtil {
	/**
	 * Throws for a null block; block fills a new Bundle, which is returned.
	 */
	public static Bundle buildBundle(Function1<? super Bundle, Unit> block) {
		Intrinsics.checkNotNullParameter(block, "block");
		Bundle bundle = new Bundle();
		block.invoke(bundle);
		return bundle;
	}
}
