// Stand-in for Material's AppBarLayout, which is not served here: a plain View.
package com.google.android.material.appbar;

import android.content.Context;
import android.view.View;

public class AppBarLayout extends View {
    public AppBarLayout(Context context) {
        super(context);
    }
}
