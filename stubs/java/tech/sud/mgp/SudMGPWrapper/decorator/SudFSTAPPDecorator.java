// Stand-in for the SudMGPWrapper app-side decorator (tech.sud.mgp.SudMGPWrapper.decorator.SudFSTAPPDecorator, not
// served): holds the loaded game and passes the app's calls on.
package tech.sud.mgp.SudMGPWrapper.decorator;

import tech.sud.mgp.core.ISudFSTAPP;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;

public class SudFSTAPPDecorator {
    private ISudFSTAPP app;

    public void setISudFSTAPP(ISudFSTAPP app) { this.app = app; }

    public void updateCode(String code, ISudListenerNotifyStateChange listener) {
        if (app != null) app.updateCode(code, listener);
    }

    public void pauseMG() { if (app != null) app.pauseMG(); }

    public void playMG() { if (app != null) app.playMG(); }

    public void destroyMG() {
        if (app != null) app.destroyMG();
        app = null;
    }
}
