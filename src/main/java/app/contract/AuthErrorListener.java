/*
 * Single callback that receives an error message as plain text.
 */
package app.contract;

public interface AuthErrorListener {
    void showError(String string);
}
