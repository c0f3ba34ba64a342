/*
 * Abstract Wrapper subclass that only passes the wrapped target to the Wrapper constructor.
 */
package app.base;

public abstract class AbstractWrapper extends Wrapper {

    protected AbstractWrapper(Object target) {
        super(target);
    }
}
