/*
 * Nine operators: null checks, equality, ordering comparisons and CONTAINS.
 */
package tech.jalsano.inapp.models;

public enum ValueOperator {
    IS_NULL,
    IS_NOT_NULL,
    EQUALS,
    NOT_EQUALS,
    GREATER_THAN,
    GREATER_THAN_OR_EQUAL,
    LESS_THAN,
    LESS_THAN_OR_EQUAL,
    CONTAINS;
}
