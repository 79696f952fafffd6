package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ShapeView library's ShapeView (com.github.getActivity:ShapeView, not on Maven
 * Central): a plain View that reads none of the library's shape attributes.
 */
public class ShapeView extends View {

    public ShapeView(Context context) {
        this(context, null);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
