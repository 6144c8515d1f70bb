// Stand-in for the OS-native UI functions, which no registry serves: the display scaling is read
// from the system property osnative.deviceScaling instead of the OS.
package com.calnolio.osnative.functions;

public class UIFunctions {

    /**
     * A comma-separated list of factors indexed by display number, such as "1.25,2".
     */
    public static final String DEVICE_SCALING_PROPERTY = "osnative.deviceScaling";

    /**
     * The scaling factor of display number {@code display}, 1.25 for a display at 125 %.
     *
     * @throws IllegalArgumentException for a display that is not there
     */
    public float getDeviceScaling(int display) {
        String[] factors = System.getProperty(DEVICE_SCALING_PROPERTY, "").split(",");
        if (display < 0 || display >= factors.length)
            throw new IllegalArgumentException("no display " + display);
        return Float.parseFloat(factors[display].trim());
    }
}
