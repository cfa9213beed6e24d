// Stand-in for EasyPopup's EasyPopup (com.zyyoona7.popup.EasyPopup, not on Maven Central):
// everything but create is its base popup's (com.zyyoona7.popup.BasePopup).
package com.zyyoona7.popup;

public class EasyPopup extends BasePopup<EasyPopup> {
    public static EasyPopup create() {
        return new EasyPopup();
    }
}
