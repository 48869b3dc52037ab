// Stand-in for the Agora RTC SDK's io.agora.rtc2.ChannelMediaOptions (full-sdk is native-only): join options.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Boolean autoSubscribeAudio;
    public Boolean autoSubscribeVideo;
    public Boolean publishMicrophoneTrack;
    public Boolean publishCameraTrack;
}
