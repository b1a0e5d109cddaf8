/*
 * Describes the cacheable sdkConfig obtain request at version 5.0.0, adding the ParamsBuilder
 * fields to the protocol parameters before BaseRequest builds the final parameter string.
 */
package app.config;

import app.protocol.BaseRequest;
import app.request.RequestContext;
import logger.LogUtils;
import app.sdk.ParamsBuilder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfigRequest extends BaseRequest {
    @Override
    public JSONObject getApiJson() throws JSONException {
        return createApiJson("sdkConfig", "obtain");
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public String getVersion() {
        return "5.0.0";
    }

    @Override
    public String buildRequestParams(RequestContext configRequest, HashMap<String, String> pubParams, HashMap<String, String> protocolParams) throws JSONException {
        // A null map is replaced so putAll has a target. A map the caller passes in is changed in
        // place, and ParamsBuilder entries overwrite caller entries that share a key.
        if (protocolParams == null) {
            protocolParams = new HashMap<>();
        }
        protocolParams.putAll(ParamsBuilder.build(configRequest));

        LogUtils.debug("mspl: cf " + protocolParams);
        return super.buildRequestParams(configRequest, pubParams, protocolParams);

    }
}
