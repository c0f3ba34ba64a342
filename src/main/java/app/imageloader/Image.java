/*
 * Interface for a drawable image that reports its width, height, byte size and whether it may be
 * shared.
 */
package app.imageloader;

import android.graphics.Canvas;

import org.jetbrains.annotations.NotNull;

public interface Image {
   void draw(@NotNull Canvas canvas);

   int getHeight();

   boolean getShareable();

   long getSize();

   int getWidth();
}
