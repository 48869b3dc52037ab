// Stand-in for the Sud game SDK's AI-model load listener (tech.sud.mgp.core.ai.ISudListenerLoadModel, not served):
// told once whether the model file arrived.
package tech.sud.mgp.core.ai;

public interface ISudListenerLoadModel {
    void onCompleted(byte[] data);

    void onFailure(int retCode, String retMsg);
}
