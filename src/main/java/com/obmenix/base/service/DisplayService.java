/*
 * Captures an activity's display metrics once, at construction, and derives from them a density
 * bucket, a high-resolution flag and dp-to-pixel conversion. getResourceUrl uses these to fill the
 * {dpi}, {platform} and {version} placeholders of asset URLs, and a board-style helper picks
 * between two button background colors also resolved at construction. Because the metrics are read
 * only once, later rotation or window changes are not reflected. The static methods tint drawables
 * and views and need no instance.
 */
package com.obmenix.base.service;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.obmenix.base.R;
import com.obmenix.base.board.BoardStyleScheme;
import org.apache.commons.lang3.StringUtils;

public class DisplayService {

    /**
     * Width threshold in pixels: a display wider than 540 counts as high resolution, which selects
     * v1x; it is public and mutable, so changing it affects every instance.
     */
    public static int HIRES_WIDTH = 540;
    private final static String HIGH_RESOLUTION_VERSION = "v1x";
    private final static String NORMAL_RESOLUTION_VERSION = "v2x";
    private final DisplayMetrics metrics;
    private int tintBackground = 0;
    private int transparentBackground = 0;

    public DisplayService(@NonNull Activity activity) {

        metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        tintBackground = activity != null ? ContextCompat.getColor(activity, R.color.black_alpha_87) : 0;
        transparentBackground = activity != null ? ContextCompat.getColor(activity, R.color.transparent) : 0;

    }

    public DisplayMetrics getMetrics() { return metrics; }

    public DENSITY getDensity() {

        if (this.getMetrics() == null) {
            return DENSITY.UNKNOWN;
        }

        switch (this.getMetrics().densityDpi) {
            case 120: return DENSITY.LOW;
            case 160: return DENSITY.MEDIUM;
            case 240: return DENSITY.HIGH;
            case 320: return DENSITY.XHIGH;
            case 480: return DENSITY.XXHIGH;

            default:
                // Any other dpi below 160 maps to MEDIUM and anything else to XXHIGH; for example
                // 213, 400 and 640 all give XXHIGH, so XXXHIGH is never returned here.
                return metrics.densityDpi < 160 ? DENSITY.MEDIUM : DENSITY.XXHIGH;
        }
    }

    public boolean isHighDensity() {
        // True for HIGH, XHIGH, XXHIGH and UNKNOWN, since UNKNOWN reports 640 dpi.
        return getDensity().getDpi() > DENSITY.MEDIUM.getDpi();
    }

    public boolean isHighResolution() {
        return getMetrics().widthPixels > HIRES_WIDTH;
    }

    public String assetVersion(String suffixValue) {
        // A non-blank suffix gets an underscore, so on a 1080-pixel-wide display
        // assetVersion("wide") is v1x_wide and assetVersion(null) is v1x.
        String suffix = StringUtils.isBlank(suffixValue) ? "" : "_" + suffixValue;
        return isHighResolution() ? HIGH_RESOLUTION_VERSION + suffix : NORMAL_RESOLUTION_VERSION + suffix;
    }

    public String getResourceUrl(String url, String aspect) {
        // Example: for "img/{dpi}/{platform}/{version}.png", aspect "wide", densityDpi 320 and
        // width 720, the result is img/72/android/v1x_wide.png.
        return url == null ? "" :
                url.replace("{dpi}", Integer.toString(getDensity().getIconSize()))
                        .replace("{platform}", "android").replace("{version}", assetVersion(aspect));
    }

    public String getBackgroundImageUrl(@NonNull BoardStyleScheme style) {
        return getResourceUrl(style.getBackgroundImageUrl(), style.getBackgroundAspect());
    }

    public int getButtonBackgroundColor(@NonNull BoardStyleScheme style) {
        return style.hasBackgroundImage() ? tintBackground : transparentBackground;
    }

    public int getPixelsForDp(int dp) {
        // Adding 0.5 before truncating rounds to nearest for positive values: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 pixels.
        return (int) (dp * getMetrics().density + 0.5f);
    }

    public enum DENSITY {
        /**
         * UNKNOWN shares index 5 with XXXHIGH, so it reports 640 dpi, icon size 512 and label
         * xxxhdpi; the three arrays below must keep six entries in this index order.
         */
        LOW(0), MEDIUM(1), HIGH(2), XHIGH(3), XXHIGH(4), XXXHIGH(5), UNKNOWN(5);

        static int ICON_SIZE[] = {28, 36, 48, 72, 96, 512};
        static int DPI[] = {120, 160, 240, 320 , 480, 640};
        static String DPI_LABEL[] = { "ldpi", "mdpi", "hdpi", "xhdpi", "xxhdpi", "xxxhdpi"};

        private final int index;

        DENSITY(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
        public String getLabel() {
            return DPI_LABEL[index];
        }
        public int getDpi() {
            return DPI[index];
        }
        public int getIconSize() {
            return ICON_SIZE[index];
        }
    }

    public static Drawable tintColor(Context mContext, @DrawableRes int drawableId, @ColorInt int tintColor) {
        // wrap allows tinting through DrawableCompat on all API levels, and mutate keeps the tint
        // from spreading to other drawables loaded from the same resource.
        Drawable mDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, drawableId));
        DrawableCompat.setTint(mDrawable.mutate(), tintColor);
        return mDrawable;
    }

    public static void tintShapeDrawableWithOpacity(View view, @ColorInt int tintColor, @IntRange int opacity) {
        // The background must be a GradientDrawable or the cast throws; mutate keeps the change
        // off other views sharing it. Opacity is Drawable alpha, 0 to 255.
        GradientDrawable background = (GradientDrawable) view.getBackground().mutate();
        background.setColor(tintColor);
        background.setAlpha(opacity);
    }

    public static void tintBitmapColor(ImageView view, @ColorInt int tintColor) {
        // SRC_ATOP paints the tint only where the image is opaque, keeping its transparent areas.
        view.getDrawable().setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
    }

    public static Drawable tintDrawable(Drawable drawable, @ColorInt int tintColor) {
        // The filter is set on the given drawable itself, which is returned for chaining.
        drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }


}
