/*
 * Empty abstract base that declares nothing, so subclasses inherit no behaviour.
 */
package tech.jalsano.utils;

public abstract class BaseValidator {
}
