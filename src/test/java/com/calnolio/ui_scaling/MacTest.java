package com.calnolio.ui_scaling;

import com.calnolio.ui_scaling.service.UIScaleFeatureToggle;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;

/**
 * The feature is off on macOS even with native access.
 */
class MacTest {

    static {
        System.setProperty("os.name", "Mac OS X");
        // The display list is present, so only the OS name can turn the feature off.
        System.setProperty("osnative.deviceScaling", "1.25,2");
    }

    @Test
    void featureIsOffOnMac() {
        assertFalse(UIScaleFeatureToggle.isFeatureEnabled());
    }
}
