/*
 * Holds one progress step's timings, percent and extra data, and serialises them to JSON.
 */
package app.report.progress;

import org.json.JSONException;
import org.json.JSONObject;

public final class StepReport {
    public JSONObject extra;
    public long costTime;
    public long pauseCostTime;
    public int percent;
    public String step;

    /**
     * On Android, putting a null value removes the key, so a null step or extra is left out of the
     * JSON.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("step", this.step);
        jSONObject.put("percent", this.percent);
        jSONObject.put("extra", this.extra);
        jSONObject.put("cost_time", this.costTime);
        jSONObject.put("pause_cost_time", this.pauseCostTime);
        return jSONObject;
    }
}
