package com.calnolio.ui_scaling.dto;

import com.calnolio.ui_scaling.service.UIScaleFeatureToggle;

import java.util.Objects;

/**
 * Pattern of immutability.
 * <p>
 * There are two different scaling factors. One may be greater than the other depending on the system and version of the OS.
 * <p>
 * Consider the next two:
 * <p>
 * * UBUNTU whose base factor is 100% and the original scale factor could be 150%.
 * * MacOS whose basic factor is 200% and the
 * original scale factor seems to be simply ignored, i.e. it is automatically adjusted to 100%.
 * <p>
 * After adjusting the scaling factor, the font size may still
 * have to be adjusted. In most cases, the scaling factor scales up
 * the font size. However, in some cases, such as with Swing,
 * the font size must be increased again to correspond to that of Windows.
 * <p>
 * This class is used to hold all scaling relevant information in one
 * place. Some of the parameters are just for information purposes to just observe the scaling. If desired, these can still come into play in specific scenarios.
 * This class is read-only, which means that once the scaling factor has been
 * set, it is no longer possible to adjust the parameters retroactively or later.
 */
public final class UIScaleContext {

    private final String identifier;
    private final double baseScaleFactor;
    private final double originalScaleFactor;
    private final double scaleFactor;
    private final double originalFontSizeScaleFactor;
    private final double fontSizeScaleFactor;

    private UIScaleContext(double baseScaleFactor, double originalScaleFactor,
                           double scaleFactor, double originalFontSizeScaleFactor, double fontSizeScaleFactor) {
        // Every factor is rounded to a whole percent, so 149.6 becomes 150.0.
        this.baseScaleFactor = Math.round(baseScaleFactor);
        this.originalScaleFactor = Math.round(originalScaleFactor);
        this.scaleFactor = Math.round(scaleFactor);
        this.originalFontSizeScaleFactor = Math.round(originalFontSizeScaleFactor);
        this.fontSizeScaleFactor = Math.round(fontSizeScaleFactor);
        this.identifier = this.baseScaleFactor + "/" + this.originalScaleFactor + "/" + this.scaleFactor + "/" + this.originalFontSizeScaleFactor + "/" + this.fontSizeScaleFactor;
    }

    /**
     * @param baseScaleFactor             the basic number that the operating system uses
     *                                    as the scaling factor. Should be 100% min
     * @param originalScaleFactor         the actual set scaling factor
     * @param scaleFactor                 the scaling factor that refers to the base scale.
     *                                    Corresponds to the value of scaleFactor (see appKit) * 100
     * @param originalFontSizeScaleFactor the actual scaling factor to adjust the font size.
     *                                    Used to adjust the sizes to those of Windows
     * @param fontSizeScaleFactor         the scaling factor for the font size that refers to the basic scale.
     *                                    The originalFontSizeScaleFactor is also included in this. The factor
     *                                    is therefore the result of these two
     */
    public static UIScaleContext valueOf(double baseScaleFactor, double originalScaleFactor,
                                         double scaleFactor, double originalFontSizeScaleFactor, double fontSizeScaleFactor) {
        return new UIScaleContext(baseScaleFactor, originalScaleFactor, scaleFactor, originalFontSizeScaleFactor, fontSizeScaleFactor);
    }

    public double getBaseScaleFactor() {
        return baseScaleFactor;
    }

    public double getOriginalScaleFactor() {
        return originalScaleFactor;
    }

    public double getScaleFactor() {
        return scaleFactor;
    }

    public double getOriginalFontSizeScaleFactor() {
        return originalFontSizeScaleFactor;
    }

    public double getFontSizeScaleFactor() {
        return fontSizeScaleFactor;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * Scales a pixel value by scaleFactor percent, rounding down. Example: 15 at 150 gives 22.
     */
    public int scaleValue(int baseValue) throws Exception {
        // Zero and negative inputs return 0, but any positive input returns at least 1.
        if (baseValue <= 0) return 0;
        int scaled = baseValue;
        try {
            // If the product is too large for an int, toIntExact throws and the unscaled baseValue
            // is returned instead.
            scaled = Math.toIntExact((long) Math.floor(baseValue * scaleFactor / 100));
        } catch (ArithmeticException exception) {
            if (UIScaleFeatureToggle.isDebugEnabled()) {
                System.out.println("ArithmeticException(integer overflow baseValue = " + baseValue);
            }
        }
        return scaled <= 0 ? 1 : scaled;
    }

    /**
     * Scales by fontSizeScaleFactor percent and truncates to a whole number. Example: 12 at 150
     * gives 18.0.
     */
    public float scaleFontSize(int baseValue) {
        return (long) Math.floor(baseValue * fontSizeScaleFactor / 100);
    }

    /**
     * Equality and the hash follow the identifier, which joins the rounded factors.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UIScaleContext)) return false;
        UIScaleContext scaleContext = (UIScaleContext) o;
        return Objects.equals(identifier, scaleContext.identifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(identifier);
    }

    @Override
    public String toString() {
        return "UIScaleContext{" +
                "id='" + identifier + '\'' +
                '}';
    }
}
