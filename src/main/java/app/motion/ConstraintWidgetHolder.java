/*
 * Holds a settable key and constraint widget, a read-only facade, and an apply action.
 */
package app.motion;

public interface ConstraintWidgetHolder {
    void apply();

    q1.e_2 getConstraintWidget();

    p1.e_2 getFacade();

    Object getKey();

    void setConstraintWidget(q1.e_2 constraintWidget);

    void setKey(Object key);
}
