package mappers;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.HttpsCallableResult;

/**
 * The last step of a backend call: the task's value becomes what the function returned (the
 * password-reset request id for kind 24, the recovery-e-mail answer for kind 25).
 */
public final class ResultMapper implements Continuation<Object, Object> {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(Task<Object> task) {
        // kind is not read, so every kind maps the same way. If the task failed, getResult throws
        // instead of returning.
        return ((HttpsCallableResult) task.getResult()).getData();
    }
}
