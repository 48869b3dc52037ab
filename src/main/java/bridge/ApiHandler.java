package bridge;

import org.json.JSONException;
import org.json.JSONObject;

import page.SessionDetailRepositoryServer;

/**
 * Base of the mini-app UI APIs: the host reads the call's arguments with parseArgs, runs it with
 * execute and gets the answer through the callback.
 */
public abstract class ApiHandler {
    /** Receives the answer of one call: "success" or "fail", with optional data. */
    public interface Callback {
        void onResult(String status, JSONObject data);
    }

    public SessionDetailRepositoryServer host;
    public Callback callback;

    public void parseArgs(JSONObject json) throws JSONException {
    }

    /** Lets a handler be used for another call; subclasses clear what parseArgs stored. */
    public void reset() {
    }

    /** Without the host's loading view an API cannot show anything, so it answers "fail". */
    public void execute() {
        respond("fail", null);
    }

    public void respond(String status, JSONObject data) {
        if (callback != null) {
            callback.onResult(status, data);
        }
    }
}
