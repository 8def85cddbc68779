/*
 * JSON:API resource of type bulletin_boards whose title, sections, style and locale are mapped by
 * Moshi, with @Json mapping snake_case keys onto fields. A board holds ordered sections, each with
 * a style and ordered items; lookups by style return the first matching section, and the banner
 * and list helpers build on that lookup. Items turn stored URLs and filenames into display strings
 * through DisplayService, choosing image variants by screen density, and Style keeps raw color
 * strings that are parsed to ints with a default supplied by the caller.
 */
package com.obmenix.base.board;

import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.ColorUtil;
import com.obmenix.base.util.ObjectUtil;
import org.apache.commons.lang3.StringUtils;
import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * A Bulletin Board is a collection of content items.
 * A bulletin board may have many content items of varying types organized into sections.
 */
@JsonApi(type = "bulletin_boards")
public class BulletinBoard extends Resource {
  public String title;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  private List<Section> sections;

  public Section getSection(int index) {
    return sections.get(index);
  }

  public Section getSectionByStyle(Section.Style style) {
    // Returns the first section whose style matches, so a later section with the same style is
    // never found; returns null when none matches.
    for (Section s : sections) {
      if (s.getStyle() == style) {
        return s;
      }
    }
    return null;
  }

  public List<Pair<Section, Item>> getItems() {
    List<Pair<Section, Item>> out = new ArrayList<>();
    // Flattens all sections in order, pairing each item with its section; a board with two
    // sections of 2 and 3 items gives 5 pairs.
    for (Section section : sections) {
      for (Item item : section.items) {
        out.add(new Pair<>(section, item));
      }
    }
    return out;
  }

  public List<Item> getListItems() {
    Section section = getSectionByStyle(Section.Style.list);
    // Returns the section's own list, so changes to it change the board; with no list section a
    // new empty list is returned.
    return section != null ? section.items : new ArrayList<Item>();
  }

  @Nullable
  public Item getBannerItem() {
    Section s = getSectionByStyle(Section.Style.banner);
    // Uses the first item of the first banner section; the result is null only when no banner
    // section exists.
    return s != null ? s.getItem(0) : null;
  }

  public Style getStyle() {
    return style;
  }

  /**
   * Aspect strings passed to DisplayService.getResourceUrl for banner images, and by
   * BoardStyleScheme for backgrounds.
   */
  public static final String BANNER_ASPECT = "2x1";
  public static final String BACKGROUND_ASPECT = "9x16";

  /**
   * A Bulletin Board is composed of sections.
   */
  public static class Section {
    public enum Style {
      banner, stat, list, basic, message
    }

    public Style style;

    public Style getStyle() {
      return style;
    }

    /**
     * An ordered collection of content items with an optional heading
     */
    public List<Item> items;

    public Item getItem(int index) {
      return items.get(index);
    }

    public String heading;

    public boolean isBanner() {return style == Style.banner; }

    public boolean isList() {
      return style == Style.list;
    }

    public boolean isDefault() {
      return style == Style.basic;
    }
  }

  /**
   * A content item within a section.
   */
  public static class Item {

    /**
     * Shared instance: any change to its fields is seen by every user of blankItem.
     */
    public static Item blankItem = new Item();
    final static int DEFAULT_COLOR = Color.WHITE;

    public String action;
    public String getAction() {
      return action;
    }

    @Json(name = "icon_url")
    public String iconUrl;
    public String getIconUrl(DisplayService ds) {
      // Prefers icon_url and falls back to v1_icon_url; both go through getResourceUrl with no
      // aspect.
      if (iconUrl != null) {
        return ds.getResourceUrl(iconUrl, null);
      } else {
        return ds.getResourceUrl(v1IconUrl, null);
      }
    }

    @Json(name = "image_url")
    public String imageUrl;
    public String getImageUrl(DisplayService ds) { return ds.getResourceUrl(imageUrl, BANNER_ASPECT); }
    public String getBannerImage(DisplayService ds) {
      // With image_url set, the URL goes through getResourceUrl with the 2x1 aspect; otherwise the
      // 2x1 filename chosen by density is returned as is, without getResourceUrl.
      return imageUrl != null ? getImageUrl(ds) : getImage2x1(ds);
    }

