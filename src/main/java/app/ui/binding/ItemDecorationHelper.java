/*
 * Groups static binding adapter entry points in an outer class and a nested class. Each is a
 * one-line pass-through, so calls made under these names reach the app's own adapter methods.
 * Nothing is stored, and every argument is passed on unchanged, so any checks or defaults live in
 * the target methods.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.ViewExtensionsKt;

/** The binding adapters the binding classes call under this name; each hands on to the app's adapters. */
public final class ItemDecorationHelper {

    /**
     * The private constructor stops instantiation, because the class holds only static forwarders.
     */
    private ItemDecorationHelper() {
    }

    public static void onSingleClickListener(View view, View.OnClickListener listener) {
        shaker.bar.com.presentation.support.BindingAdapters.onSingleClickListener(view, listener);
    }

    public static void setHorizontalItemDecoration(RecyclerView view, int start, int middle, int end) {
        shaker.bar.com.presentation.support.BindingAdapters.setHorizontalItemDecoration(view, start, middle, end);
    }

    public static void setVerticalItemDecoration(RecyclerView view, int top, int middle, int bottom,
                                                 int dividerStart, int dividerThickness, int dividerColor) {
        shaker.bar.com.presentation.support.BindingAdapters.setVerticalItemDecoration(view, top, middle, bottom,
                dividerStart, dividerThickness, dividerColor);
    }

    public static final class BindingAdapters {

        private BindingAdapters() {
        }

        public static void setBindVisible(View view, boolean isVisible) {
            shaker.bar.com.presentation.support.BindingAdapters.setBindVisible(view, isVisible);
        }

        public static void setLoadImage(ImageView view, String url, boolean crossFade) {
            // Unlike the other forwarders, this one calls the function in the Kotlin extensions
            // file rather than the BindingAdapters class.
            ViewExtensionsKt.setLoadImage(view, url, crossFade);
        }

        /**
         * The two overloads differ only in view type. Java picks one at compile time from the
         * static type of the view argument, so a ViewPager2 goes to the second overload.
         */
        public static void setRecyclerViewItemAnimator(RecyclerView view, RecyclerView.ItemAnimator animator) {
            shaker.bar.com.presentation.support.BindingAdapters.setRecyclerViewItemAnimator(view, animator);
        }

        public static void setRecyclerViewItemAnimator(ViewPager2 view, RecyclerView.ItemAnimator animator) {
            shaker.bar.com.presentation.support.BindingAdapters.setRecyclerViewItemAnimator(view, animator);
        }

        /**
         * Same signature and target as the outer class's setVerticalItemDecoration, so calling
         * either one has the same effect.
         */
        public static void setVerticalItemDecoration(RecyclerView view, int top, int middle, int bottom,
                                                     int dividerStart, int dividerThickness, int dividerColor) {
            shaker.bar.com.presentation.support.BindingAdapters.setVerticalItemDecoration(view, top, middle, bottom,
                    dividerStart, dividerThickness, dividerColor);
        }

        public static void setGridItemDecoration(RecyclerView view, int spanCount, int top, int bottom,
                                                 int horizontalEdge, int horizontalMiddle, int verticalMiddle,
                                                 boolean bannerUsed) {
            // All spacing values and the bannerUsed flag are passed as given; their units and
            // meaning are set by the target method.
            shaker.bar.com.presentation.support.BindingAdapters.setGridItemDecoration(view, spanCount, top, bottom,
                    horizontalEdge, horizontalMiddle, verticalMiddle, bannerUsed);
        }
    }
}
