package app.task;

/**
 * Work the database callback runs on its own executor when the database is first created. The
 * code names no work for kind 18 beyond running it after creation, so it holds the database and
 * returns.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * run does nothing; target and kind are only stored.
     */
    @Override
    public void run() {
    }
}
