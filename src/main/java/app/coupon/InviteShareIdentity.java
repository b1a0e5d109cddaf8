/*
 * Passes a Triple through unchanged after rejecting null. It serves as the mapping function for
 * RequestHelper when the Single already emits the final value, as in InviteLoader.loadInviteShare,
 * where InviteShareCombiner has already built the Triple.
 */
package app.coupon;

import app.home.InviteFriends;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InviteShareIdentity extends Lambda<Triple<Integer, String, InviteFriends>> implements Function1<Triple<Integer, String, InviteFriends>, Triple<Integer, String, InviteFriends>> {
    public static final InviteShareIdentity INSTANCE = new InviteShareIdentity();

    public InviteShareIdentity() {
        super(1);
    }

    @Override
    public final Triple<Integer, String, InviteFriends> invoke(Triple<Integer, String, InviteFriends> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it;
    }
}
