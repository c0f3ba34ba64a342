/*
 * Two constants naming counting modes: COUNT_X and COUNT_X_IN_Y_DAYS.
 */
package tech.jalsano.inapp.models;

public enum EventCountType {
    COUNT_X,
    COUNT_X_IN_Y_DAYS
}
