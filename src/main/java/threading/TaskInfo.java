package threading;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import z3.TaskRecord;

/**
 * Base class for provide download parameters of a task.
 */
public abstract class TaskInfo {

    /**
     * Empty file for default.
     */
    public static final File emptyFile = new File("");

    /**
     * 提供下载任务属性的键.
     *
     * @return task key
     * @see TaskRecord
     */
    @NonNull
    public abstract String getKey();

    /**
     * 提供下载任务的优先级.
     *
     * @return task priority
     */
    public abstract int getPriority();

    /**
     * 提供下载任务可用于存储下载的文件.
     *
     * @return 文件
     */
    @NonNull
    public abstract File getFile();

    /**
     * 为下载任务提供缓存文件.
     *
     * @return 缓存文件, 如果没有，则用{@link #emptyFile}
     */
    @NonNull
    public abstract File getCacheFile();

    /**
     * 为下载任务提供md5校验和.
     *
     * 校验和有空或不可用状态.
     *
     * @return 校验和, 如果没有，则用`null`
     */
    @Nullable
    public abstract String getChecksum();

    /**
     * 判断记录是否对应本任务.
     */
    public final boolean matches(TaskRecord record) {
        // Identify url + identify file
        if (!getKey().equals(record.key) ||
            getKey().equals("") ||
            getCacheFile().equals(emptyFile)) {
            // An empty key or a cache file equal to emptyFile never matches any record, even when
            // the record's key is equal.
            return false;
        }
        // Identify file
        if (!getFile().equals(record.file)) {
            // Identify no-file task
            if (!getCacheFile().equals(record.cacheFile)) {
                // When the files differ, the record still matches only if the cache file and the
                // checksum both agree.
                return false;
            }
            // Identify checksum
            final String targetMd5 = getChecksum();
            String recordMd5 = record.checksum.md5;
            // A null checksum on either side means no match, so a task without a checksum matches
            // only records for the same file.
            if (recordMd5 == null || targetMd5 == null ||
                    !recordMd5.equals(targetMd5)) {
                return false;
            }
        }
        // The same key and the same file are enough; the checksum is not compared in that case.
        return true;
    }
}
