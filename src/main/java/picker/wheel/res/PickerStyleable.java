/*
 * Attribute set for the wheel view. pickerview lists seven attribute ids, and the constants 0–6
 * give each attribute's position in that array for use as indexes into a TypedArray obtained with
 * it.
 */
package picker.wheel.res;

public final class PickerStyleable {
  public static final int pickerview_wheelview_dividerColor = 0;
  public static final int pickerview_wheelview_dividerWidth = 1;
  public static final int pickerview_wheelview_gravity = 2;
  public static final int pickerview_wheelview_lineSpacingMultiplier = 3;
  public static final int pickerview_wheelview_textColorCenter = 4;
  public static final int pickerview_wheelview_textColorOut = 5;
  public static final int pickerview_wheelview_textSize = 6;
  public static final int[] pickerview = {
      2130903985,
      2130903986,
      2130903987,
      2130903988,
      2130903989,
      2130903990,
      2130903991
  };
}
