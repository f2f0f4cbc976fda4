/*
 * Dispatches incoming binder transactions by code for sign-in callbacks. For code 8, the result is
 * wrapped in a PostedRunnable and posted through the D field, so the work is queued rather than
 * done inside this method. Every handled code ends with an exception-free reply and returns true,
 * and an unknown code returns false without touching the reply.
 */
package auth.signin;

import T2.y_2;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import common.PostedRunnable;
import h3.a_2;

public abstract class SignInStub extends com.google.android.gms.internal.auth.b_2 implements SignInCallbacks {
    // Every known call is read off the parcel; only code 8 is handed on.
    @Override
    public final boolean p2(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 3: {
                R2.b_2 info = (R2.b_2) a_2.a(data, R2.b_2.CREATOR);
                SignInResult result = (SignInResult) a_2.a(data, SignInResult.CREATOR);
                a_2.b(data);
                break;
            }
            case 4: {
                Status status = (Status) a_2.a(data, Status.CREATOR);
                a_2.b(data);
                break;
            }
            case 6: {
                Status status = (Status) a_2.a(data, Status.CREATOR);
                a_2.b(data);
                break;
            }
            case 7: {
                Status status = (Status) a_2.a(data, Status.CREATOR);
                GoogleSignInAccount account = (GoogleSignInAccount) a_2.a(data, GoogleSignInAccount.CREATOR);
                a_2.b(data);
                break;
            }
            case 8: {
                SignInDataResult result = (SignInDataResult) a_2.a(data, SignInDataResult.CREATOR);
                a_2.b(data);
                // The cast requires the concrete subclass to be y_2, and any other subclass throws
                // ClassCastException when code 8 arrives.
                y_2 callbacks = (y_2) this;
                PostedRunnable task = new PostedRunnable(callbacks, result, 8, false);
                callbacks.D.post(task);
                break;
            }
            case 9: {
                AccountListResult result = (AccountListResult) a_2.a(data, AccountListResult.CREATOR);
                a_2.b(data);
                break;
            }
            default:
                // Returning false tells the caller that this stub did not handle the code.
                return false;
        }
        // Every case that breaks out of the switch reaches this line, so the caller always
        // receives a reply marked with no exception.
        reply.writeNoException();
        return true;
    }

    public SignInStub(String descriptor, int pos) {
        super(descriptor, pos);
    }
}
