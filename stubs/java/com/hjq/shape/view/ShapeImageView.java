package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the ShapeView library's ShapeImageView (com.github.getActivity:ShapeView, not on Maven
 * Central): a plain AppCompatImageView that reads none of the library's shape attributes.
 */
public class ShapeImageView extends AppCompatImageView {

    public ShapeImageView(Context context) {
        this(context, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
