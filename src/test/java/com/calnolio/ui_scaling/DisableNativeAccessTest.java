package com.calnolio.ui_scaling;

import com.calnolio.ui_scaling.service.UIScaleFeatureToggle;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

/**
 * disableNativeAccess=true turns the feature off on a supported OS whose native layer is there,
 * and keeps every display's base factor at 100.
 */
class DisableNativeAccessTest {

    static {
        // These are set in the class initializer, before any test method touches the toggle or the
        // service.
        System.setProperty("disableNativeAccess", "true");
        System.setProperty("os.name", "Windows 10");
        System.setProperty("osnative.deviceScaling", "1.25,2");
    }

    @Test
    void featureIsOffAndBaseFactorIs100() {
        assertFalse(UIScaleFeatureToggle.isFeatureEnabled());
        // With native access, \Display1 would have a base of 200.
        assertEquals(100, RecordingView.registeredOn("\\Display1").getUIScaleContext().getBaseScaleFactor());
    }
}
