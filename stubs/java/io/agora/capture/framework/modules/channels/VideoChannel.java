// Stands in for the Agora capture framework's io.agora.capture.framework.modules.channels.VideoChannel (not
// served; a camera and GL frame pipeline, not rebuilt): holds the channel's preprocessor and consumers. f and g
// are the bodies of the channel's posted tasks that the app's merged runnables call: set the preprocessor,
// disconnect a consumer.
package io.agora.capture.framework.modules.channels;

import io.agora.capture.framework.modules.consumers.IVideoConsumer;
import io.agora.capture.framework.modules.processors.IPreprocessor;
import java.util.ArrayList;
import java.util.List;

public class VideoChannel {
    private final List<IVideoConsumer> consumers = new ArrayList<>();
    private IPreprocessor preprocessor;

    public static void f(VideoChannel channel, IPreprocessor preprocessor) {
        channel.preprocessor = preprocessor;
    }

    public static void g(VideoChannel channel, IVideoConsumer consumer) {
        channel.consumers.remove(consumer);
    }
}
