package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import com.lanlaria.passwordmanager.AzureSyncTest;
import stubs.azure.FileShareServer;
import stubs.backend.BackendServer;
import stubs.drive.DriveServer;
import stubs.dropbox.DropboxServer;
import stubs.keystore.AndroidKeyStoreProvider;

/**
 * The start command (README): runs the app under Robolectric. It does the host's part: the
 * keystore, the backend replacement, the Dropbox, Google Drive and Azure replacements (Azurite
 * and the Azure File service replacement), then the manifest's launcher activity; it follows each
 * activity the app starts, and for each screen prints its class and saves a PNG of it under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AndroidKeyStoreProvider.install();
        // Android creates the manifest's providers as the process starts (Robolectric only on demand).
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.lanlaria.passwordmanager.androidx-startup");
        // Port 0 lets the system pick a free port. The URL is then read back from the server.
        BackendServer backend = new BackendServer(0, Files.createTempDirectory("outbox").toFile());
        System.setProperty("backend.url", backend.url());
        // The cloud services' replacements, and the sign-in stand-ins' accounts for them.
        String dropboxToken = System.getProperty("stubs.dropbox.access_token", "start-dropbox-token");
        System.setProperty("stubs.dropbox.access_token", dropboxToken);
        DropboxServer dropbox = new DropboxServer(0, dropboxToken);
        System.setProperty("dropbox.url", dropbox.url());
        DriveServer drive = new DriveServer(0, System.getProperty("stubs.google.authToken", "stand-in-google-token"));
        System.setProperty("drive.url", drive.url());
        // Azure Storage: blobs at Azurite, file shares at the File service replacement
        AzureSyncTest.Azurite azurite = AzureSyncTest.Azurite.start();
        FileShareServer files = new FileShareServer(AzureSyncTest.ACCOUNT, 0);
        System.setProperty("azure.endpoints", ";BlobEndpoint=" + azurite.blobEndpoint + ";FileEndpoint=" + files.endpoint());
        File screens = new File("target/screens");
        screens.mkdirs();
        try {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0);
            // The first launcher activity is used. If the manifest declares none, get(0) throws.
            Intent next = main.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
            // At most ten screens are followed. The loop stops early once a screen starts nothing.
            for (int screen = 1; next != null && screen <= 10; screen++) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                // The main looper is idled so that posted work runs before the screen is printed
                // and drawn.
                Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                System.out.println("screen " + screen + ": " + type.getName());
                save(activity, new File(screens, screen + "-" + type.getSimpleName() + ".png"));
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            // Stopping in finally closes every server even when a screen fails.
            backend.stop();
            dropbox.stop();
            drive.stop();
            azurite.stop();
            files.stop();
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A view not yet laid out has width and height 0, so 1080 × 1920 is drawn instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
