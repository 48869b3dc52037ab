// Stand-in for the SudMGPWrapper state models (tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState, the source module
// shipped with the SUD game SDK samples, not served): one model per game state the app listens for; the decorator parses
// a state's JSON into the model whose name is the state's name without underscores (mg_common_player_in:
// MGCommonPlayerIn). Only the fields the app reads are declared.
package tech.sud.mgp.SudMGPWrapper.state;

/**
 * Groups the game-state models as nested classes, matching the wrapper's names. Most classes here
 * declare no fields, so parsing a state's JSON into one of them keeps nothing of it. The real
 * wrapper's models carry that state's fields: its MGCommonPlayerIn, for example, has more fields
 * than the isIn and reason declared here.
 */
public class SudMGPMGState {
    public static class MGBaseballDefaultState {}
    public static class MGBaseballHideGameScene {}
    public static class MGBaseballMyRanking {}
    public static class MGBaseballPrepareFinish {}
    public static class MGBaseballRangeInfo {}
    public static class MGBaseballRanking {}
    public static class MGBaseballSendDistance {}
    public static class MGBaseballSetClickRect {}
    public static class MGBaseballShowGameScene {}
    public static class MGBaseballTextConfig {}
    public static class MGCommonAPPCommonSelfXResp {}
    public static class MGCommonAlert {}
    public static class MGCommonDestroyGameScene {}
    public static class MGCommonGameASR {}
    public static class MGCommonGameAddAIPlayers {}
    public static class MGCommonGameBgMusicState {}
    public static class MGCommonGameBilliardsHitState {}
    public static class MGCommonGameCreateOrder {}
    public static class MGCommonGameDiscoAction {}
    public static class MGCommonGameDiscoActionEnd {}
    public static class MGCommonGameFps {}
    public static class MGCommonGameGetScore {}
    public static class MGCommonGameInfoX {}
    public static class MGCommonGameIsAppChip {}
    public static class MGCommonGameMoneyNotEnough {}
    public static class MGCommonGameNetworkState {}
    public static class MGCommonGameOverTip {}
    public static class MGCommonGamePieceArriveEnd {}
    public static class MGCommonGamePlayerColor {}
    public static class MGCommonGamePlayerIconPosition {}
    public static class MGCommonGamePlayerManagedState {}
    public static class MGCommonGamePlayerMonopolyCards {}
    public static class MGCommonGamePlayerPairSingular {}
    public static class MGCommonGamePlayerPropsCards {}
    public static class MGCommonGamePlayerRanks {}
    public static class MGCommonGamePlayerScores {}
    public static class MGCommonGamePrepareFinish {}
    public static class MGCommonGameRule {}
    public static class MGCommonGameSendBurstWord {}
    public static class MGCommonGameSetScore {}
    public static class MGCommonGameSettings {}
    public static class MGCommonGameSettle {}
    public static class MGCommonGameSound {}
    public static class MGCommonGameSoundList {}
    public static class MGCommonGameSoundState {}
    public static class MGCommonGameState {
        public int gameState; // 0 idle, 1 loading, 2 playing
        public boolean isPlaying() { return gameState == 2; }
    }
    public static class MGCommonGameUiCustomConfig {}
    public static class MGCommonHideGameScene {}
    public static class MGCommonKeyWordToHit {}
    public static class MGCommonPlayerRoleId {}
    public static class MGCommonPublicMessage {}
    public static class MGCommonSelfClickCancelJoinBtn {}
    public static class MGCommonSelfClickCancelReadyBtn {}
    public static class MGCommonSelfClickExitGameBtn {}
    public static class MGCommonSelfClickGameSettleAgainBtn {}
    public static class MGCommonSelfClickGameSettleCloseBtn {}
    public static class MGCommonSelfClickGoldBtn {}
    public static class MGCommonSelfClickGood {}
    public static class MGCommonSelfClickJoinBtn {}
    public static class MGCommonSelfClickPoop {}
    public static class MGCommonSelfClickReadyBtn {}
    public static class MGCommonSelfClickShareBtn {}
    public static class MGCommonSelfClickStartBtn {}
    public static class MGCommonSelfHeadphone {}
    public static class MGCommonSelfMicrophone {}
    public static class MGCommonSetClickRect {}
    public static class MGCommonShowGameScene {}
    public static class MGCommonUsersInfo {}
    public static class MGCommonWorstTeammate {}
    public static class MGCustomCrClickSeat {}
    public static class MGCustomCrRoomInitData {}
    public static class MGCustomRocketBuyComponent {}
    public static class MGCustomRocketClickLockComponent {}
    public static class MGCustomRocketComponentList {}
    public static class MGCustomRocketConfig {}
    public static class MGCustomRocketCreateModel {}
    public static class MGCustomRocketDynamicFirePrice {}
    public static class MGCustomRocketFireModel {}
    public static class MGCustomRocketFlyClick {}
    public static class MGCustomRocketFlyEnd {}
    public static class MGCustomRocketHideGameScene {}
    public static class MGCustomRocketModelList {}
    public static class MGCustomRocketOrderRecordList {}
    public static class MGCustomRocketPlayEffectFinish {}
    public static class MGCustomRocketPlayEffectStart {}
    public static class MGCustomRocketPrepareFinish {}
    public static class MGCustomRocketReplaceComponent {}
    public static class MGCustomRocketRoomRecordList {}
    public static class MGCustomRocketSaveSignColor {}
    public static class MGCustomRocketSetClickRect {}
    public static class MGCustomRocketSetDefaultModel {}
    public static class MGCustomRocketShowGameScene {}
    public static class MGCustomRocketUploadModelIcon {}
    public static class MGCustomRocketUserInfo {}
    public static class MGCustomRocketUserRecordList {}
    public static class MGCustomRocketVerifySign {}
    public static class MGCommonGameCountdownTime {}
    public static class MGCommonPlayerCaptain {}
    public static class MGCommonPlayerChangeSeat {}
    public static class MGCommonPlayerIn { public boolean isIn; public int reason; }
    public static class MGCommonPlayerOnline {}
    public static class MGCommonPlayerPlaying { public boolean isPlaying; public int reason; }
    public static class MGCommonPlayerReady {}
    public static class MGCommonSelfClickGamePlayerIcon {}
    public static class MGCommonSelfDieStatus {}
    public static class MGCommonSelfObStatus {}
    public static class MGCommonSelfSelectStatus {}
    public static class MGCommonSelfTurnStatus {}
    public static class MGDGErroranswer {}
    public static class MGDGPainting {}
    public static class MGDGScore {}
    public static class MGDGSelecting {}
    public static class MGDGTotalscore {}
}
