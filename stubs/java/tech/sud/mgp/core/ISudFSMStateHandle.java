// Stand-in for the SUD game SDK's tech.sud.mgp.core.ISudFSMStateHandle (SDK not served): the game's reply slot
// for one request; the app answers with a JSON string.
package tech.sud.mgp.core;

public interface ISudFSMStateHandle {
    void success(String dataJson);
    void failure(String dataJson);
}
