/*
 * Launch screen with two buttons: one opens CoupleActivity and the other opens MyCreationActivity.
 * Both listeners are set in onCreate, so they are bound before the user can tap either button.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.spnative;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import config.AdConfig;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity.CoupleActivity;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity.MyCreationActivity;

/**
 * The launcher: starts the couple editor or the list of saved pictures. No ad configuration is
 * fetched, so adConfig stays null and the screens show no ads.
 */
public class StartActivity extends AppCompatActivity {

    /**
     * Static, so every screen in the process sees the same value. Nothing in this class assigns
     * it.
     */
    public static AdConfig adConfig;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start);
        // The Intents carry no extras, so the started screens receive no data from here.
        findViewById(R.id.start_button).setOnClickListener(view -> startActivity(new Intent(this, CoupleActivity.class)));
        findViewById(R.id.my_creation_button).setOnClickListener(view -> startActivity(new Intent(this, MyCreationActivity.class)));
    }
}
