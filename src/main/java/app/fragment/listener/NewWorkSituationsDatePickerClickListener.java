/*
 * Opens the fragment's date picker through showDatePicker when the debouncing base class accepts a
 * click. The tapped view is not passed on, and taps that come too quickly after the last one are
 * dropped before doClick runs.
 */
package app.fragment.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.fragment.NewWorkSituationsFragment;
import com.teltator.teacher.fragment.NewWorkSituationsFragment_ViewBinding;

public class NewWorkSituationsDatePickerClickListener
        extends DebouncingOnClickListener {

    public final NewWorkSituationsFragment_ViewBinding mVb;
    public final NewWorkSituationsFragment mSource;

    public NewWorkSituationsDatePickerClickListener(NewWorkSituationsFragment_ViewBinding viewBinding, NewWorkSituationsFragment source) {
        this.mVb = viewBinding;
        this.mSource = source;
    }

    @Override
    public void doClick(View view) {
        this.mSource.showDatePicker();
    }
}
