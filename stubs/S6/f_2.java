// Stand-in (stubs/): the shrunk name of kotlinx.coroutines' CancellableContinuationImpl used only by a bundled library copy in the first commit (app.adservices.MeasurementClient); it is that class, with the shrunk names of the members the copy calls handing on to the real ones.
package S6;

public class f_2<T> extends kotlinx.coroutines.CancellableContinuationImpl<T> {
    public f_2(int resumeMode, kotlin.coroutines.Continuation<? super T> delegate) { super(delegate, resumeMode); }
    public void r() { initCancellability(); }
    public Object p() { return getResult(); }
}
