/*
 * Fills the BaseRequest hooks with fixed values: the API JSON names cashier and main, and the
 * response is never cached.
 */
package app.config;

import app.protocol.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierRequest extends BaseRequest {
    @Override
    public JSONObject getApiJson() throws JSONException {
        return createApiJson("cashier", "main");
    }

    @Override
    public boolean isCacheable() {
        return false;
    }
}
