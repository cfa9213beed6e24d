/*
 * Fixed integer ids for the picker's text sizes and its top bar's height and padding, named after
 * their dimension resources.
 */
package picker.wheel.res;

public final class PickerDimen {
  public static final int pickerview_topbar_btn_textsize = 2131100074;
  public static final int pickerview_topbar_height = 2131100075;
  public static final int pickerview_topbar_padding = 2131100076;
  public static final int pickerview_topbar_title_textsize = 2131100077;
  public static final int pickerview_textsize = 2131100073;
}
