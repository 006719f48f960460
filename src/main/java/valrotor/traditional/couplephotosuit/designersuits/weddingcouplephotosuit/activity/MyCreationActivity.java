/*
 * Lists the saved images from the CoupleTraditionalDress folder on external storage in a
 * one-column grid and lets the user preview, share or delete each one. onCreate loads the paths
 * into the static imagePaths list and passes it to ImageGridAdapter. Each ImageGridListener
 * callback gets a position that indexes imagePaths. DeleteImageClickListener removes from that
 * same list and then notifies the adapter, so the list and the grid have to stay aligned by index.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import adapter.ImageGridAdapter;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.spnative.SampleApplication;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.spnative.StartActivity;

public class MyCreationActivity extends AppCompatActivity implements ImageGridAdapter.ImageGridListener {

    /**
     * Static and shared with DeleteImageClickListener, which removes entries by position. onCreate
     * replaces it with a freshly loaded list.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    RecyclerView recyclerView;
    ImageGridAdapter adapter;
    ImageView closeButton;

    /**
     * Returns the paths of files over 1024 bytes whose names contain .jpg or .png. Smaller files
     * are only logged and are not deleted. A missing or unreadable folder gives an empty list,
     * because listFiles then returns null.
     */
    private ArrayList<String> loadImages() {

        ArrayList<String> images = new ArrayList<>();
        File folder = new File(Environment.getExternalStorageDirectory() + "/CoupleTraditionalDress/");

        File[] listFiles = folder.listFiles();
        if (listFiles != null) {
            // The loop walks the array backwards, but the sort below sets the final order anyway.
            for (int i = listFiles.length - 1; i >= 0; i--) {
                String path = listFiles[i].toString();
                File imageFile = new File(path);
                Log.d(String.valueOf(imageFile.length()), String.valueOf(imageFile.length()));
                if (imageFile.length() <= 1024)
                    Log.e("Invalid Image", "Delete Image");
                else if (imageFile.toString().contains(".jpg") || imageFile.toString().contains(".png"))
                    images.add(path);
                System.out.println(path);
            }
            // Sorting and then reversing gives descending string order. For example, img_10.jpg
            // sorts before img_2.jpg, so after the reverse img_2.jpg comes first.
            Collections.sort(images);
            Collections.reverse(images);
        } else {
            System.out.println("Empty Folder");
        }
        return images;
    }

    @Override
    public void shareImage(int position) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, "Image Watermark Creator Create By :https://play.google.com/store/apps/details?id=" + getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(imagePaths.get(position))));
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePaths.get(position))));
        }
        startActivity(Intent.createChooser(intent, "Share Image using"));
    }

    @Override
    public void showDeleteDialog(int position) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.deletelayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The confirm button gets DeleteImageClickListener bound to this position. The cancel
        // button only dismisses the dialog.
        dialog.findViewById(R.id.imageDelete).setOnClickListener(new DeleteImageClickListener(this, position, dialog));

        dialog.findViewById(R.id.btncancel).setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public void showPreview(int position) {
        Dialog dialog = new Dialog(this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double height = displayMetrics.heightPixels;

        double width = displayMetrics.widthPixels;

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.cancel();
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.imagepreviewlayout);
        // Width and height times 1.0 make the dialog the full display size, for example 1080 by
        // 2340 pixels.
        dialog.getWindow().setLayout((int) (width * 1.0d), (int) (height * 1.0d));
        ((ImageView) dialog.findViewById(R.id.imageViewPreview)).setImageURI(Uri.parse(imagePaths.get(position)));

        dialog.show();

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_creation);

        FrameLayout adContainer = findViewById(R.id.smallNativeAdSpace);
        // The banner shows only when StartActivity's config has loaded and getIsfbEnable returns
        // 1.
        if (StartActivity.adConfig != null && StartActivity.adConfig.getIsfbEnable() == 1)
            SampleApplication.showBannerAd(this, adContainer, StartActivity.adConfig.getFbBanner());

        closeButton = findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new MyCreationCloseListener(this));

        // The list is rebuilt from disk on every onCreate. The clear and the new empty list are
        // both replaced by the result of loadImages.
        imagePaths.clear();
        imagePaths = new ArrayList<>();
        imagePaths = loadImages();
        recyclerView = findViewById(R.id.recyclerView);


        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new ImageGridAdapter(this, this, imagePaths);
        recyclerView.setAdapter(adapter);
    }
}
