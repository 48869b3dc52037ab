/*
 * Holds one file's name, path, size and MIME type; no behaviour.
 */
package app.report.progress;

public final class FileEntry {
    public String name;
    public String path;
    public long size;
    public String mimeType;
}
