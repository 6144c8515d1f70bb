/*
 * Drives the scaling service the way a desktop program would: it initializes the feature toggle,
 * registers two windows on two displays, then sets the user's factor, moves one window and removes
 * the other, with each window printing the context it is handed. Window keeps the last context
 * given to uiScaleContextChanged and returns it from getUIScaleContext. initScalingProperty runs
 * first, so the printed sun.java2d.uiScale.enabled shows the value it chose.
 */
import com.calnolio.ui_scaling.api.UIScaleContextAware;
import com.calnolio.ui_scaling.dto.UIScaleContext;
import com.calnolio.ui_scaling.service.UIScaleFeatureToggle;
import com.calnolio.ui_scaling.service.UIScalingManagerService;

/**
 * Does a desktop program's part: two windows on two displays, the user's factor set twice, a
 * window moved and a window removed. Arguments: the user's first and second factor in percent.
 */
public class ScalingExample {

    /** A window that keeps the context it receives and prints what it scales with it. */
    static class Window implements UIScaleContextAware {
        private final String name;
        /**
         * Null until the first notification, so getUIScaleContext returns null before then.
         */
        private UIScaleContext context;

        Window(String name) {
            this.name = name;
        }

        @Override
        public void uiScaleContextChanged(UIScaleContext context) {
            this.context = context;
            int margin;
            // scaleValue throws a checked exception, but this override declares none, so the
            // failure is rethrown unchecked.
            try {
                margin = context.scaleValue(15);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // At scale 150, the 15 px margin prints as 22 px and the 12 pt font as 18.0 pt.
            System.out.printf("%s: base %.0f, original %.0f, scale %.0f, font %.0f; 15 px margin -> %d px, 12 pt font -> %.1f pt%n",
                    name, context.getBaseScaleFactor(), context.getOriginalScaleFactor(), context.getScaleFactor(),
                    context.getFontSizeScaleFactor(), margin, context.scaleFontSize(12));
        }

        @Override
        public UIScaleContext getUIScaleContext() {
            return context;
        }
    }

    /**
     * Needs two numeric arguments; a missing one throws ArrayIndexOutOfBoundsException and a
     * non-number throws NumberFormatException, after the earlier steps have already printed.
     */
    public static void main(String[] args) {
        UIScaleFeatureToggle.initScalingProperty();
        System.out.println("scaling feature on: " + UIScaleFeatureToggle.isFeatureEnabled()
                + ", sun.java2d.uiScale.enabled=" + System.getProperty("sun.java2d.uiScale.enabled"));

        UIScalingManagerService service = UIScalingManagerService.getInstance();
        Window first = new Window("window A");
        Window second = new Window("window B");
        // The Java literal "\\Display0" is the display name \Display0.
        System.out.println("register window A on \\Display0, window B on \\Display1");
        service.registerUIScaleContextAware(first, "\\Display0");
        service.registerUIScaleContextAware(second, "\\Display1");
        System.out.println("set the user's factor to " + args[0]);
        service.setScaleFactor(Double.parseDouble(args[0]));
        System.out.println("move window A to \\Display1");
        // The moved window is notified again with a context built on \Display1's base factor.
        service.windowMoved(first, "\\Display1");
        System.out.println("remove window B, set the user's factor to " + args[1]);
        // After removal, only window A is notified by the next setScaleFactor.
        service.removeUIScaleContextAware(second);
        service.setScaleFactor(Double.parseDouble(args[1]));
    }
}
