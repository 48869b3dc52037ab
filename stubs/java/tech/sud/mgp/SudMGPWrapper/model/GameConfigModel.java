// Stand-in for the SudMGPWrapper game config (tech.sud.mgp.SudMGPWrapper.model.GameConfigModel, not served): the
// JSON answered to the game's config request; only the settings the app sets.
package tech.sud.mgp.SudMGPWrapper.model;

public class GameConfigModel {
    public int autoScale;
    public GameUi ui = new GameUi();

    public static class GameUi {
        public GamePing ping = new GamePing();
    }

    public static class GamePing {
        public boolean hide;
    }
}
