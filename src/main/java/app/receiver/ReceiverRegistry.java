/*
 * A process-wide SparseArray of receivers and a request-code counter that starts at 1.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class ReceiverRegistry extends BroadcastReceiver {
    public static final SparseArray receivers = new SparseArray();
    public static int nextRequestCode = 1;

}
