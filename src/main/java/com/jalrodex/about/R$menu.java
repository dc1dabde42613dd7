/*
 * Holds a single named int field, feedback_menu, with value 2131492865.
 */
package com.jalrodex.about;

public final class R$menu {
    private R$menu() {
    }

    public static int feedback_menu = 2131492865;
}
