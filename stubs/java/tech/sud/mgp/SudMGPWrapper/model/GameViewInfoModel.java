// Stand-in for the SudMGPWrapper view info (tech.sud.mgp.SudMGPWrapper.model.GameViewInfoModel, not served): the
// JSON answered to the game's view-info request: view size and the game area's insets.
package tech.sud.mgp.SudMGPWrapper.model;

public class GameViewInfoModel {
    public int ret_code;
    public GameViewSizeModel view_size = new GameViewSizeModel();
    public GameViewRectModel view_game_rect = new GameViewRectModel();

    public static class GameViewSizeModel {
        public int width;
        public int height;
    }

    public static class GameViewRectModel {
        public int top;
        public int bottom;
    }
}
