// Stands in for the Agora capture framework's frame preprocessor interface (not served): the type of a
// channel's preprocessor.
package io.agora.capture.framework.modules.processors;

public interface IPreprocessor {
}
