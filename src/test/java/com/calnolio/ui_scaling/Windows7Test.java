package com.calnolio.ui_scaling;

import com.calnolio.ui_scaling.service.UIScaleFeatureToggle;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;

/**
 * A scalingOverWrite other than "true" or "false" falls through to the OS checks, which turn the
 * feature off on Windows 7 even with native access.
 */
class Windows7Test {

    static {
        // "TRUE" does not count as "true", so the override is ignored.
        System.setProperty("scalingOverWrite", "TRUE");
        System.setProperty("os.name", "Windows 7");
        System.setProperty("osnative.deviceScaling", "1.25,2");
    }

    @Test
    void featureIsOffOnAnUnsupportedOs() {
        // Native access is present, so only the OS version turns the feature off.
        assertFalse(UIScaleFeatureToggle.isFeatureEnabled());
    }
}
