/*
 * Packages one bridge call as a Runnable so it can run later: the constructor stores the method
 * name and three handlers, and run forwards them unchanged to BridgeUtil.invokeAction.
 */
package app.browser.bridge;

public final class BridgeCallTask implements Runnable {
    public final CommonBridge bridge;
    public final CommonBridge.JsCallback completeCallback;
    public final CommonBridge.JsParams failCallback;
    public final String methodName;
    public final CommonBridge.BridgeAction successCallback;

    public BridgeCallTask(CommonBridge commonBridge, String methodName, CommonBridge.BridgeAction bridgeAction, CommonBridge.JsParams jsParams, CommonBridge.JsCallback jsCallback) {
        this.bridge = commonBridge;
        this.methodName = methodName;
        this.successCallback = bridgeAction;
        this.failCallback = jsParams;
        this.completeCallback = jsCallback;
    }

    @Override
    public final void run() {
        // The method name gets the fixed "OSBrowserCommonBridge." prefix, and the stored bridge
        // field is not passed on.
        CommonBridge.BridgeUtil.invokeAction("OSBrowserCommonBridge.".concat(this.methodName), this.successCallback, this.failCallback, this.completeCallback);
    }
}
