// Stand-in for the Agora RTC SDK's io.agora.mediaplayer.IMediaPlayer (full-sdk is native-only): the code only keeps
// the player the engine creates.
package io.agora.mediaplayer;

public interface IMediaPlayer {
}
