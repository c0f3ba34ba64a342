/*
 * Two constants, OR and NULL, matching the shape of AndConnector.
 */
package tech.jalsano.inapp.models;

public enum OrConnector {
    OR,
    NULL
}
