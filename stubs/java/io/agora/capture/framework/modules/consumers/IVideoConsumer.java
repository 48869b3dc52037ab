// Stands in for the Agora capture framework's frame consumer interface (not served): the type a channel's
// consumers have.
package io.agora.capture.framework.modules.consumers;

public interface IVideoConsumer {
}
