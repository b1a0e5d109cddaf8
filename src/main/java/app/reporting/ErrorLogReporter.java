/*
 * Reports a failure to a remote log endpoint. reportError packs the throwable's stack trace and
 * the failed actions into a biz object with code 1001 and wraps it with info. It then encodes and
 * signs the payload the same way ActionReporter does and posts it. Send failures and build errors
 * only produce warnings, so an error report never triggers another report.
 */
package app.reporting;

import app.action.ActionPayloads;
import app.http.HttpCallback;
import app.http.HttpRequest;
import app.http.HttpResponse;
import app.http.HttpTask;
import app.log.ActionLogger;

import org.json.JSONObject;

public class ErrorLogReporter {

    /**
     * Appends each frame's toString followed by a newline. A null or empty array yields an empty
     * string.
     */
    public static String stackTraceToString(StackTraceElement[] stackTrace) {
        if (stackTrace == null) return "";

        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : stackTrace) {
            sb.append(element.toString()).append("\n");
        }
        return sb.toString();
    }

    public static void reportError(Throwable log, JSONObject info, JSONObject actions) {

        String errorUrl = "https://ocpc.baidu.com/ocpcapi/app/log";

        try {
            JSONObject biz = new JSONObject();
            biz.put("biz_code", 1001);
            // Only the stack trace is sent, not the message. A null log throws here and is caught
            // by the handler below.
            biz.put("a", stackTraceToString(log.getStackTrace()));
            biz.put("b", actions);


            JSONObject data = new JSONObject();
            data.putOpt("info", info);
            data.putOpt("biz", biz);

            ActionLogger.info("Action：\n" + actions.toString());

            String bizDataStr = ActionPayloads.encode(data);
            String sign = ActionPayloads.sign(bizDataStr);

            JSONObject param = new JSONObject();
            param.putOpt("v", "1.0");
            param.putOpt("id", com.baidu.mobads.action.a_2.J().x());
            param.putOpt("data", bizDataStr);
            param.putOpt("sign", sign);

            String httpJsonUrl = errorUrl;
            HttpRequest.Builder builder = new HttpRequest.Builder();
            HttpRequest request = builder.url(httpJsonUrl)
                    .body(param.toString().getBytes()).build();
            new HttpTask(request).enqueue(new HttpCallback() {
                @Override
                public void onResponse(HttpResponse callback) {
                    // The body is fetched but discarded, and no response code is checked.
                    callback.getBody();

                }

                @Override
                public void onFailure(Throwable e) {
                    ActionLogger.warn("LogService send error log request encounter error: " + e.getMessage());
                }
            });

        } catch (Exception e) {
            ActionLogger.warn("LogService proceed error log request data encounter error" + e);
        }
    }
}
