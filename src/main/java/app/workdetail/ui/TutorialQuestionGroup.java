/*
 * Holds a title together with its list of tutorial questions; both fields are public and mutable.
 */
package app.workdetail.ui;

import com.teltator.teacher.basemodule.dto.v2.V2WorkTutorialQuestion;

import java.util.List;

public class TutorialQuestionGroup {
    public String title;
    public List<V2WorkTutorialQuestion> questions;
}
