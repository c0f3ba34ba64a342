/*
 * Ten text comparisons: equality, prefix, suffix, substring and regex, each paired with its
 * negation.
 */
package tech.jalsano.inapp.models;

public enum StringOperator {
    EQUALS,
    NOT_EQUALS,
    STARTS_WITH,
    DOES_NOT_START_WITH,
    ENDS_WITH,
    DOES_NOT_END_WITH,
    CONTAINS,
    DOES_NOT_CONTAIN,
    MATCHES_REGEX,
    DOES_NOT_MATCH_REGEX
}
