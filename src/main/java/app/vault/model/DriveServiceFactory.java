/*
 * Builds a Google Drive API client for a signed-in account. The credential requests the drive.file
 * and drive.appdata OAuth2 scopes and selects the account's email. Requests go over
 * NetHttpTransport with Gson JSON parsing, under an application name taken from a string resource.
 */
package app.vault.model;

import android.accounts.Account;
import android.content.Context;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.Preconditions;
import kotlin.collections.CollectionsKt;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.services.drive.Drive;

import java.util.ArrayList;

public abstract class DriveServiceFactory {
    public static final Drive createDriveService(GoogleSignInAccount account, Context context) {
        ArrayList<String> arrayList = CollectionsKt.arrayListOf(new String[]{
                "https://www.googleapis.com/auth/drive.file",
                "https://www.googleapis.com/auth/drive.appdata"
        });
        // The list always has two scopes, so this precondition always passes. It would throw
        // IllegalArgumentException only if both were removed.
        Preconditions.checkArgument(arrayList.iterator().hasNext());
        GoogleAccountCredential requestInitializer = GoogleAccountCredential.usingOAuth2(context, arrayList);
        String account2 = account.getEmail();
        // A null email leaves no account selected. Otherwise the Account wrapper's name is the
        // email itself.
        requestInitializer.setSelectedAccountName(account2 == null ? null : new Account(account2, "com.google").name);
        return new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), requestInitializer)
                .setApplicationName(context.getResources().getString(2131886125))
                .setRootUrl(System.getProperty("drive.url", Drive.DEFAULT_ROOT_URL))
                .build();
    }
}
