/*
 * With display scaling "1.25,2", \Display0 has base 125 and \Display1 has base 200. The service
 * scales each registered view's base by the user's factor and renotifies views on moves but not
 * after removal. Every test uses the one getInstance service with its own new views.
 */
package com.calnolio.ui_scaling;

import com.calnolio.ui_scaling.dto.UIScaleContext;
import com.calnolio.ui_scaling.service.UIScalingManagerService;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The feature on, on Windows with the stand-in's displays \Display0 at 125 % and \Display1 at 200 %.
 */
class WindowsDisplaysTest {

    static {
        System.setProperty("os.name", "Windows 10");
        // Entry 0 gives \Display0 its 125 and entry 1 gives \Display1 its 200.
        System.setProperty("osnative.deviceScaling", "1.25,2");
    }

    private final UIScalingManagerService service = UIScalingManagerService.getInstance();

    @Test
    void registeredViewIsNotifiedAtOnceWithItsDisplaysContext() {
        RecordingView view = RecordingView.registeredOn("\\Display0");
        assertEquals(1, view.received.size());
        assertEquals(125, view.getUIScaleContext().getBaseScaleFactor());
    }

    @Test
    void scaleFactorReachesEveryViewAsBaseTimesFactor() {
        RecordingView first = RecordingView.registeredOn("\\Display0");
        RecordingView second = RecordingView.registeredOn("\\Display1");
        service.setScaleFactor(150);
        assertEquals(150, first.getUIScaleContext().getOriginalScaleFactor());
        // 125 × 150 / 100 = 187.5, which comes out as 188.
        assertEquals(188, first.getUIScaleContext().getScaleFactor());
        assertEquals(188, first.getUIScaleContext().getFontSizeScaleFactor());
        // 200 × 150 / 100 = 300.
        assertEquals(300, second.getUIScaleContext().getScaleFactor());
    }

    @Test
    void movedWindowIsBoundToTheNewDisplay() {
        RecordingView window = RecordingView.registeredOn("\\Display0");
        service.windowMoved(window, "\\Display1");
        // One notification comes from registration and one from the move.
        assertEquals(2, window.received.size());
        assertEquals(200, window.getUIScaleContext().getBaseScaleFactor());
        service.setScaleFactor(150);
        // The factor now applies to the new base: 200 × 1.5 = 300.
        assertEquals(300, window.getUIScaleContext().getScaleFactor());
    }

    @Test
    void removedViewHearsNoMoreChanges() {
        RecordingView view = RecordingView.registeredOn("\\Display0");
        service.removeUIScaleContextAware(view);
        service.setScaleFactor(175);
        // Only the registration notification arrived; the later factor change did not reach the
        // view.
        assertEquals(1, view.received.size());
    }

    @Test
    void contextScalesSizes() throws Exception {
        UIScaleContext context = UIScaleContext.valueOf(100, 150, 150, 100, 150);
        // At scale 150, 15 × 1.5 = 22.5 comes out as 22, and 12 × 1.5 = 18.0.
        assertEquals(22, context.scaleValue(15));
        assertEquals(18.0f, context.scaleFontSize(12));
        assertEquals(UIScaleContext.valueOf(100, 100, 100, 100, 100), UIScalingManagerService.getDefaultUIScaleContext());
    }

    @Test
    void scaleValueOfZeroNegativeTinyAndOverflowingValues() throws Exception {
        UIScaleContext context = UIScaleContext.valueOf(100, 150, 150, 100, 150);
        // Zero and negative values give 0.
        assertEquals(0, context.scaleValue(0));
        assertEquals(0, context.scaleValue(-5));
        // 5 × 0.1 = 0.5 still yields 1, so a positive value is not scaled down to nothing.
        assertEquals(1, UIScaleContext.valueOf(100, 10, 10, 100, 10).scaleValue(5));
        // A result past the int range is capped at Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, context.scaleValue(Integer.MAX_VALUE));
    }

    @Test
    void baseFactorIs100ForADisplayTheNativeLayerDoesNotHave() {
        // "1.25,2" has no entry 2, so \Display2 falls back to base 100.
        assertEquals(100, RecordingView.registeredOn("\\Display2").getUIScaleContext().getBaseScaleFactor());
    }
}
