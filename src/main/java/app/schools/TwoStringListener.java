/*
 * Declares a callback that receives two string values together when they change.
 */
package app.schools;

public interface TwoStringListener {

    public void onValuesChanged(String value1, String value2);
}
