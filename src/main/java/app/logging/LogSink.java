/*
 * Logging sink whose two levels each take only a tag.
 */
package app.logging;

public interface LogSink {
   void warn(String tag);
   void error(String tag);
}
