package app.vault.model;

import android.accounts.Account;
import android.content.Context;

import app.auth.AccountRequestInitializer;
import app.check.Checks;
import app.collections.CollectionUtils;
import app.jsonfactory.JsonFactories;
import app.request.RequestConfig;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.services.drive.Drive;

import java.util.ArrayList;

public abstract class DriveServiceFactory {
    /**
     * Asks for only the drive.file and drive.appdata scopes.
     */
    public static final Drive createDriveService(GoogleSignInAccount account, Context context) {
        ArrayList<String> arrayList = CollectionUtils.toArrayList(new String[]{
                "https://www.googleapis.com/auth/drive.file",
                "https://www.googleapis.com/auth/drive.appdata"
        });
        // The scope list must not be empty.
        Checks.checkArgument(arrayList.iterator().hasNext());
        // Builds the "oauth2:" scope string with the scopes joined by single spaces.
        String scope = "oauth2: " + new RequestConfig(String.valueOf(' '), 16).joinValues(arrayList);
        AccountRequestInitializer requestInitializer = new AccountRequestInitializer(context, scope);
        String account2 = account.E;
        // When the sign-in account has no name, the account name stays null.
        requestInitializer.accountName = account2 == null ? null : new Account(account2, "com.google").name;
        return new Drive.Builder(new NetHttpTransport(), JsonFactories.instance, requestInitializer)
                .setApplicationName(context.getResources().getString(2131886125))
                .build();
    }
}
