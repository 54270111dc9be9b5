// Stand-in for AndroidX's ViewPager2, which is not served here: a plain View.
package androidx.viewpager2.widget;

import android.content.Context;
import android.view.View;

public class ViewPager2 extends View {
    public ViewPager2(Context context) {
        super(context);
    }
}
