// Stand-in (stubs/): play-services-auth's GoogleSignInAccount (com.google.android.gms:play-services-auth).
// Only an e-mail address; made by the stand-in GoogleSignIn (see there for how an account is signed in).
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInAccount implements Parcelable {

    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel source) {
            return new GoogleSignInAccount(source.readString());
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    private final String email;

    /** The e-mail again, under the library's internal name (GoogleDriveFragment stores it as the account info). */
    public final String E;

    GoogleSignInAccount(String email) {
        this.email = email;
        this.E = email;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GoogleSignInAccount && String.valueOf(email).equals(String.valueOf(((GoogleSignInAccount) other).email));
    }

    @Override
    public int hashCode() {
        return String.valueOf(email).hashCode();
    }
}
