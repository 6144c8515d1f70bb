/*
 * The static block sets scalingOverWrite=false before the toggle class is first used. On Windows
 * 10 with display scaling data, the test expects initScalingProperty to turn the feature off and
 * to set sun.java2d.uiScale.enabled to "true".
 */
package com.calnolio.ui_scaling;

import com.calnolio.ui_scaling.service.UIScaleFeatureToggle;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

/**
 * scalingOverWrite=false turns the feature off where it would be on: Windows 10 with native access.
 */
class ScalingOverwriteFalseTest {

    static {
        // The explicit false wins over an OS and native layer that would otherwise turn the
        // feature on.
        System.setProperty("scalingOverWrite", "false");
        System.setProperty("os.name", "Windows 10");
        System.setProperty("osnative.deviceScaling", "1.25,2");
    }

    @Test
    void overwriteTurnsTheFeatureOffAndJava2dScalingOn() {
        UIScaleFeatureToggle.initScalingProperty();
        assertFalse(UIScaleFeatureToggle.isFeatureEnabled());
        assertEquals("true", System.getProperty("sun.java2d.uiScale.enabled"));
    }
}
