/*
 * Binder proxy that hands the remote binder, interface descriptor and integer to its superclass
 * unchanged.
 */
package auth.signin;

import android.os.IBinder;

import com.google.android.gms.internal.ads.j5_2;

public final class SignInProxy extends j5_2 {
    public SignInProxy(IBinder iBinder, String descriptor, int pos) {
        super(iBinder, descriptor, pos);
    }
}
