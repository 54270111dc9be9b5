// Stand-in for Material's NavigationBarItemView, which is not served here: a plain View.
package com.google.android.material.navigation;

import android.content.Context;
import android.view.View;

public class NavigationBarItemView extends View {
    public NavigationBarItemView(Context context) {
        super(context);
    }
}
