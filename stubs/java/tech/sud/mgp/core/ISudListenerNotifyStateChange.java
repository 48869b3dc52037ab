// Stand-in for the SUD game SDK's tech.sud.mgp.core.ISudListenerNotifyStateChange (SDK not served).
package tech.sud.mgp.core;

public interface ISudListenerNotifyStateChange {
    void onSuccess(String dataJson);
    void onFailure(int retCode, String retMsg);
}
