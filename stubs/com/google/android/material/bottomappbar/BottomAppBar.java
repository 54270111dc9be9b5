// Stand-in for Material's BottomAppBar, which is not served here: a plain View.
package com.google.android.material.bottomappbar;

import android.content.Context;
import android.view.View;

public class BottomAppBar extends View {
    public BottomAppBar(Context context) {
        super(context);
    }
}
