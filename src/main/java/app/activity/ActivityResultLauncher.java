/*
 * Abstract launcher that exposes its contract, starts a launch from an input with optional
 * options, and can be unregistered.
 */
package app.activity;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import org.jetbrains.annotations.NotNull;

public abstract class ActivityResultLauncher {
   @NotNull
   public abstract ActivityResultContract getContract();

   /**
    * Forwards to the two-argument launch with null options.
    */
   public void launch(Object input) {
      this.launch(input, null);
   }

   public abstract void launch(Object input, ActivityOptionsCompat options);

   public abstract void unregister();
}
