/*
 * Adapts an Image to an Android Drawable by forwarding each draw call to the wrapped image.
 */
package app.imageloader;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import ic.e_2;

import org.jetbrains.annotations.NotNull;

public final class ImageDrawable extends Drawable {
   private final Image image;

   public ImageDrawable(@NotNull Image image) {
      this.image = image;
   }

   @Override
   public void draw(@NotNull Canvas canvas) {
      this.image.draw(canvas);
   }

   @NotNull
   public final Image getImage() {
      return this.image;
   }

   /**
    * Reports opacity as 0. The alpha and color filter setters below accept their arguments but
    * change nothing.
    */
   @Override
   @e_2
   public int getOpacity() {
      return 0;
   }

   @Override
   public void setAlpha(int alpha) {
   }

   @Override
   public void setColorFilter(ColorFilter colorFilter) {
   }
}
