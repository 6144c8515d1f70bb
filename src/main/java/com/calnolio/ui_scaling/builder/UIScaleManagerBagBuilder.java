/*
 * Fluent builder for UIScaleManagerBag. It starts from 100 for every factor or from a manager's
 * current context. Callers replace single factors through the with methods before calling build.
 * The service uses this to change one factor, such as the base factor after a window moves, while
 * keeping the manager's other two.
 */
package com.calnolio.ui_scaling.builder;

import com.calnolio.ui_scaling.service.UIScalingManager;

public class UIScaleManagerBagBuilder {

    private double baseScaleFactor;
    private double originalScaleFactor;
    private double originalFontSizeScaleFactor;

    private UIScaleManagerBagBuilder() {
        // 100 stands for 100 percent, the neutral value for the percentOf arithmetic in
        // UIScalingManager.
        baseScaleFactor = 100;
        originalScaleFactor = 100;
        originalFontSizeScaleFactor = 100;
    }

    private UIScaleManagerBagBuilder(double baseScaleFactor, double originalScaleFactor, double originalFontSizeScaleFactor) {
        this.baseScaleFactor = baseScaleFactor;
        this.originalScaleFactor = originalScaleFactor;
        this.originalFontSizeScaleFactor = originalFontSizeScaleFactor;
    }

    /**
     * Creates builder to build {@link UIScaleManagerBag}
     *
     * @return created builder
     */
    public static UIScaleManagerBagBuilder create() {
        return new UIScaleManagerBagBuilder();
    }

    /**
     * Copies from the manager's UIScaleContext, not its raw fields, so values arrive already
     * truncated to two decimals and then rounded to whole numbers: an original factor of 125.6
     * comes back as 126. The manager must be non-null; getScaleContext builds a context if none
     * exists yet.
     */
    public static UIScaleManagerBagBuilder create(UIScalingManager manager) {
        return new UIScaleManagerBagBuilder(
                manager.getScaleContext().getBaseScaleFactor(),
                manager.getScaleContext().getOriginalScaleFactor(),
                manager.getScaleContext().getOriginalFontSizeScaleFactor()
        );
    }

    /**
     * Builds {@link UIScaleManagerBag} object.
     */
    public UIScaleManagerBag build() {

        // Each call makes a new bag from the current fields, so the builder can be changed and
        // built again.
        return UIScaleManagerBag.create(baseScaleFactor, originalScaleFactor, originalFontSizeScaleFactor);
    }

    /**
     * Builder method of the builder.
     *
     * @return builder
     */
    public UIScaleManagerBagBuilder withBaseScaleFactor(double baseScaleFactor) {
        // Returns this so calls chain, as in create(manager).withBaseScaleFactor(b).build().
        this.baseScaleFactor = baseScaleFactor;
        return this;
    }

    /**
     * Builder method of the builder.
     *
     * @return builder
     */
    public UIScaleManagerBagBuilder withOriginalScaleFactor(double originalScaleFactor) {
        this.originalScaleFactor = originalScaleFactor;
        return this;
    }

    /**
     * Builder method of the builder.
     *
     * @return builder
     */
    public UIScaleManagerBagBuilder withOriginalFontSizeScaleFactor(double originalFontSizeScaleFactor) {
        this.originalFontSizeScaleFactor = originalFontSizeScaleFactor;
        return this;
    }
}
