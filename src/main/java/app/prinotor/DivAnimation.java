/*
 * Declares read access to an animation's id, its timing and value expressions, its trigger and
 * item lists, and its interpolator.
 */
package app.prinotor;

import com.yandex.div.json.expressions.Expression;

import java.util.List;

import app.prinotor.l9_2;

public interface DivAnimation {

    String getId();

    Expression getRepeatCount();

    Expression getDuration();

    Expression getStartDelay();

    List getTriggers();

    Expression getStartValue();

    List getItems();

    l9_2 getInterpolator();

}
