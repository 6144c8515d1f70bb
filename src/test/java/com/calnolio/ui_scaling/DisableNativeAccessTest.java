package com.calnolio.ui_scaling;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * disableNativeAccess=true keeps every display's base factor at 100, though the feature is on.
 */
class DisableNativeAccessTest {

    static {
        System.setProperty("disableNativeAccess", "true");
        System.setProperty("os.name", "Windows 10");
        System.setProperty("osnative.deviceScaling", "1.25,2");
    }

    @Test
    void baseFactorIs100() {
        assertEquals(100, RecordingView.registeredOn("\\Display1").getUIScaleContext().getBaseScaleFactor());
    }
}
