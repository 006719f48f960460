/*
 * Robolectric test that sets up StartActivity, clicks its start button and then its creations
 * button, and checks by component class name that the first click starts CoupleActivity and the
 * second MyCreationActivity.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.spnative;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity.CoupleActivity;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity.MyCreationActivity;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void buttonsOpenTheEditorAndTheCreations() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        activity.findViewById(R.id.start_button).performClick();
        // getNextStartedActivity takes this intent off the queue, so the next check sees only the
        // second click's intent.
        assertEquals(CoupleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.my_creation_button).performClick();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
