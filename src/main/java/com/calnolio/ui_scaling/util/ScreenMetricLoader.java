/*
 * Turns a display id into an integer scale percentage for UI scaling. A static block picks one
 * per-OS MetricStrategy once, at class load. loadBaseFactor sends each lookup through that
 * strategy: it pulls a numeric display index out of the id for the native UI functions and turns
 * the returned factor into a percentage. If native access or the feature is off, or the native
 * path throws, the result comes from a fixed debug map or is 100.
 */
package com.calnolio.ui_scaling.util;

import com.calnolio.osnative.NativeAccess;
import com.calnolio.osnative.functions.UIFunctions;
import com.calnolio.ui_scaling.service.UIScaleFeatureToggle;

import java.util.Map;

public class ScreenMetricLoader {

    private static MetricStrategy metricStrategy;
    /**
     * Read only by loadBaseFactor, and only when debug output is enabled; keys must equal the
     * caller's display id exactly, backslash included.
     */
    private static Map<String, Integer> displayScales;

    static {
        // Windows 7 is tested first because its OS name also starts with "windows" and would
        // otherwise get WindowsMetric.
        if (isWindows7()) {
            metricStrategy = new Windows7Metric();
        } else if(isWindows()) {
            metricStrategy = new WindowsMetric();
        } else if (isMac_OS_X()) {
            metricStrategy = new MacMetric();
        } else {
            metricStrategy = new LinuxMetric();
        }

        if ( UIScaleFeatureToggle.isDebugEnabled() ) {
            System.out.println( "ScreenMetricLoader loaded class implementation " + metricStrategy.getClass().getSimpleName() );
        }

        //map showing the uniq id of a display and his corresponding scale factor
        displayScales = Map.of("\\Display0", 125,
                "\\Display1", 200,
                "\\Display2", 100);
    }

    public static int loadBaseFactor(final String displayId) {
        if ( UIScaleFeatureToggle.hasNativeAccess() && UIScaleFeatureToggle.isFeatureEnabled() ) {
            try {
                // On Windows, for example, "\\Display1" becomes index 1, and a native factor of
                // 1.5 becomes 150.0, which is cast to 150.
                return (int) toScale( ((UIFunctions) NativeAccess.tryGet( NativeAccess.Functions.UI )).getDeviceScaling( parseDisplayIdOf( displayId )));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // fall back to the debug scales when the native lookup is unavailable or failed
        if ( UIScaleFeatureToggle.isDebugEnabled() && displayScales.containsKey( displayId ) ) {
            return displayScales.get( displayId );
        }
        // Neutral 100 percent when neither the native lookup nor the debug map supplies a value.
        return 100;
    }

    public static String getOSName() {
        String os = System.getProperty("os.name");
        // A null property becomes "unknown" so the OS checks below can call toLowerCase safely.
        return os != null ? os : "unknown";
    }

    @Deprecated
    public static boolean isWindows7() {
        String osName = getOSName();
        return osName.toLowerCase().contains("Windows 7".toLowerCase());
    }

    public static boolean isWindows() {
        String osName = getOSName();
        return osName.toLowerCase().startsWith("windows");
    }

    public static boolean isMac_OS_X() {
        String osName = getOSName();
        return osName.toLowerCase().startsWith("mac os x");
    }


    private static int parseDisplayIdOf(final String displayId) {
        return metricStrategy.parseDisplayId( displayId );
    }

    private static double toScale(float scaleFactor) {
        return metricStrategy.formatScaleFactor( scaleFactor );
    }

    private interface MetricStrategy {
        int parseDisplayId(final String displayId);
        double formatScaleFactor(float scaleFactor);
    }

    private static class Windows7Metric implements MetricStrategy {
        /**
         * Strips every non-digit and parses the rest, so "\\Display12" yields 12;
         * formatScaleFactor ignores the native factor and returns 100.
         */
        public  int parseDisplayId(final String displayId) { return Integer.parseInt(displayId.replaceAll("[^0-9]", "")); }
        public double formatScaleFactor(float scaleFactor) { return 100; }
    }

    private static class WindowsMetric implements MetricStrategy {
        public  int parseDisplayId(final String displayId) { return Integer.parseInt(displayId.replaceAll("[^0-9]", "")); }
        public double formatScaleFactor(float scaleFactor) { return scaleFactor * 100; }
    }

    private static class MacMetric implements MetricStrategy {
        public  int parseDisplayId(final String displayId) { return Integer.parseInt(displayId.replaceAll("[^0-9]", "")); }
        public double formatScaleFactor(float scaleFactor) { return scaleFactor * 100; }
    }

    private static class LinuxMetric implements MetricStrategy {
        /**
         * Both methods throw, so on Linux the native lookup lands in the catch of loadBaseFactor.
         */
        public  int parseDisplayId(final String displayId) { throw new UnsupportedOperationException("the function to parse native displays for LINUX is not implemented yet"); }
        public double formatScaleFactor(float scaleFactor) { throw new UnsupportedOperationException("the function to parse native displays for LINUX is not implemented yet"); }
    }

}
