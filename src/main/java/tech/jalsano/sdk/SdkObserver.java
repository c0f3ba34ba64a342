/*
 * Marker interface with no methods, so implementers gain no behaviour from it.
 */
package tech.jalsano.sdk;

public interface SdkObserver {
}
