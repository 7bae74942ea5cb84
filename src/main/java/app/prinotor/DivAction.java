/*
 * Declares read access to an action's fields, most of them as Expression values, and serialization
 * of the whole action to a JSONObject.
 */
package app.prinotor;

import com.yandex.div.json.expressions.Expression;

import org.json.JSONObject;

import app.prinotor.m5_2;
import app.prinotor.va_2;

public interface DivAction {

  public JSONObject toJson();

  public Expression getDownloadCallbacks();

    Expression getUrl();

    Expression isEnabled();

    Expression getMenuItems();

    Expression getReferer();

    va_2 getMenuAction();

    m5_2 getTypedAction();

    String getLogId();
}
