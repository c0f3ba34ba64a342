/*
 * Expands an inline class type to the type it is represented by, following inline class underlying
 * types and type parameter upper bounds recursively. computeExpandedTypeForInlineClass starts the
 * walk with an empty visited set. expandType returns null on meeting a constructor already
 * visited, so a cycle yields null instead of endless recursion. Nullability of each use is carried
 * onto the result.
 */
package app.types.inline

import typesystem.SimpleType
import typesystem.Type
import typesystem.TypeConstructor

private fun TypeSystemContext.expandType(type: Type, visitedTypes: HashSet<TypeConstructor>): Type? {
    val typeConstructor = type.typeConstructor()
    if (!visitedTypes.add(typeConstructor)) {
        return null
    }
    val typeParameterTypeConstructor = typeConstructor.getTypeParameterClassifier()
    if (typeParameterTypeConstructor != null) {

        val typeParameterTypeUpperBound = typeParameterTypeConstructor.getRepresentativeUpperBound()
        val expandedType = expandType(typeParameterTypeUpperBound, visitedTypes) ?: return null

        val upperBoundInlineOrPrimitive = typeParameterTypeUpperBound.typeConstructor().isInlineClass() ||
                (typeParameterTypeUpperBound is SimpleType && typeParameterTypeUpperBound.isPrimitiveType())

        // A nullable use of a type parameter whose bound is primitive or an inline class keeps the bound, made nullable
        if (expandedType is SimpleType && expandedType.isPrimitiveType() && this.isNullableType(type) && upperBoundInlineOrPrimitive) {
            return typeParameterTypeUpperBound.makeNullable()
        } else if (!expandedType.isNullableType() && this.isMarkedNullable(type)) {
            return expandedType.makeNullable()
        } else {
            return expandedType
        }
    } else {

        // A type that is neither an inline class nor a type parameter ends the recursion
        // unchanged.
        if (!typeConstructor.isInlineClass()) return type

        val underlyingType = type.getUnsubstitutedUnderlyingType() ?: return null
        val expandedUnderlyingType = expandType(underlyingType, visitedTypes) ?: return null

        // A nullable inline class use over a nullable or primitive underlying type keeps the
        // original type; otherwise the expanded underlying type is made nullable.
        if (type.isNullableType()) {
            if (expandedUnderlyingType.isNullableType() ||
                (expandedUnderlyingType is SimpleType && expandedUnderlyingType.isPrimitiveType())
            ) return type
            return expandedUnderlyingType.makeNullable()
        }

        return expandedUnderlyingType
    }
}

fun TypeSystemContext.computeExpandedTypeForInlineClass(inlineClassType: Type): Type? {
    return expandType(inlineClassType, HashSet())
}
