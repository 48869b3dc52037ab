// Stand-in for the SudMGPWrapper reply model (tech.sud.mgp.SudMGPWrapper.state.MGStateResponse, not served).
package tech.sud.mgp.SudMGPWrapper.state;

import tech.sud.mgp.SudMGPWrapper.utils.SudJsonUtils;
import tech.sud.mgp.core.ISudFSMStateHandle;

public class MGStateResponse {
    public int ret_code;
    public String ret_msg;

    /** The wrapper's default answer to a state the app does not handle. */
    public static void success(ISudFSMStateHandle handle) {
        if (handle == null) return;
        MGStateResponse r = new MGStateResponse();
        r.ret_msg = "success";
        handle.success(SudJsonUtils.toJson(r));
    }
}
