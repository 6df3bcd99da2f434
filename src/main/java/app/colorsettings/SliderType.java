/*
 * Constants must keep their order, since inserting or moving one changes the ordinal that every
 * layout value maps to.
 */
package app.colorsettings;

/**
 * What a SettingsSlider edits; the ordinal picks its range in SettingsSlider.setType and is the layout attribute's value.
 */
public enum SliderType {
    Speed, Size, Padding, Offset, LineSpacing, Width, Opacity, Alpha
}
