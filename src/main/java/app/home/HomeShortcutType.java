/*
 * Lists the kinds of shortcut shown on the home screen.
 */
package app.home;

/**
 * 首页快捷列表类型
 *
 */
public enum HomeShortcutType {
    /**
     * 新游首发
     */
    NEW_GAME,
    /**
     * 折扣
     */
    DISCOUNT_GAME,
    /**
     * 游戏排行
     */
    GAME_RANKING,
    /**
     * 优惠券
     */
    COUPON_CENTER,
    /**
     * 新手指导
     */
    NOVICE_GUIDANCE;

    /**
     * 获取所有快捷列表
     * @return 快捷列表
     */
    public static final HomeShortcutType[] getAll() {
        // Builds a new array on each call, in declaration order, so a caller that changes the
        // returned array does not affect other callers.
        return new HomeShortcutType[]{
                NEW_GAME,
                DISCOUNT_GAME,
                GAME_RANKING,
                COUPON_CENTER,
                NOVICE_GUIDANCE
        };
    }
}
