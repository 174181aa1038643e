package start;

import android.app.Activity;
import android.app.Application;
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
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import feedback.FeedbackServer;
import xts.app.birthdaycard.until.RetrofitManager;

/**
 * The app's start on this machine, with Robolectric as its host: the manifest's Application is
 * created first, then each launcher activity goes through create, start and resume, with the
 * feedback server stand-in running and the app pointed at it. Each launcher screen is written to
 * target/screens/. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        FeedbackServer server = new FeedbackServer(0);
        // Set before any screen starts, because RetrofitManager reads the property on each
        // getInstance.
        System.setProperty(RetrofitManager.URL_SETTING, "http://127.0.0.1:" + server.getPort() + "/");
        Application app = RuntimeEnvironment.getApplication();
        File screens = new File("target/screens");
        screens.mkdirs();
        // Matches every activity in this package that has a launcher entry.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(main, 0)) {
            Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // setClass fixes the component, so each launcher gets the main intent it would get at
            // launch.
            Activity activity = Robolectric.buildActivity(launcher, new Intent(main).setClass(app, launcher)).setup().get();
            View decor = activity.getWindow().getDecorView();
            // createBitmap rejects a zero width or height, so this relies on the decor view having
            // been laid out during setup.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File file = new File(screens, info.activityInfo.name + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, and the quality argument is ignored for it.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("started " + info.activityInfo.name + ", screen: " + file);
        }
        System.out.println("feedback server stand-in on port " + server.getPort());
        // Stopped only after every screen has been written.
        server.stop();
    }
}
