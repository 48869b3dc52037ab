/*
 * Bridge handler whose execute always answers "fail" with errCode 1 and "not impl".
 */
package purchase;

import org.json.JSONException;
import org.json.JSONObject;

import bridge.ApiHandler;

public final class PurchaseOrderHandler extends ApiHandler {

    @Override
    public void execute() {
        JSONObject result = new JSONObject();
        try {
            result.put("errMsg", "not impl");
            result.put("errCode", 1);
        } catch (JSONException e) {
            // keys are non-null, nothing to handle
        }
        respond("fail", result);
    }

    @Override
    public void parseArgs(JSONObject invokeArgs) throws JSONException {
        // Values are read and discarded, so the only effect is that getString throws JSONException
        // when mode, offerId or currencyType is missing, while the opt reads tolerate absent keys.
        invokeArgs.getString("mode");
        invokeArgs.optInt("env");
        invokeArgs.getString("offerId");
        invokeArgs.getString("currencyType");
        invokeArgs.optString("platform");
        invokeArgs.optInt("buyQuantity");
        invokeArgs.optString("zoneId", "1");
    }
}
