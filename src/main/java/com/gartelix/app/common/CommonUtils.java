package com.gartelix.app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.gartelix.app.game.GameActivity;
import com.gartelix.app.privacy.PrivacyPolicyActivity;
import com.gartelix.platform.data.model.Game;
import com.gartelix.platform.data.model.GameDetail;
import com.gartelix.platform.data.model.GameVipPrice;
import com.gartelix.platform.data.model.NorteRexGame;
import com.gartelix.platform.work.download.GameDownloadBody;
import com.tencent.smtt.sdk.WebView;

import java.util.Collections;

/**
 * Shared helpers of the game lists and web pages: opening a game's detail page, the discount
 * label, the policy links, and the HTML frame that server-side page content is shown in.
 */
public final class CommonUtils {

    /** Prepended to HTML content from the server: fits it to the screen width. */
    private static final String HTML_HEAD = "<head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">"
            + "<style>body{margin:0;padding:8px;word-wrap:break-word;}img{max-width:100%;height:auto;}</style></head>";

    /** Run when a page has loaded: keeps its images within the screen width. */
    private static final String FIT_IMAGES_SCRIPT = "javascript:(function(){var imgs=document.getElementsByTagName('img');"
            + "for(var i=0;i<imgs.length;i++){imgs[i].style.maxWidth='100%';imgs[i].style.height='auto';}})()";

    // region game detail

    /**
     * Opens the game's detail page (GameActivity → GameDetailFragment) with the fields known from
     * the list; the page loads the rest by the game id.
     */
    public static void openGameDetail(Context context, Game game) {
        // Only the list's fields are passed. Fields the list does not have start empty or zero.
        startGameActivity(context, toDetail(game.getId(), game.getGameName(), game.getGameAvatar(), game.getCatName(),
                game.getContentBrief(), game.getDiscount(), game.getGameCat(), game.getGameStatus()));
    }

    public static void openGameDetail(Context context, NorteRexGame game) {
        // This model has no category, brief or discount, so those are blank and gameCat is 0.
        startGameActivity(context, toDetail(game.getGameId(), game.getPlatformGameName(), game.getGameAvatar(), "",
                "", "", 0, game.getGameStatus()));
    }

    public static void openGameDetail(Context context, GameDownloadBody body) {
        // A download record gives only id, name and logo, and its status is 0.
        startGameActivity(context, toDetail(body.getGameId(), body.getGameName(), body.getGameLogo(), "",
                "", "", 0, 0));
    }

    /**
     * A tap on the splash ad: opens the advertised game's detail page (the ad names only the game
     * id).
     */
    public static void reportAdClick(Context context, int gameId) {
        // An id of zero or below opens nothing.
        if (gameId > 0) {
            startGameActivity(context, toDetail(gameId, "", "", "", "", "", 0, 0));
        }
    }

    private static GameDetail toDetail(int gameId, String name, String avatar, String catName, String brief,
                                       String discount, int gameCat, int gameStatus) {
        // Every String goes through nonNull, so the detail never carries null text. All other
        // fields are empty or zero.
        return new GameDetail(gameId, nonNull(catName), 0, nonNull(brief), nonNull(discount), nonNull(avatar), gameCat,
                "", Collections.<String>emptyList(), 0, nonNull(name), 0, "", 0, gameStatus, 0, "",
                Collections.<GameVipPrice>emptyList(), 0, 0, 0, "");
    }

    private static void startGameActivity(Context context, GameDetail detail) {
        Intent intent = new Intent(context, GameActivity.class);
        intent.putExtra("extras_game_body", detail);
        // A non-Activity context, such as the application, needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // endregion

    // region discount

    /** The discount label, e.g. "0.1" → "0.1折". */
    public static void setDiscountText(TextView view, String discount) {
        // A null discount shows the bare suffix "折".
        view.setText(nonNull(discount) + "折");
    }

    // endregion

    // region links

    /**
     * A policy title tapped in an agreement text opens that policy page (ids as in the settings
     * page); a web address opens in the browser.
     */
    public static void openUrl(Context context, String link) {
        if (link == null) {
            return;
        }
        // The corner brackets are stripped, so bracketed and bare titles match alike. The stripped
        // title is also passed on as the page title.
        String title = link.replace("《", "").replace("》", "");
        int policyId;
        // Ids 2 to 5 choose the policy page. 0 marks a link that is not a policy.
        switch (title) {
            case "用户服务协议":
                policyId = 3;
                break;
            case "隐私政策":
                policyId = 5;
                break;
            case "应用权限说明":
                policyId = 2;
                break;
            case "第三方共享个人信息清单":
                policyId = 4;
                break;
            default:
                policyId = 0;
        }
        Intent intent;
        if (policyId > 0) {
            intent = new Intent(context, PrivacyPolicyActivity.class)
                    .putExtra("privacy_policy_title", title)
                    .putExtra("privacy_policy_id", policyId);
        } else if (link.startsWith("http://") || link.startsWith("https://")) {
            // Only http and https addresses reach the browser. Any other text that is not a known
            // title does nothing.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        } else {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // endregion

    // region web pages

    public static String getHtmlHead() {
        return HTML_HEAD;
    }

    public static void afterPageLoaded(WebView webView) {
        if (webView != null) {
            // Loading a javascript: URL runs the script in the page already shown. A null view is
            // ignored.
            webView.loadUrl(FIT_IMAGES_SCRIPT);
        }
    }

    // endregion

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
