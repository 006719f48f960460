/*
 * Robolectric tests of ShareActivity, each starting it through start(), which has Pictures.png
 * make a 40 by 30 red PNG under the test's external storage and passes that file's path in the
 * "imageToShare-uri" extra. The tests then read the activity's views and click its buttons,
 * checking the intents it starts through the shadow activity, the toasts it shows and the
 * wallpaper it sets. assertChooserSendsImage serves both share buttons and reads the shared
 * content URI back through the app's FileProvider, which is why forgetProviderRoots must run
 * before each test.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.Pictures;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    /**
     * Set by start(); assertChooserSendsImage compares the shared stream's byte count with this
     * file's length, so start() must run first.
     */
    File image;

    /** FileProvider keeps its roots per authority for the whole JVM; each test has its own storage. */
    @Before
    public void forgetProviderRoots() throws Exception {
        // Without this, a root worked out from an earlier test's storage directory would be reused
        // for this test's file.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so access must be forced; get(null) works because it is static.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    ShareActivity start() throws Exception {
        image = Pictures.png(new File(Environment.getExternalStorageDirectory(), "CoupleTraditionalDress/a.png"), 40, 30, Color.RED);
        // setup() runs the activity through create, start and resume, so its views and click
        // listeners exist before any click.
        return Robolectric.buildActivity(ShareActivity.class, new Intent().putExtra("imageToShare-uri", image.getPath())).setup().get();
    }

    void assertChooserSendsImage(ShareActivity activity) throws Exception {
        // getNextStartedActivity takes the oldest recorded intent off the queue, so calling this
        // once after each click checks that click's intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.app_name)));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority must be the package name plus ".provider", which ties this check to the
        // authority the app gives its FileProvider.
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // Opening the URI proves the provider maps it back to the same file: the bytes read
            // must number image.length().
            assertEquals(image.length(), in.readAllBytes().length);
        }
    }

    @Test
    public void showsImageAndPathAndSharesThroughChooser() throws Exception {
        ShareActivity activity = start();
        assertEquals(image.getPath(), ((TextView) activity.findViewById(R.id.filePath)).getText().toString());
        // Width 40 is the PNG's width, showing that the preview holds the file's bitmap.
        assertEquals(40, ((ImageView) activity.findViewById(R.id.imgPreview)).getDrawable().getIntrinsicWidth());
        activity.findViewById(R.id.btnShare).performClick();
        assertChooserSendsImage(activity);
        activity.findViewById(R.id.btnmoreShare).performClick();
        assertChooserSendsImage(activity);
    }

    @Test
    public void facebookAndInstagramGoToTheirAppOrToastWhenAbsent() throws Exception {
        ShareActivity activity = start();
        // With checking on, an intent that no activity resolves is not recorded as started, so the
        // buttons take their not-installed path.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.btnfb).performClick();
        assertEquals("Facebook doesn't installed", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btnInsta).performClick();
        assertEquals("Instagram doesn't installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ResolveInfo facebook = new ResolveInfo();
        facebook.activityInfo = shadowOf(activity.getPackageManager()).addActivityIfNotPresent(
                new android.content.ComponentName("com.facebook.katana", "Share"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("image/*").setPackage("com.facebook.katana"), facebook);
        activity.findViewById(R.id.btnfb).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.facebook.katana", sent.getPackage());
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void setsWallpaperAndBackReturnsOk() throws Exception {
        ShareActivity activity = start();
        activity.findViewById(R.id.btnWallpaper).performClick();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(40, wallpaper.getWidth());
        // Pixel (5, 5) lies inside the 40 by 30 image; red shows the file's pixels reached the
        // wallpaper, not just its size.
        assertEquals(Color.RED, wallpaper.getPixel(5, 5));
        assertEquals("Image set into WallPaper", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
