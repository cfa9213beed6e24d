/*
 * Contract for a screen that can report errors and supply its Activity.
 */
package app.area;

import android.app.Activity;

public interface ActivityView {

    void showError(Integer errorCode, String errorMessage);

    Activity getActivity();

}
