// Stand-in for the SUD game SDK's tech.sud.mgp.core.ISudListenerInitSDK (SDK not served).
package tech.sud.mgp.core;

public interface ISudListenerInitSDK {
    void onSuccess();
    void onFailure(int errorCode, String errMsg);
}
