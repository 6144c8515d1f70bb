package com.calnolio.ui_scaling;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * On Linux the library's display metric is not implemented, so the base factor falls back to 100.
 */
class LinuxMetricTest {

    static {
        System.setProperty("os.name", "Linux");
        System.setProperty("osnative.deviceScaling", "1.25,2");
    }

    @Test
    void baseFactorIs100() {
        // The list gives \Display1 a factor of 2, yet the base is 100, not 200.
        assertEquals(100, RecordingView.registeredOn("\\Display1").getUIScaleContext().getBaseScaleFactor());
    }
}
