/*
 * Connects a NewArrangeWorkActivity to its inflated layout. The constructor fills 28 view fields
 * of the activity and gives 14 views a click listener, each built from this binding and the
 * activity; the views with listeners are also kept in this class's own fields. Where a view needs
 * both a field and a listener, one lookup feeds both through a cast. unbind nulls every field it
 * filled, detaches each listener and clears the target, and can succeed only once.
 */
package com.teltator.teacher.assign_work;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.assignwork.callback.SelectSecondClickListener;
import app.assignwork.callback.SelectThirdClickListener;
import app.assignwork.callback.BackClickListener;
import app.assignwork.callback.SelectFourthClickListener;
import app.assignwork.callback.SelectFifthClickListener;
import app.assignwork.callback.NewArrangeWorkSelectSubjectClickListener;
import app.assignwork.callback.NewArrangeWorkSelectClickListener;
import app.assignwork.callback.NewArrangeWorkSelectPublishTimeClickListener;
import app.assignwork.callback.NewArrangeWorkSelectEndTimeClickListener;
import app.assignwork.callback.NewArrangeWorkSelectStartVoiceClickListener;
import app.assignwork.callback.NewArrangeWorkSelectVoiceClickListener;
import app.assignwork.callback.NewArrangeWorkSelectTextClickListener;
import app.assignwork.callback.NewArrangeWorkPublishClickListener;
import app.assignwork.callback.SelectFirstClickListener;

