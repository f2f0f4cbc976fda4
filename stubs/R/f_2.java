// Stand-in (stubs/): the shrunk name of androidx.core's private ContinuationOutcomeReceiver used only by a bundled library copy in the first commit (app.adservices.MeasurementClient); hands on to the receiver androidx.core.os.OutcomeReceiverKt.asOutcomeReceiver makes for the continuation.
package R;

@androidx.annotation.RequiresApi(31)
public class f_2<T, E extends Throwable> implements android.os.OutcomeReceiver<T, E> {
    private final android.os.OutcomeReceiver<T, E> receiver;
    public f_2(kotlin.coroutines.Continuation<? super T> continuation) { this.receiver = androidx.core.os.OutcomeReceiverKt.asOutcomeReceiver(continuation); }
    public void onResult(T result) { this.receiver.onResult(result); }
    public void onError(E error) { this.receiver.onError(error); }
}
