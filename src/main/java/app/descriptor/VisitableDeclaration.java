/*
 * Narrows ReviewCase so the name, qualified name, containing declaration and descriptor, original,
 * annotations, member scope and source are all non-null. It adds accept, which takes a
 * DescriptorVisitor and an arbitrary data object and returns an untyped result.
 */
package app.descriptor;

import descriptors.Descriptor;
import descriptors.DescriptorVisitor;
import descriptors.NoticeDetail;
import descriptors.ReviewCase;
import descriptors.SourceElement;

import app.kindfilter.Scope;

import org.jetbrains.annotations.NotNull;

public interface VisitableDeclaration extends ReviewCase {
    @NotNull
    @Override
    names.FqName getFqName();

    @NotNull
    @Override
    names.Name getName();

    @NotNull
    @Override
    NoticeDetail getContainingDeclaration();

    @NotNull
    @Override
    Descriptor getContainingDeclarationDescriptor();

    @NotNull
    @Override
    Descriptor getOriginal();

    @NotNull
    @Override
    annotations.Annotations getAnnotations();

    @NotNull
    @Override
    Scope getMemberScope();

    @NotNull
    @Override
    SourceElement getSource();

    @Override
    Object accept(DescriptorVisitor visitor, Object data);
}
