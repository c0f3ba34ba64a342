/*
 * Holds one qualified name, built once when the class loads; the static getter returns that same
 * object on every call.
 */
package app.classfactory;

import name.FqName;

import org.jetbrains.annotations.NotNull;

public abstract class PlatformDependentNames {
    private static final FqName platformDependentFqName = new FqName("kotlin.internal.PlatformDependent");

    @NotNull
    public static final FqName getPLATFORM_DEPENDENT_ANNOTATION_FQ_NAME() {
        return platformDependentFqName;
    }
}
