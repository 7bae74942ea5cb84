package app.navigation3;

import wb.o_2;

/**
 * Adds nothing to o_2; it gives the navigation3 router its own type for injection.
 */
public final class ScreenRouter extends o_2 {
}
