/*
 * Four constants: USER, USER_METADATA, DEVICE and EVENT, in that order.
 */
package tech.jalsano.inapp.models;

public enum TargetType {
    USER,
    USER_METADATA,
    DEVICE,
    EVENT
}