    @Json(name = "action_url")
    public String actionUrl;
    public String getActionUrl() {
      return actionUrl;
    }

    @Json(name = "action_text")
    public String actionText;
    public String getActionText() {
      return actionText;
    }

    @Json(name = "message_body")
    public String messageBody;
    public String getMessageBody() {
      return messageBody;
    }
    @Json(name = "image_description")
    public String imageDescription;

    @Json(name = "message_label")
    public String messageLabel;
    public String getMessageLabel() {
      return messageLabel;
    }

    @Json(name = "message_label_long")
    public String messageLabelLong;
    public String getLabel() {
      // Long label if not blank, else the short label if not blank, else the empty string; blank
      // means null, empty or whitespace only.
      return !StringUtils.isBlank(messageLabelLong) ? messageLabelLong : !StringUtils.isBlank(messageLabel) ? messageLabel : "";
    }

    @Json(name = "v1_image_background_color")
    public String backgroundColor;
    public int getBackgroundColor() {
      // The raw string comes from v1_image_background_color, and parsing uses white as the
      // default.
      return ColorUtil.parseColor(backgroundColor, DEFAULT_COLOR);
    }

    public String getBackgroundColorCode() {
      return backgroundColor;
    }

    @Json(name = "v1_icon_url")
    public String v1IconUrl;

    @Json(name = "image_2x1_1x_filename")
    public String image2x1x1Filename;
    public String getImage2x1(DisplayService ds) {
      // High-density screens try the 2x filename first and others the 1x; the other one is the
      // fallback, with an empty-string default.
      if (ds.isHighDensity()) {
        return ObjectUtil.firstNonNullOrDefault("", image2x1x2Filename, image2x1x1Filename);
      } else {
        return ObjectUtil.firstNonNullOrDefault("", image2x1x1Filename, image2x1x2Filename);
      }
    }

    @Json(name = "image_2x1_2x_filename")
    public String image2x1x2Filename;

    @Json(name = "image_3x4_1x_filename")
    public String image3x4x1Filename;
    public String getImage3x4(DisplayService ds) {
      // Same density choice as getImage2x1, applied to the 3x4 files.
      if (ds.isHighDensity()) {
        return ObjectUtil.firstNonNullOrDefault("", image3x4x2Filename, image3x4x1Filename);
      } else {
        return ObjectUtil.firstNonNullOrDefault("", image3x4x1Filename, image3x4x2Filename);
      }
    }

    @Json(name = "image_3x4_2x_filename")
    public String image3x4x2Filename;

    public boolean isBlank() {
      // An item counts as blank when its action is null or empty; no other field is checked.
      return StringUtils.isEmpty(action);
    }
  }

  public static class Style {
    @Json(name = "background_color")
    String backgroundColor;

    @Json(name = "background_image_url")
    String backgroundImageUrl;

    @Json(name = "foreground_color")
    String foregroundColor;

    @Json(name = "accent_color")
    String accentColor;

    public String getBackgroundColor() {
      return backgroundColor;
    }

    /**
     * The int overloads hand the raw string and the caller's default to ColorUtil.parseColor,
     * while the String getters return the stored value unparsed.
     */
    public int getBackgroundColor(int def) {
      return ColorUtil.parseColor(backgroundColor, def);
    }

    public void setBackgroundColor(String backgroundColor) {
      this.backgroundColor = backgroundColor;
    }

    public String getBackgroundImageUrl() {
      return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
      this.backgroundImageUrl = backgroundImageUrl;
    }

    public String getForegroundColor() {
      return foregroundColor;
    }

    public void setForegroundColor(String foregroundColor) {
      this.foregroundColor = foregroundColor;
    }

    public String getAccentColor() {
      return accentColor;
    }

    public int getForegroundColor(int def) {
      return ColorUtil.parseColor(foregroundColor, def);
    }

    public int getAccentColor(int def) {
      return ColorUtil.parseColor(accentColor, def);
    }

    public void setAccentColor(String accentColor) {
      this.accentColor = accentColor;
    }
  }

  public Style style;

  public String locale;
}
