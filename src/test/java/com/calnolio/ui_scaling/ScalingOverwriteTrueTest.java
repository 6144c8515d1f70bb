/*
 * scalingOverWrite=true is set with no OS or display scaling data. The test expects
 * initScalingProperty to turn the feature on and to set sun.java2d.uiScale.enabled to "false".
 */
package com.calnolio.ui_scaling;

import com.calnolio.ui_scaling.service.UIScaleFeatureToggle;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * scalingOverWrite=true turns the feature on where it would be off, without native access.
 */
class ScalingOverwriteTrueTest {

    static {
        System.setProperty("scalingOverWrite", "true");
    }

    @Test
    void overwriteTurnsTheFeatureOnAndJava2dScalingOff() {
        UIScaleFeatureToggle.initScalingProperty();
        assertTrue(UIScaleFeatureToggle.isFeatureEnabled());
        assertEquals("false", System.getProperty("sun.java2d.uiScale.enabled"));
    }
}
