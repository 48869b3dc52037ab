package threading;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

/**
 * 用于生成具有固定名称的线程.
 */
public final class NamedThreadFactory implements ThreadFactory {

    /**
     * 线程名.
     */
    public final String prefix;

    /**
     * 构造命名线程工厂.
     *
     * @param prefix 线程名
     */
    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    /**
     * 生成新的命名线程.
     *
     * @param r a runnable to be executed by new thread instance
     * @return constructed non-daemon thread
     */
    @Override
    public final Thread newThread(@NonNull Runnable r) {
        // Every thread gets the same name, with no counter added.
        final Thread thread = new Thread(r, prefix);
        // Set on purpose because a new Thread takes its daemon flag from the thread that creates
        // it.
        thread.setDaemon(false);
        return thread;
    }
}
