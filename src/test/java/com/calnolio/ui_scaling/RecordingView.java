/*
 * Records each context in arrival order, so the list size counts notifications and
 * getUIScaleContext returns the latest. Before any notification, getUIScaleContext throws
 * IndexOutOfBoundsException. registeredOn relies on registration notifying at once.
 */
package com.calnolio.ui_scaling;

import com.calnolio.ui_scaling.api.UIScaleContextAware;
import com.calnolio.ui_scaling.dto.UIScaleContext;
import com.calnolio.ui_scaling.service.UIScalingManagerService;

import java.util.ArrayList;
import java.util.List;

/**
 * A view that records every context it receives.
 */
class RecordingView implements UIScaleContextAware {

    final List<UIScaleContext> received = new ArrayList<>();

    static RecordingView registeredOn(String display) {
        RecordingView view = new RecordingView();
        UIScalingManagerService.getInstance().registerUIScaleContextAware(view, display);
        return view;
    }

    @Override
    public void uiScaleContextChanged(UIScaleContext context) {
        received.add(context);
    }

    @Override
    public UIScaleContext getUIScaleContext() {
        return received.get(received.size() - 1);
    }
}
