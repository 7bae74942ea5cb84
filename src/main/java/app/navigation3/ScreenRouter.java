/*
 * Declares a final subtype of Router that adds no behaviour of its own.
 */
package app.navigation3;

import com.github.terrakok.cicerone.Router;

public final class ScreenRouter extends Router {
}
