/*
 * Runs one of two abstract work paths under a temporary thread name. taskType 0 selects
 * executeOnce and onFinishedOnce; every other value selects executeTask and onFinishedTask.
 * Subclasses supply both pairs, and the matching finish hook always follows its execute method.
 */
package threading;

/**
 * 可执行的线程名任务.
 */
public abstract class NamedTask implements Runnable {

    /**
     * Fixed at construction, so an instance always takes the same branch.
     */
    public final int taskType;
    public final String threadName;

    public NamedTask(String threadName, int taskType) {
        this.taskType = taskType;
        this.threadName = threadName;
    }

    @Override
    public final void run() {
        // Both branches run the same rename, execute and restore sequence; only the hooks differ.
        switch (taskType) {
        case 0:
            final String oldName = Thread.currentThread()
                    .getName();
            Thread.currentThread()
                    .setName(threadName);
            try {
                executeOnce();
            } catch (InterruptedException e) {
                // Interruption is not rethrown; restoring the flag lets the calling thread or pool
                // still see it.
                Thread.currentThread()
                        .interrupt();
            } finally {
                // Because this is in finally, the old name returns and the finish hook runs even
                // when execute throws. An unchecked exception still propagates after the hook.
                Thread.currentThread()
                        .setName(oldName);
                onFinishedOnce();
            }
            break;
        default:
            final String oldName1 = Thread.currentThread()
                    .getName();
            Thread.currentThread()
                    .setName(threadName);
            try {
                executeTask();
            } catch (InterruptedException e) {
                Thread.currentThread()
                        .interrupt();
            } finally {
                Thread.currentThread()
                        .setName(oldName1);
                onFinishedTask();
            }
            break;
        }
    }

    public abstract void executeOnce() throws InterruptedException;

    public abstract void onFinishedOnce();

    public abstract void executeTask() throws InterruptedException;

    public abstract void onFinishedTask();
}
