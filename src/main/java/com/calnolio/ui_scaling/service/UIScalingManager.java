package com.calnolio.ui_scaling.service;

import com.calnolio.ui_scaling.builder.UIScaleManagerBag;
import com.calnolio.ui_scaling.builder.UIScaleManagerBagBuilder;
import com.calnolio.ui_scaling.dto.UIScaleContext;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

/**
 * This class holds the scaling factors of a device and keeps the derived
 * {@link UIScaleContext}, which is only rebuilt when the factors change.
 */
public final class UIScalingManager {

  private final String id = UUID.randomUUID().toString();
  private double baseScaleFactor =  100;
  private double originalScaleFactor =  100;
  private double originalFontSizeScaleFactor =  100;
  private UIScaleContext scaleContext;

  /**
   * Builds a first context from the 100 percent defaults so the context is never null after
   * construction.
   */
  private UIScalingManager() {
    refreshScaleContext();
  }

  /**
   * Create an UIScalingManager.
   */
  static UIScalingManager create() {
    UIScalingManager manager = new UIScalingManager();
    // Reapplies its own current values, which rounds the stored factors to whole percents via the
    // context.
    manager.applyBag(UIScaleManagerBagBuilder.create(manager).build());
    return manager;
  }

  /**
   * Every change of factors rebuilds the context immediately; callers holding an older context
   * keep the old values.
   */
  void applyBag(@NotNull UIScaleManagerBag bag) {
    this.baseScaleFactor = bag.getBaseScaleFactor();
    this.originalScaleFactor = bag.getOriginalScaleFactor();
    this.originalFontSizeScaleFactor = bag.getOriginalFontSizeScaleFactor();
    refreshScaleContext();
  }



  public UIScaleContext getScaleContext() {
    if (scaleContext == null) {
      scaleContext = buildScaleContext();
    }
    return scaleContext;
  }

  @Override
  public String toString() {
    return "UIScalingManager{" +
      "id='" + id + '\'' +
      ", baseFactor=" + baseScaleFactor +
      ", scaleFactor=" + originalScaleFactor +
      ", fontSizeScaleFactor=" + originalFontSizeScaleFactor +
      ", scalingParameterBag=" + scaleContext +
      '}';
  }


  /**
   * creates and returns a new instance of UIScaleContext.
   * The base factor is the scaling factor applied by the OS itself.
   * The Original Scaling Factor is the one set by the user.
   *
   * @return UIScaleContext
   */
  private UIScaleContext buildScaleContext() {
    // scaleFactor relative to baseScaleFactor
    double scaleFactor = percentOf(baseScaleFactor, originalScaleFactor);
    // Example: base 200 with original 150 gives scale 300, and font factor 110 then gives 330.
    double fontSizeScaleFactor = percentOf(scaleFactor, originalFontSizeScaleFactor);

    return UIScaleContext.valueOf(
      roundTwoDecimals(baseScaleFactor),
      roundTwoDecimals(originalScaleFactor),
      roundTwoDecimals(scaleFactor),
      roundTwoDecimals(originalFontSizeScaleFactor),
      roundTwoDecimals(fontSizeScaleFactor)
    );
  }


  private static double roundTwoDecimals(double value) {
    // Truncates toward zero rather than rounding: 1.239 becomes 1.23. The int cast caps very large
    // values.
    return (int) (value * Math.pow(10, 2))/ Math.pow(10, 2);
  }

  private double percentOf(double number, double percent) {
    return number * percent / 100.0;
  }


  private UIScaleContext refreshScaleContext() {
    scaleContext = buildScaleContext();
    return scaleContext;
  }
}
