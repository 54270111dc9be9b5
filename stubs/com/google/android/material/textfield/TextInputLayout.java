// Stand-in for Material's TextInputLayout, which is not served here: a plain View.
package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;

public class TextInputLayout extends View {
    public TextInputLayout(Context context) {
        super(context);
    }
}
