/*
 * Click listener bound to a StickyHeadContainer; its onClick body has no statements, so a click on
 * the view it is set on triggers no further action from this class.
 */
package app.ui.widget;

import android.view.View;

import com.teltator.teacher.view.StickyHeadContainer;

public class StickyHeadClickListener implements View.OnClickListener {

    public final StickyHeadContainer container;

    public StickyHeadClickListener(StickyHeadContainer container) {
        this.container = container;
    }

    @Override
    public void onClick(View v) {
    }
}
