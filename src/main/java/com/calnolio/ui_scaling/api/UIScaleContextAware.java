/*
 * Listener that receives scale contexts pushed by the service and reports its current one.
 */
package com.calnolio.ui_scaling.api;

import com.calnolio.ui_scaling.dto.UIScaleContext;

public interface UIScaleContextAware {

    void uiScaleContextChanged(UIScaleContext context);

    UIScaleContext getUIScaleContext();
}
