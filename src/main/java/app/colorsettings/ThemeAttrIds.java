/*
 * Fixed groups of theme attribute ids: color attributes, one tooltip frame attribute, and button,
 * text and preview attributes. If an array is passed to a styled-attribute lookup, each entry's
 * index is where its value appears, so reordering an array changes what each index returns.
 */
package app.colorsettings;

import com.welterex.nanotelprompterremote.R;

public abstract class ThemeAttrIds {
    public static final int[] colorAttrIds = {R.attr.colorAccent, R.attr.colorPrimary, R.attr.colorPrimaryDark, R.attr.controlsTextColor, R.attr.controlsBackgroundColor, R.attr.derivedColorAccent, R.attr.derivedColorPrimary, R.attr.derivedColorPrimaryDark, R.attr.textColorControl, R.attr.titleTextColor, R.attr.subtitleTextColor, R.attr.derivedTitleTextColor, R.attr.derivedSubtitleTextColor};
    public static final int[] extraAttrIds = {R.attr.tooltipFrameBackground};
    public static final int[] textAttrIds = {R.attr.buttonTextColor, R.attr.headerTextColor, R.attr.checkBoxTextColor, R.attr.linkTextColor, R.attr.buttonBackgroundColor, R.attr.toolbarItemColor, R.attr.derivedButtonTextColor, R.attr.derivedButtonTextShadow, R.attr.derivedLinkTextColor, R.attr.previewTheme};
}
