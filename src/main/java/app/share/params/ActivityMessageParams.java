/*
 * Parses the arguments of an activity-message call from JSON into an array of message parameters,
 * checking required keys as it goes.
 */
package app.share.params;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import bridge.ApiHandler;

public final class ActivityMessageParams extends ApiHandler {
    /**
     * Never null after a successful parseArgs: it is empty when no list is given, and otherwise
     * has one entry per array element.
     */
    public MessageParameter[] parameterList;

    public static final class MessageParameter {
    }

    @Override
    public final void reset() {
        super.reset();
    }

    @Override
    public final void parseArgs(JSONObject params) throws JSONException {
        // withShareTicket is required, so a missing or non-boolean value throws JSONException. The
        // next two keys are optional.
        params.getBoolean("withShareTicket");
        params.optBoolean("isUpdatableMessage");
        params.optString("activityId");

        // the parameter list sits in "templateInfo" when present, else at the top level
        var templateInfo = params.optJSONObject("templateInfo");
        JSONArray array = null;
        if (templateInfo != null) {
            array = templateInfo.optJSONArray("parameterList");
        } else {
            array = params.optJSONArray("parameterList");
        }

        // A missing or empty list gives a zero-length array.
        if (array == null || array.length() <= 0) {
            parameterList = new MessageParameter[0];
            return;
        }

        parameterList = new MessageParameter[array.length()];
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            MessageParameter messageParameter = new MessageParameter();

            // Each element needs name and value keys; a missing one throws JSONException out of
            // parseArgs.
            item.getString("name");
            item.getString("value");
            parameterList[i] = messageParameter;
        }
    }
}
