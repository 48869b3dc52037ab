/*
 * Labelled time span; nothing keeps duration equal to end minus start.
 */
package app.report.progress;

public final class TimeSpan {
    public long duration;
    public long endTime;
    public String label;
    public long startTime;
}
