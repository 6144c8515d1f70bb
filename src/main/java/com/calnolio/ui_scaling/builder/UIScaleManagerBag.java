/*
 * Carries the three input factors (base, original, original font size) that
 * UIScalingManager.applyBag copies into a manager and then uses to rebuild its context. Instances
 * come only from the static factory and have no setters. Equality and hashing both rest on a
 * single string key built once in the constructor, so two bags with the same three factors are
 * interchangeable as map keys.
 */
package com.calnolio.ui_scaling.builder;

import java.util.Objects;

/**
 * Wrapper for the scale of the OS. Equality is based on
 * all scaling factors, including the base one.
 */
public final class UIScaleManagerBag {

    /**
     * Key such as 100.0/150.0/100.0 for create(100, 150, 100); equals and hashCode read nothing
     * else.
     */
    private String identifier;

    private final double baseScaleFactor;

    private final double originalScaleFactor;

    private final double originalFontSizeScaleFactor;

    private UIScaleManagerBag(double baseScaleFactor, double originalScaleFactor, double originalFontSizeScaleFactor) {
        this.baseScaleFactor = baseScaleFactor;
        this.originalScaleFactor = originalScaleFactor;
        this.originalFontSizeScaleFactor = originalFontSizeScaleFactor;
        this.identifier = baseScaleFactor + "/" + originalScaleFactor + "/" + originalFontSizeScaleFactor;
    }

    public static UIScaleManagerBag create(double baseScaleFactor, double originalScaleFactor, double originalFontSizeScaleFactor) {
        return new UIScaleManagerBag(baseScaleFactor, originalScaleFactor, originalFontSizeScaleFactor);
    }

    public double getOriginalFontSizeScaleFactor() {
        return originalFontSizeScaleFactor;
    }

    public double getBaseScaleFactor() {
        return baseScaleFactor;
    }

    public double getOriginalScaleFactor() {
        return originalScaleFactor;
    }

    /**
     * Equality compares the key, which joins the three factors with separators.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A null argument fails instanceof, so equals(null) returns false.
        if (!(o instanceof UIScaleManagerBag)) return false;
        UIScaleManagerBag that = (UIScaleManagerBag) o;
        return Objects.equals(identifier, that.identifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(identifier);
    }
}
