// Stand-in for the photo-filter library's SubFilter (a native Android library, not served from
// Maven Central): one step of a Filter. Only the member the app calls is here.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public interface SubFilter {
    /** Applies this step to a mutable bitmap and returns the result. */
    Bitmap process(Bitmap inputImage);
}
