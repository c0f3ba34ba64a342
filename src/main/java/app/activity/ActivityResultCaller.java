/*
 * Declares two ways to register a result contract with a callback and get back an
 * ActivityResultLauncher; the second overload also names the registry to register with.
 */
package app.activity;

import androidx.activity.result.contract.ActivityResultContract;

import org.jetbrains.annotations.NotNull;

public interface ActivityResultCaller {
   @NotNull
   <I, O> ActivityResultLauncher registerForActivityResult(@NotNull ActivityResultContract contract, @NotNull ActivityResultCallback callback);

   @NotNull
   <I, O> ActivityResultLauncher registerForActivityResult(@NotNull ActivityResultContract contract, @NotNull ActivityResultRegistry registry, @NotNull ActivityResultCallback callback);
}
