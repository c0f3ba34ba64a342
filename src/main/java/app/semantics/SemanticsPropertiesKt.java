/*
 * Extension properties for setting a content description and a test tag on a semantics receiver.
 * Both getters throw, so these values can only be written through this file.
 */
package app.semantics;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public abstract class SemanticsPropertiesKt {
   @NotNull
   public static final String getContentDescription(@NotNull SemanticsPropertyReceiver $this$contentDescription) {
      throw new UnsupportedOperationException("You cannot retrieve a semantics property directly");
   }

   @NotNull
   public static final String getTestTag(@NotNull SemanticsPropertyReceiver $this$testTag) {
      throw new UnsupportedOperationException("You cannot retrieve a semantics property directly");
   }

   public static final void setContentDescription(@NotNull SemanticsPropertyReceiver $this$contentDescription, @NotNull String value) {
      // The description is stored as a one-element list, while the test tag is stored as a plain
      // string.
      $this$contentDescription.set(SemanticsProperties.INSTANCE.getContentDescription(), CollectionsKt.listOf(value));
   }

   public static final void setTestTag(@NotNull SemanticsPropertyReceiver $this$testTag, @NotNull String value) {
      $this$testTag.set(SemanticsProperties.INSTANCE.getTestTag(), value);
   }
}
