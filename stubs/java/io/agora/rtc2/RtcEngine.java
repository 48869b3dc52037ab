// Stand-in for the Agora RTC SDK's io.agora.rtc2.RtcEngine (full-sdk is native-only, a media engine not rebuilt): one
// engine per process that keeps the channel and answers through the handler on the main
// thread: join success and connection state on join/leave, user joined/offline for the far side (which tests play
// through simulateUserJoined/simulateUserOffline, since no media server exists here), audio mixing started/stopped
// and, while in a channel with indication enabled, an audio-volume report each interval (silence: no microphone).
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import io.agora.mediaplayer.IMediaPlayer;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Unlike the SDK, which carries media through its servers, nothing here leaves the process: remote
 * users appear only through the simulate calls, and no video stats or remote mute callbacks ever
 * fire.
 */
public class RtcEngine {
    private static RtcEngine instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler handler;
    private final Set<Integer> remoteUsers = new LinkedHashSet<>();
    private String channel;
    private long joinedAt;
    private boolean videoEnabled;
    private boolean mixing;
    private boolean mixingPaused;
    private long mixingStartedAt;
    private long mixingPausedPosition;
    private int mixingPublishVolume = 100;
    private int mixingPlayoutVolume = 100;
    private boolean remoteAudioMuted;
    private int volumeInterval;
    private final Runnable volumeTick = this::reportVolumes;
    private final List<Integer> clientRoles = new ArrayList<>();

