/*
 * Time units from hour to month, plus an INFINITE option.
 */
package tech.jalsano.inapp.models;

public enum DurationUnit {
    HOUR,
    DAY,
    WEEK,
    MONTH,
    INFINITE
}
