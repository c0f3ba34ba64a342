/*
 * Three value kinds in order: INT, TEXT and BOOL.
 */
package tech.jalsano.inapp.models;

public enum ValueType {
    INT,
    TEXT,
    BOOL
}
