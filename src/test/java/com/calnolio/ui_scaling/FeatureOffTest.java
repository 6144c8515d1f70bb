/*
 * Checks that with no scaling properties set the feature is off, and that the service neither
 * notifies nor registers a window reported through windowMoved.
 */
package com.calnolio.ui_scaling;

import com.calnolio.ui_scaling.service.UIScaleFeatureToggle;
import com.calnolio.ui_scaling.service.UIScalingManagerService;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Without native access (the stand-in has no displays) the feature is off.
 */
class FeatureOffTest {

    @Test
    void movedWindowIsNeitherRegisteredNorNotified() {
        assertFalse(UIScaleFeatureToggle.isFeatureEnabled());
        RecordingView window = new RecordingView();
        // The view was never registered, so even the later setScaleFactor must leave its list
        // empty.
        UIScalingManagerService.getInstance().windowMoved(window, "\\Display1");
        UIScalingManagerService.getInstance().setScaleFactor(150);
        assertTrue(window.received.isEmpty());
    }
}
