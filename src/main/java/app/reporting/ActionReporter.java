/*
 * Sends an action event to a remote endpoint. reportAction passes the e field of a_2.J() to
 * sendAction, which parses it as info, builds the actions JSON, then encodes and signs the
 * combined payload and posts it. A success code is logged, with an extra hint when an ACTIVATE_APP
 * report has no hash_imei. A network failure is handed, with info and actions, to
 * ErrorLogReporter. An exception while building the request is only logged.
 */
package app.reporting;

import android.text.TextUtils;

import app.action.ActionEvent;
import app.action.ActionPayloads;
import app.http.HttpCallback;
import app.http.HttpRequest;
import app.http.HttpResponse;
import app.http.HttpTask;
import app.log.ActionLogger;

import org.json.JSONObject;

public class ActionReporter {

    public static void reportAction(final ActionEvent action) {
        com.baidu.mobads.action.a_2 aDMonitor = com.baidu.mobads.action.a_2.J();
        sendAction(action, aDMonitor.e);
    }

    /**
     * info and actions are final so the callback below can read them for logging and for the error
     * report.
     */
    public static void sendAction(final ActionEvent action, String infoStr) {

        String actionUrl = "https://ocpc.baidu.com/rhine/app/sdk";

        try {
            final JSONObject info = ActionPayloads.parseInfo(infoStr);
            final JSONObject actions = ActionPayloads.buildActions(action);
            JSONObject data = new JSONObject();
            data.putOpt("info", info);
            data.putOpt("actions", actions);

            ActionLogger.info("Action：\n" + actions.toString());

            String bizDataStr = ActionPayloads.encode(data);
            // The signature is computed from the same encoded string that is sent in the data
            // field.
            String sign = ActionPayloads.sign(bizDataStr);

            JSONObject param = new JSONObject();
            param.putOpt("v", "1.0");
            param.putOpt("id", com.baidu.mobads.action.a_2.J().x());
            param.putOpt("data", bizDataStr);
            param.putOpt("sign", sign);

            String httpJsonUrl = actionUrl;
            HttpRequest.Builder builder = new HttpRequest.Builder();
            HttpRequest request = builder.url(httpJsonUrl)
                    .body(param.toString().getBytes()).build();
            new HttpTask(request).enqueue(new HttpCallback() {
                @Override
                public void onResponse(HttpResponse callback) {
                    callback.getBody();
                    // Only code 0 counts as success. Other codes produce no log at all.
                    if (callback.getCode() == 0) {
                        String actionType = actions.optString("action_type");
                        ActionLogger.info(actionType + " 行为上报成功");
                        if ("ACTIVATE_APP".equals(actionType)) {
                            // For ACTIVATE_APP, an empty hash_imei in info logs an error that
                            // lists permission and device checks.
                            if (TextUtils.isEmpty(info.optString("hash_imei"))) {
                                ActionLogger.error("imei为空，检查项：" + "\n" +
                                        "1、是否申请READ_PHONE_STATE权限，且申请之后调用百度的权限回调接口。" + "\n" +
                                        "2、android10及以上设备，且target sdk版本使用28及以上，请使用oaid。" + "\n" +
                                        "3、是否READ_PHONE_STATE权限选择了拒绝。" + "\n");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    ActionLogger.error("上报行为数据时发生错误：" + e.getMessage());

                    // The failure is forwarded with the original info and actions so the error
                    // report can include the failed actions.
                    ErrorLogReporter.reportError(e, info, actions);
                }
            });

        } catch (Exception e) {
            ActionLogger.error("处理行为数据请求时发生错误：" + e.getMessage());
        }
    }
}
