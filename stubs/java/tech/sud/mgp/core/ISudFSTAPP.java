// Stand-in for the SUD game SDK's tech.sud.mgp.core.ISudFSTAPP (SDK not served): the loaded game as the app drives it.
package tech.sud.mgp.core;

import android.view.View;

public interface ISudFSTAPP {
    View getGameView();
    boolean destroyMG();
    void pauseMG();
    void playMG();
    void updateCode(String code, ISudListenerNotifyStateChange listener);
}
