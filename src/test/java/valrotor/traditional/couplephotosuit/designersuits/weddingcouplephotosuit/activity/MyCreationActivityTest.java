/*
 * Checks the saved-pictures screen, which lists image files from CoupleTraditionalDress in
 * external storage into the static imagePaths and shows them as RecyclerView rows with preview,
 * share and delete actions. Pictures are written before the activity is built, since the list is
 * filled during setup. Rows are reached through their adapter position after idling the main
 * looper.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.Pictures;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {

    /**
     * Shares its per-test preparation with ShareActivityTest by running its forgetProviderRoots
     * before each test.
     */
    @Before
    public void forgetProviderRoots() throws Exception {
        new ShareActivityTest().forgetProviderRoots();
    }

    static File picture(String name, int size) throws Exception {
        return Pictures.png(new File(Environment.getExternalStorageDirectory(), "CoupleTraditionalDress/" + name), size, size, Color.BLUE);
    }

    /**
     * Idles first so the list has laid out its rows. findViewHolderForAdapterPosition gives null
     * for a row that is not laid out, and the call here would then throw.
     */
    static View row(RecyclerView list, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void listsPngAndJpgOverOneKilobyteByPathDescending() throws Exception {
        // Only .png and .jpg files over 1 KB count, so notes.txt and the 2 by 2 tiny.png are left
        // out. The rest come in descending path order: c.jpg, b.png, a.png.
        File a = picture("a.png", 800), c = picture("c.jpg", 800), b = picture("b.png", 800);
        picture("notes.txt", 800);
        assertTrue(picture("tiny.png", 2).length() <= 1024);
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(Arrays.asList(c.getPath(), b.getPath(), a.getPath()), MyCreationActivity.imagePaths);
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void rowPreviewsSharesAndDeletesAfterAsking() throws Exception {
        File a = picture("a.png", 800), b = picture("b.png", 800);
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        // Row 0 is b.png, the greater path; its preview dialog shows the picture at its full 800
        // px width.
        row(list, 0, R.id.rowImage).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertEquals(800, ((ImageView) preview.findViewById(R.id.imageViewPreview)).getDrawable().getIntrinsicWidth());

        // The started intent wraps an ACTION_SEND under EXTRA_INTENT, and its stream uri uses the
        // app's .provider authority.
        row(list, 0, R.id.rowShare).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/CoupleTraditionalDress/b.png"));

        // Cancelling the delete dialog keeps the file and both rows. Confirming deletes the file
        // and its path, with no toast while pictures remain.
        row(list, 0, R.id.rowDelete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btncancel).performClick();
        assertFalse(ask.isShowing());
        assertTrue(b.exists());
        assertEquals(2, list.getAdapter().getItemCount());

        row(list, 0, R.id.rowDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imageDelete).performClick();
        assertFalse(b.exists());
        assertEquals(Arrays.asList(a.getPath()), MyCreationActivity.imagePaths);
        assertEquals(0, ShadowToast.shownToastCount());

        // Deleting the last picture empties the list and shows the no-image toast.
        row(list, 0, R.id.rowDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imageDelete).performClick();
        assertFalse(a.exists());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
