// Stand-in for PhotoView, written from the app's calls: a plain image view, without zoom gestures.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) { super(context); }

    public PhotoView(Context context, AttributeSet attrs) { super(context, attrs); }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
