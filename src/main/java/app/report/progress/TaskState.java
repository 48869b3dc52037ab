/*
 * Same fields as TaskEvent: name, timestamp, message and success flag.
 */
package app.report.progress;

public final class TaskState {
    public String name;
    public long timestamp;
    public String message;
    public boolean success;
}
