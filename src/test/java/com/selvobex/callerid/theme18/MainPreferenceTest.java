/*
 * Pins the two preference key constants to their exact strings, so a changed key value fails here.
 */
package com.selvobex.callerid.theme18;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MainPreferenceTest {

    @Test
    public void keysKeepTheirStrings() {
        assertEquals("choose_callerid_style", MainPreference.choose_callerid_stylekey);
        assertEquals("checkbox_enable_hardware_acceleration", MainPreference.checkbox_enable_hardware_accelerationkey);
    }
}
