/*
 * Resolves a board's display colors: the constructors start from fixed defaults and override them
 * from a BulletinBoard.Style when one is given. The getters then pick colors, making the
 * foreground transparent when a background image is set and deriving a darkened tint from an
 * image's dominant color.
 */
package com.obmenix.base.board;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;

import com.obmenix.base.R;

public class BoardStyleScheme {
  /**
   * Multiplies the HSV value (brightness) by this: 1.0 becomes 0.4, which is 60 percent darker.
   */
  private static final float TINT_DARKEN_PERCENTAGE = 0.4f;
  private static final int foregroundColorDefault = Color.parseColor("#25A0CC");
  private static final int accentColorDefault = Color.BLACK;
  private static final int backgroundColorDefault = Color.WHITE;

  private int backgroundColor = backgroundColorDefault;
  private String backgroundImageUrl = null;
  private int foregroundColor = foregroundColorDefault;
  private int accentColor = accentColorDefault;

  public BoardStyleScheme() {
  }

  public BoardStyleScheme(int foregroundColor) {
    this.foregroundColor = foregroundColor;
  }

  public BoardStyleScheme(@Nullable BulletinBoard.Style style) {
    // A null style keeps all defaults and no background image.
    if (style == null) {
      return;
    }
    backgroundColor = style.getBackgroundColor(backgroundColorDefault);
    backgroundImageUrl = style.getBackgroundImageUrl();
    foregroundColor = style.getForegroundColor(foregroundColorDefault);
    accentColor = style.getAccentColor(accentColorDefault);
  }

  public String getBackgroundImageUrl() {
    return backgroundImageUrl;
  }

  public boolean hasBackgroundImage() {
    return backgroundImageUrl != null;
  }

  public String getBackgroundAspect() {
    return BulletinBoard.BACKGROUND_ASPECT;
  }

  public int getAccentColor() {
    return accentColor;
  }

  public int getBackgroundColor() {
    return backgroundColor;
  }

  public int getForegroundColor(Context context) {
    if (hasBackgroundImage()) {
      return ContextCompat.getColor(context, R.color.transparent);
    } else {
      return foregroundColor;
    }
  }

  public int getTintColor(Bitmap image) {
    int targetColor =
        image != null ? Palette.from(image).generate().getDominantColor(backgroundColor)
            : foregroundColor;

    float[] hsv = new float[3];
    Color.colorToHSV(targetColor, hsv);
    // Hue and saturation are kept and only value changes, for example white (value 1.0) turns into
    // a gray with value 0.4.
    hsv[2] *= TINT_DARKEN_PERCENTAGE;

    return Color.HSVToColor(hsv);
  }
}
