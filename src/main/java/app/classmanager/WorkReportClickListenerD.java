/*
 * Forwards a click to WorkReportFragment.onViewClicked, passing the clicked view, once the
 * debouncing check of Butter Knife's DebouncingOnClickListener lets it through. The same fragment
 * handler also receives clicks from the sibling listeners A to C, E and F.
 */
package app.classmanager;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.home.WorkReportFragment;
import com.teltator.teacher.home.WorkReportFragment_ViewBinding;

public class WorkReportClickListenerD extends DebouncingOnClickListener {
  public final WorkReportFragment_ViewBinding binding;
  public final WorkReportFragment fragment;

  public WorkReportClickListenerD(WorkReportFragment_ViewBinding binding, WorkReportFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
