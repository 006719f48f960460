/*
 * Gives other classes a static way to reach the effects editor. The field is plain and holds
 * whichever activity was put in it last.
 */
package imageedit;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity.EffectsActivity;

/**
 * Holds the effects editor that is open now; EffectsActivity puts itself here in onCreate.
 */
public class EditorHelper {
    public static EffectsActivity activity;
}