public class NewArrangeWorkActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null here as a second call and
   * rejects it.
   */
  public NewArrangeWorkActivity target;

  /**
   * Each View field in this class holds a view that was given a click listener, kept only so
   * unbind can remove that listener later.
   */
  public View subjectView;

  public View classView;

  public View publishTimeView;

  public View endTimeView;

  public View startVoiceView;

  public View voiceView;

  public View textView;

  public View okView;

  public View bookView;

  public View captureView;

  public View chooseGradeView;

  public View backView;

  public View fileView;

  public View addWorkExplainView;

  /**
   * Lookups run one after another; the first required id that is missing or of the wrong type
   * throws, leaving the fields assigned before it set and no listeners attached after it.
   */
  public NewArrangeWorkActivity_ViewBinding(final NewArrangeWorkActivity target, View source) {
    this.target = target;

    View view;
    // The untyped lookup is kept in view so the same instance can be cast into the activity field
    // and also receive the listener; the quoted text names the field and method only for error
    // messages.
    view = Utils.findRequiredView(source, R.id.llSubject, "field 'llSubject' and method 'toSelect'");
    // castView checks that the view is a RelativeLayout and throws otherwise, so changing this
    // view's type in the layout needs a matching change to the field's type.
    target.llSubject = Utils.castView(view, R.id.llSubject, "field 'llSubject'", RelativeLayout.class);
    subjectView = view;
    view.setOnClickListener(new NewArrangeWorkSelectSubjectClickListener(this, target));
    // Views without a listener use the typed lookup, which finds and casts in one call.
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llClass, "field 'llClass' and method 'toSelect'");
    target.llClass = Utils.castView(view, R.id.llClass, "field 'llClass'", RelativeLayout.class);
    classView = view;
    view.setOnClickListener(new NewArrangeWorkSelectClickListener(this, target));
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPublishTime, "field 'llPublishTime' and method 'toSelect'");
    target.llPublishTime = Utils.castView(view, R.id.llPublishTime, "field 'llPublishTime'", RelativeLayout.class);
    publishTimeView = view;
    view.setOnClickListener(new NewArrangeWorkSelectPublishTimeClickListener(this, target));
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tvPublishTime, "field 'tvPublishTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llEndTime, "field 'llEndTime' and method 'toSelect'");
    target.llEndTime = Utils.castView(view, R.id.llEndTime, "field 'llEndTime'", RelativeLayout.class);
    endTimeView = view;
    view.setOnClickListener(new NewArrangeWorkSelectEndTimeClickListener(this, target));
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvWorkExplainFlag = Utils.findRequiredViewAsType(source, R.id.tvWorkExplainFlag, "field 'tvWorkExplainFlag'", TextView.class);
    target.llWorkExplain = Utils.findRequiredViewAsType(source, R.id.llWorkExplain, "field 'llWorkExplain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llStartVoice, "field 'llStartVoice' and method 'toSelect'");
    target.llStartVoice = Utils.castView(view, R.id.llStartVoice, "field 'llStartVoice'", LinearLayout.class);
    startVoiceView = view;
    view.setOnClickListener(new NewArrangeWorkSelectStartVoiceClickListener(this, target));
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerViewContent, "field 'recyclerViewContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llVoice, "field 'llVoice' and method 'toSelect'");
    target.llVoice = Utils.castView(view, R.id.llVoice, "field 'llVoice'", LinearLayout.class);
    voiceView = view;
    view.setOnClickListener(new NewArrangeWorkSelectVoiceClickListener(this, target));
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.ivVoice, "field 'ivVoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llText, "field 'llText' and method 'toSelect'");
    target.llText = Utils.castView(view, R.id.llText, "field 'llText'", LinearLayout.class);
    textView = view;
    view.setOnClickListener(new NewArrangeWorkSelectTextClickListener(this, target));
    target.ivText = Utils.findRequiredViewAsType(source, R.id.ivText, "field 'ivText'", ImageView.class);
    target.recyclerViewVoice = Utils.findRequiredViewAsType(source, R.id.recyclerViewVoice, "field 'recyclerViewVoice'", RecyclerView.class);
    // The field named tvContent is bound as an EditText, so the layout must declare an EditText or
    // a subclass for this id.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvOk, "field 'tvOk' and method 'toPublishWork'");
    target.tvOk = Utils.castView(view, R.id.tvOk, "field 'tvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new NewArrangeWorkPublishClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llBook, "field 'llBook' and method 'toSelect'");
    target.llBook = Utils.castView(view, R.id.llBook, "field 'llBook'", LinearLayout.class);
    bookView = view;
    // llBook, llCapture, llChooseGrade, llFile and llAddWorkExplain receive the listeners numbered
    // first to fifth, in that order, so swapping a listener class here changes which view triggers
    // it.
    view.setOnClickListener(new SelectFirstClickListener(this, target));
    target.ivBook = Utils.findRequiredViewAsType(source, R.id.ivBook, "field 'ivBook'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llCapture, "field 'llCapture' and method 'toSelect'");
    target.llCapture = Utils.castView(view, R.id.llCapture, "field 'llCapture'", LinearLayout.class);
    captureView = view;
    view.setOnClickListener(new SelectSecondClickListener(this, target));
    target.ivCapture = Utils.findRequiredViewAsType(source, R.id.ivCapture, "field 'ivCapture'", ImageView.class);
    target.tvContentError = Utils.findRequiredViewAsType(source, R.id.tvContentError, "field 'tvContentError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llChooseGrade, "field 'llChooseGrade' and method 'toSelect'");
    target.llChooseGrade = Utils.castView(view, R.id.llChooseGrade, "field 'llChooseGrade'", LinearLayout.class);
    chooseGradeView = view;
    view.setOnClickListener(new SelectThirdClickListener(this, target));
    target.ivChooseGradeFlag = Utils.findRequiredViewAsType(source, R.id.ivChooseGradeFlag, "field 'ivChooseGradeFlag'", ImageView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    // The activity field chooseClass is bound from the id recyclerViewClass; since the names
    // differ, renaming either side must keep this pairing.
    target.chooseClass = Utils.findRequiredViewAsType(source, R.id.recyclerViewClass, "field 'chooseClass'", RecyclerView.class);
    // ivBack, llFile and llAddWorkExplain get a listener but no activity field, so only this
    // binding holds references to them.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llFile, "method 'toSelect'");
    fileView = view;
    view.setOnClickListener(new SelectFourthClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llAddWorkExplain, "method 'toSelect'");
    addWorkExplainView = view;
    view.setOnClickListener(new SelectFifthClickListener(this, target));
  }

  @Override
  public void unbind() {
    NewArrangeWorkActivity target = this.target;
    // A second unbind on the same binding throws here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 28 fields set in the constructor are nulled, so the activity keeps no view references
    // after unbind.
    target.llSubject = null;
    target.tvSubject = null;
    target.llClass = null;
    target.tvClass = null;
    target.llPublishTime = null;
    target.tvPublishTime = null;
    target.llEndTime = null;
    target.tvEndTime = null;
    target.tvWorkExplainFlag = null;
    target.llWorkExplain = null;
    target.llStartVoice = null;
    target.recyclerViewContent = null;
    target.llVoice = null;
    target.ivVoice = null;
    target.llText = null;
    target.ivText = null;
    target.recyclerViewVoice = null;
    target.tvContent = null;
    target.tvOk = null;
    target.llBook = null;
    target.ivBook = null;
    target.llCapture = null;
    target.ivCapture = null;
    target.tvContentError = null;
    target.llChooseGrade = null;
    target.ivChooseGradeFlag = null;
    target.tvGradeName = null;
    target.chooseClass = null;

    // Every listener is set to null before its field is dropped; after a completed construction
    // all 14 views are non-null, so none of these calls meets a null.
    subjectView.setOnClickListener(null);
    subjectView = null;
    classView.setOnClickListener(null);
    classView = null;
    publishTimeView.setOnClickListener(null);
    publishTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    startVoiceView.setOnClickListener(null);
    startVoiceView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    textView.setOnClickListener(null);
    textView = null;
    okView.setOnClickListener(null);
    okView = null;
    bookView.setOnClickListener(null);
    bookView = null;
    captureView.setOnClickListener(null);
    captureView = null;
    chooseGradeView.setOnClickListener(null);
    chooseGradeView = null;
    backView.setOnClickListener(null);
    backView = null;
    fileView.setOnClickListener(null);
    fileView = null;
    addWorkExplainView.setOnClickListener(null);
    addWorkExplainView = null;
  }
}
