// Stand-in for the SUD game SDK's tech.sud.mgp.core.ISudFSMMG (SDK not served): what the game calls on the app.
package tech.sud.mgp.core;

public interface ISudFSMMG {
    void onGameLog(String dataJson);
    void onGameLoadingProgress(int stage, int retCode, int progress);
    void onGameStarted();
    void onGameDestroyed();
    void onExpireCode(ISudFSMStateHandle handle, String dataJson);
    void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson);
    void onGetGameCfg(ISudFSMStateHandle handle, String dataJson);
    void onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson);
    void onPlayerStateChange(ISudFSMStateHandle handle, String userId, String state, String dataJson);
}
