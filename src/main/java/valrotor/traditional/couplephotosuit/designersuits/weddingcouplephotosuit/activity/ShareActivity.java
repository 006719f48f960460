/*
 * Shows a finished image and offers ways to share it. onCreate reads a file path from the
 * "imageToShare-uri" extra, previews it, and builds shareUri once. The default, Facebook and
 * Instagram listeners all read that field. Both the back button and the system back key return
 * RESULT_OK. The public Facebook, Instagram and ShareImage methods run the same listeners and take
 * the View parameter that android:onClick expects.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.ShareClickListener;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.WallpaperClickListener;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.spnative.SampleApplication;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.spnative.StartActivity;

public class ShareActivity extends AppCompatActivity {

    TextView pathText;
    ImageView imagePreview, backButton, shareButton, facebookButton, instagramButton, moreShareButton;
    /**
     * Holds a plain file path, which is given to Uri.parse for the preview, to File for shareUri
     * and to BitmapFactory.decodeFile.
     */
    public String imageUri;
    Uri shareUri;

    /**
     * Reports RESULT_OK whether or not anything was shared.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_share);

        final FrameLayout adContainer = findViewById(R.id.smallNativeAdSpace);
        if (StartActivity.adConfig != null && StartActivity.adConfig.getIsfbEnable() == 1)
            SampleApplication.showNativeBannerAd(ShareActivity.this, adContainer, StartActivity.adConfig.getFbNativeBanner());

        imageUri = getIntent().getStringExtra("imageToShare-uri");
        imagePreview = findViewById(R.id.imgPreview);
        backButton = findViewById(R.id.backButton);

        pathText = findViewById(R.id.filePath);
        pathText.setText(imageUri);
        backButton.setOnClickListener(new ShareBackClickListener(this));
        if (imageUri != null) {
            imagePreview.setImageURI(Uri.parse(imageUri));
        }
        shareButton = findViewById(R.id.btnShare);
        facebookButton = findViewById(R.id.btnfb);
        instagramButton = findViewById(R.id.btnInsta);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The authority, package name plus ".provider", must match the FileProvider the app
            // declares.
            shareUri = FileProvider.getUriForFile(ShareActivity.this, getApplicationContext().getPackageName() + ".provider", new File(imageUri));
        } else {
            shareUri = Uri.fromFile(new File(imageUri));
        }
        moreShareButton = findViewById(R.id.btnmoreShare);
        shareButton.setOnClickListener(new ShareDefaultClickListener(this));

        instagramButton.setOnClickListener(new ShareInstagramClickListener(this));

        facebookButton.setOnClickListener(new ShareFacebookClickListener(this));

        moreShareButton.setOnClickListener(new ShareClickListener(this));

        // The bitmap is decoded once, when the screen opens. decodeFile returns null if the file
        // can't be decoded.
        findViewById(R.id.btnWallpaper).setOnClickListener(new WallpaperClickListener(this, BitmapFactory.decodeFile(imageUri)));
    }

    public void Facebook(View view) {
        new ShareFacebookClickListener(this).onClick(view);
    }

    public void Instagram(View view) {
        new ShareInstagramClickListener(this).onClick(view);
    }

    public void ShareImage(View view) {
        new ShareDefaultClickListener(this).onClick(view);
    }
}
