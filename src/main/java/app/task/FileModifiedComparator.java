/*
 * Orders File objects by last-modified time, oldest first; any non-File argument throws
 * ClassCastException.
 */
package app.task;

import java.io.File;
import java.util.Comparator;

public final class FileModifiedComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return Long.compare(((File) obj).lastModified(), ((File) obj2).lastModified());
    }
}
