// Stand-in for Lottie's animation view, which is not served here: an ImageView that shows its
// drawable and logs the animation it was asked to play under the tag "Lottie".
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    private int animation;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(int rawRes) {
        animation = rawRes;
    }

    /**
     * Only logs the entry name; Lottie would run the animation.
     */
    public void playAnimation() {
        Log.i("Lottie", "play " + getResources().getResourceEntryName(animation));
    }
}
