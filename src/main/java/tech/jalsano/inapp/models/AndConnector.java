/*
 * Two constants, AND and NULL, naming a logical connector choice.
 */
package tech.jalsano.inapp.models;

public enum AndConnector {
    AND,
    NULL
}
