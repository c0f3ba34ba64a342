/*
 * Single constant, EVENT_NAME, the only event field defined here.
 */
package tech.jalsano.inapp.models;

public enum EventField {
    EVENT_NAME
}
