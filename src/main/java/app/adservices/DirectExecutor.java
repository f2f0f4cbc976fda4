package app.adservices;

import java.util.concurrent.Executor;

/**
 * Executor whose behaviour is fixed by the mode given at construction.
 */
public final class DirectExecutor implements Executor {
    public final int mode;

    public DirectExecutor(int i) {
        this.mode = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Mode 0 runs the task on the calling thread, any other mode hands it to the shared background executor.
        switch (this.mode) {
            // Mode 0 runs synchronously, so callbacks arrive on whatever thread the platform uses
            // to deliver them.
            case 0:
                runnable.run();
                return;
            default:
                q.a_2.x().a.b.execute(runnable);
                return;
        }
    }
}
