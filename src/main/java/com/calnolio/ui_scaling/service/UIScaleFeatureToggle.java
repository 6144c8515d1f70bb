/*
 * Decides whether the library does its own UI scaling and whether native UI access is present,
 * caching both answers in static flags. isFeatureEnabled resolves native access first because the
 * feature decision reads that flag. A scalingOverWrite property of exactly true or false overrides
 * everything else. Otherwise the feature stays off on listed older Windows versions and on macOS,
 * and is on only when native access was found.
 */
package com.calnolio.ui_scaling.service;

import com.calnolio.osnative.NativeAccess;
import com.calnolio.ui_scaling.util.ScreenMetricLoader;

public final class UIScaleFeatureToggle {
    public static String LOG_PREFIX = "[UIScaling DEBUG]";
    public static String SYSTEM_PROPERTY_SCALING_OVERWRITE = "scalingOverWrite";
    public static String SYSTEM_PROPERTY_DISABLE_NATIVE_ACCESS = "disableNativeAccess";
    private static final boolean DEBUG_ENABLED = false;
    private static final boolean ENABLED = true;
    private static final boolean DISABLED = false;

    private static boolean featureResolved = false;
    private static boolean featureEnabled = false;
    private static boolean nativeAccessResolved = false;
    private static boolean nativeAccessEnabled = false;

    private UIScaleFeatureToggle() {
    }

    public static boolean isFeatureEnabled() {
        // The first answer is cached, so later changes to system properties have no effect.
        if (featureResolved) return featureEnabled;
        featureResolved = true;
        resolveNativeAccess();
        return resolveFeatureEnabled();
    }

    public static void initScalingProperty() {
        // Sets the JDK's own scaling to the inverse: an enabled feature writes false.
        System.setProperty("sun.java2d.uiScale.enabled", String.valueOf(!isFeatureEnabled()));
    }

    public static boolean isDebugEnabled() {
        return DEBUG_ENABLED;
    }

    public static boolean hasNativeAccess() {
        if (nativeAccessResolved) return nativeAccessEnabled;
        resolveNativeAccess();
        return nativeAccessEnabled;
    }

    private static boolean resolveFeatureEnabled() {
        // Only lowercase true or false match, so TRUE falls through to the operating system
        // checks.
        if (System.getProperty(SYSTEM_PROPERTY_SCALING_OVERWRITE) != null &&
                (System.getProperty(SYSTEM_PROPERTY_SCALING_OVERWRITE).equals("true") || System.getProperty(SYSTEM_PROPERTY_SCALING_OVERWRITE).equals("false")))
            featureEnabled = Boolean.parseBoolean(System.getProperty(SYSTEM_PROPERTY_SCALING_OVERWRITE));
        else if (!isOsSupported())
            featureEnabled = DISABLED;
        else if (ScreenMetricLoader.isMac_OS_X()) // feature is disabled on macOS
            featureEnabled = DISABLED;
        else if (nativeAccessEnabled) // feature requires native access
            featureEnabled = ENABLED;
        else
            featureEnabled = DISABLED;
        return featureEnabled;
    }

    private static void resolveNativeAccess() {
        // Only the value true disables. If the probe finds nothing, the flag keeps its previous
        // value, which starts as false.
        if (System.getProperty(SYSTEM_PROPERTY_DISABLE_NATIVE_ACCESS) != null && System.getProperty(SYSTEM_PROPERTY_DISABLE_NATIVE_ACCESS).equals("true"))
            nativeAccessEnabled = DISABLED;
        else if (NativeAccess.get(NativeAccess.Functions.UI).isPresent())
            nativeAccessEnabled = ENABLED;
    }

    private static boolean isOsSupported() {
        String osName = ScreenMetricLoader.getOSName();
        // Names must match exactly. Any other name, including other Windows releases, counts as
        // supported.
        switch (osName) {
            case "Windows Server 2012 R2":
            case "Windows Server 2012":
            case "Windows 7":
            case "Windows Server 2008 R2":
            case "Windows Server 2008":
            case "Windows Vista":
            case "Windows XP":
                return false;
            default:
                return true;
        }
    }
}