    private RtcEngine(RtcEngineConfig config) {
        handler = config.mEventHandler;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || config.mAppId == null || config.mAppId.isEmpty()) {
            throw new Exception("RtcEngine.create: invalid app id or context");
        }
        if (instance == null) instance = new RtcEngine(config);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.main.removeCallbacksAndMessages(null);
            instance = null;
        }
    }

    private void post(Runnable r) {
        main.post(() -> { if (handler != null && instance == this) r.run(); });
    }

    public int joinChannel(String token, String channelId, String optionalInfo, int uid) {
        return joinChannel(token, channelId, uid, null);
    }

    /**
     * The token is never checked, so any token joins, whereas the SDK validates it and rejects an
     * invalid or expired one.
     */
    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (channelId == null || channelId.isEmpty()) return -2;
        if (channel != null) return -17;
        channel = channelId;
        joinedAt = SystemClock.elapsedRealtime();
        int localUid = uid != 0 ? uid : 1 + (int) (Math.random() * Integer.MAX_VALUE - 1);
        post(() -> {
            handler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, Constants.CONNECTION_CHANGED_JOIN_SUCCESS);
            handler.onJoinChannelSuccess(channelId, localUid, 0);
        });
        scheduleVolumes();
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        channel = null;
        remoteUsers.clear();
        main.removeCallbacks(volumeTick);
        stopAudioMixing();
        post(() -> handler.onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED, Constants.CONNECTION_CHANGED_LEAVE_CHANNEL));
        return 0;
    }

    /** Stand-in only: the far side joins the current channel. */
    public static void simulateUserJoined(int uid) {
        RtcEngine e = instance;
        if (e == null || e.channel == null || !e.remoteUsers.add(uid)) return;
        int elapsed = (int) (SystemClock.elapsedRealtime() - e.joinedAt);
        e.post(() -> {
            e.handler.onUserJoined(uid, elapsed);
            if (e.videoEnabled) e.handler.onRemoteVideoStateChanged(uid, Constants.REMOTE_VIDEO_STATE_DECODING, 0, elapsed);
        });
    }

    /** Stand-in only: the far side leaves the current channel. */
    public static void simulateUserOffline(int uid) {
        RtcEngine e = instance;
        if (e == null || !e.remoteUsers.remove(uid)) return;
        e.post(() -> e.handler.onUserOffline(uid, Constants.USER_OFFLINE_QUIT));
    }

    /**
     * The smooth and reportVad arguments are ignored here.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeInterval = interval;
        scheduleVolumes();
        return 0;
    }

    private void scheduleVolumes() {
        main.removeCallbacks(volumeTick);
        if (channel != null && volumeInterval > 0) main.postDelayed(volumeTick, volumeInterval);
    }

    private void reportVolumes() {
        List<IRtcEngineEventHandler.AudioVolumeInfo> infos = new ArrayList<>();
        infos.add(new IRtcEngineEventHandler.AudioVolumeInfo());
        for (int uid : remoteUsers) {
            IRtcEngineEventHandler.AudioVolumeInfo info = new IRtcEngineEventHandler.AudioVolumeInfo();
            info.uid = uid;
            infos.add(info);
        }
        if (handler != null) handler.onAudioVolumeIndication(infos.toArray(new IRtcEngineEventHandler.AudioVolumeInfo[0]), 0);
        scheduleVolumes();
    }

    /**
     * Only records the role for clientRoles(); the SDK switches the user between sending media and
     * only receiving it.
     */
    public int setClientRole(int role) { clientRoles.add(role); return 0; }

    /** Stand-in only: the client roles set on the engine, in order. */
    public static List<Integer> clientRoles() {
        RtcEngine e = instance;
        return e == null ? List.of() : new ArrayList<>(e.clientRoles);
    }
    public int muteRecordingSignal(boolean muted) { return 0; }
    public int muteLocalVideoStream(boolean muted) { return 0; }
    public int muteLocalAudioStream(boolean muted) { return 0; }

    public int muteRemoteVideoStream(int uid, boolean muted) { return 0; }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    /**
     * These calls return success but change nothing, unlike the SDK, where each acts on the
     * camera, preview, encoder, extension, audio route or profile.
     */
    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) { return 0; }
    public int setupLocalVideo(VideoCanvas canvas) { return 0; }
    public int setupRemoteVideo(VideoCanvas canvas) { return 0; }
    public int startPreview() { return 0; }
    public int switchCamera() { return 0; }
    public int enableExtension(String provider, String extension, boolean enable) { return 0; }
    public int setExtensionProperty(String provider, String extension, String key, String value) { return 0; }
    public int setDefaultAudioRoutetoSpeakerphone(boolean speaker) { return 0; }
    public int setEnableSpeakerphone(boolean speaker) { return 0; }
    public int setChannelProfile(int profile) { return 0; }
    public int setAudioProfile(int profile, int scenario) { return 0; }
    public int adjustAudioMixingVolume(int volume) {
        mixingPublishVolume = volume;
        mixingPlayoutVolume = volume;
        return 0;
    }

    public int adjustAudioMixingPublishVolume(int volume) {
        mixingPublishVolume = volume;
        return 0;
    }

    public int adjustAudioMixingPlayoutVolume(int volume) {
        mixingPlayoutVolume = volume;
        return 0;
    }

    public int getAudioMixingPublishVolume() { return mixingPublishVolume; }

    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return 0;
    }

    /** No decoder here, so a track's length is unknown (0). */
    public int getAudioMixingDuration() { return 0; }

    /** Milliseconds played of the current track (a paused track keeps its position). */
    public int getAudioMixingCurrentPosition() {
        if (!mixing) return 0;
        return (int) (mixingPaused ? mixingPausedPosition : SystemClock.elapsedRealtime() - mixingStartedAt);
    }

    public int setAudioMixingPosition(int pos) {
        if (!mixing) return -3;
        if (mixingPaused) mixingPausedPosition = pos; else mixingStartedAt = SystemClock.elapsedRealtime() - pos;
        return 0;
    }

    /** Reports paused (711, paused by user 723) while a track plays. */
    public int pauseAudioMixing() {
        if (mixing && !mixingPaused) {
            mixingPaused = true;
            mixingPausedPosition = SystemClock.elapsedRealtime() - mixingStartedAt;
            post(() -> handler.onAudioMixingStateChanged(711, 723));
        }
        return 0;
    }

    /** Reports playing again (710, resumed by user 726). */
    public int resumeAudioMixing() {
        if (mixing && mixingPaused) {
            mixingPaused = false;
            mixingStartedAt = SystemClock.elapsedRealtime() - mixingPausedPosition;
            post(() -> handler.onAudioMixingStateChanged(710, 726));
        }
        return 0;
    }

    public IMediaPlayer createMediaPlayer() {
        return new IMediaPlayer() {};
    }

    /** Reports playing (710, started by user 722), or failed (714, cannot open 701) for a missing file. */
    public int startAudioMixing(String filePath, boolean loopback, int cycle) {
        return startAudioMixing(filePath, loopback, cycle, 0);
    }

    /**
     * The loopback flag and cycle count are ignored and the track never ends, so
     * onAudioMixingFinished never fires, whereas the SDK plays the file the given number of times
     * and then reports it finished.
     */
    public int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos) {
        boolean ok = filePath != null && new File(filePath).isFile();
        mixing = ok;
        mixingPaused = false;
        mixingStartedAt = SystemClock.elapsedRealtime() - startPos;
        post(() -> handler.onAudioMixingStateChanged(ok ? 710 : 714, ok ? 722 : 701));
        return 0;
    }

    /** Reports stopped (713, stopped by user 724) when a track was playing. */
    public int stopAudioMixing() {
        if (mixing) {
            mixing = false;
            post(() -> handler.onAudioMixingStateChanged(713, 724));
        }
        return 0;
    }
}
