/*
 * Interface for code that decides, for a package and simple name, whether to supply a class, then
 * builds its descriptor from a class id.
 */
package app.classfactory;

import descriptors.ClassDescriptor;
import name.ClassId;
import name.FqName;
import name.Name;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public interface ClassContributor {
    boolean shouldCreateClass(@NotNull FqName packageFqName, @NotNull Name name);

    ClassDescriptor createClass(@NotNull ClassId classId);

    @NotNull
    Collection<ClassDescriptor> getAllContributedClassesIfPossible(@NotNull FqName packageFqName);
}
