// Stand-in for the SUD game SDK's tech.sud.mgp.core.SudLoadMGParamModel (SDK not served).
package tech.sud.mgp.core;

import android.app.Activity;

public class SudLoadMGParamModel {
    public Activity activity;
    public String userId;
    public String roomId;
    public String code;
    public long mgId;
    public String language;
}
