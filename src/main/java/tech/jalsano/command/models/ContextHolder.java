/*
 * Contract for any object that can hand out a non-null Android Context.
 */
package tech.jalsano.command.models;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface ContextHolder {
    @NotNull Context getContext();
}
