/*
 * Registers three components on a registry builder, each tied to one input type: File, Uri and
 * ByteBuffer.
 */
package app.imageloader;

import java.io.File;
import java.nio.ByteBuffer;

import kotlin.jvm.internal.Reflection;

import m4.d_2;

import org.jetbrains.annotations.NotNull;

import p4.b_2;

public abstract class ComponentsKt {
   @NotNull
   public static final ComponentRegistry.Builder addJvmComponents(@NotNull ComponentRegistry.Builder $this$addJvmComponents, @NotNull RealImageLoader.Options options) {
      // Each add returns a builder, so the three registrations chain and the result of the last
      // one is returned.
      return $this$addJvmComponents.add(new b_2(), Reflection.getOrCreateKotlinClass(File.class)).add(new m4.m_2.a_2(), Reflection.getOrCreateKotlinClass(Uri.class)).add(new d_2.a_2(), Reflection.getOrCreateKotlinClass(ByteBuffer.class));
   }
}
