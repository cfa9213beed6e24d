/*
 * Lays out a page's questions in place and groups them into QuestionBeans. layoutQuestions sorts
 * the list by top edge, then marks each question left, right or full width from its overlap with
 * others or its place on the page. It widens each question to the page edge on its side, then
 * folds consecutive questions with the same serial number into one bean. The caller's list order
 * and each question's position, left point and width are all changed.
 */
package app.util;

import android.graphics.Rect;

import com.teltator.teacher.basemodule.dto.v2.V2WorkQuestion;
import com.teltator.teacher.model.QuestionBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.teltator.teacher.model.QuestionPosition.QuestionPositionDefault;
import static com.teltator.teacher.model.QuestionPosition.QuestionPositionLeft;
import static com.teltator.teacher.model.QuestionPosition.QuestionPositionRight;

public class QuestionLayout {

    // Overlapping area of the two questions
    public static Rect intersectRect(V2WorkQuestion question1, V2WorkQuestion question2) {
        int left = Math.max(question1.getLeftPoint(), question2.getLeftPoint());
        int right = Math.min(question1.getLeftPoint() + question1.getWidth(), question2.getLeftPoint() + question2.getWidth());
        int top = Math.max(question1.getTopPoint(), question2.getTopPoint());
        int bottom = Math.min(question1.getTopPoint() + question1.getHeight(), question2.getTopPoint() + question2.getHeight());
        // Negative extents clamp to zero: a question at left 0, width 100 and one at left 150,
        // width 50 give left 150 and right 100, so width 0.
        return new Rect(left, top, left + Math.max(right - left, 0), top + Math.max(bottom - top, 0));
    }

    public static List<QuestionBean> layoutQuestions(List<V2WorkQuestion> questions, int pageWidth) {
        // Sorts ascending by top point. Collections.sort is stable, so questions with the same top
        // keep their input order.
        Collections.sort(questions, (o1, o2) -> {
            if (o1.getTopPoint().intValue() == o2.getTopPoint().intValue()) {
                return 0;
            } else if (o1.getTopPoint() > o2.getTopPoint()) {
                return 1;
            } else {
                return -1;
            }
        });

        for (V2WorkQuestion question1 : questions) {
            boolean isSideBySide = false;
            for (V2WorkQuestion question2 : questions) {
                // Skips itself by id, so questions that share an id never pair.
                if (question1.getId().longValue() == question2.getId().longValue()) {
                    continue;
                }
                // Rows that overlap only slightly in width are treated as side by side
                Rect rect = intersectRect(question1, question2);
                // Needs vertical overlap and a horizontal overlap under 30% of either width. For
                // example, left 0 width 400 and left 380 width 400 overlap by 20, below 120, so
                // the first becomes Left and the second Right. No horizontal overlap at all (width
                // 0) also qualifies.
                if (rect.height() > 0 && (rect.width() < question1.getWidth() * 0.3 || rect.width() < question2.getWidth() * 0.3)) {
                    // Only the first matching partner in sorted order decides the position.
                    question1.setQuestionPosition(question1.getLeftPoint() > question2.getLeftPoint() ? QuestionPositionRight : QuestionPositionLeft);
                    isSideBySide = true;
                    break;
                }
            }
            if (!isSideBySide) {
                // Falls back to page position; with pageWidth 1000, left 300 is beyond 250, so
                // Right. Left 50 width 600 ends at 650, before 750, so Left. Left 50 width 800
                // stays Default.
                if (question1.getLeftPoint() > pageWidth * 0.25) {
                    question1.setQuestionPosition(QuestionPositionRight);
                } else if (question1.getLeftPoint() + question1.getWidth() < pageWidth * 0.75) {
                    question1.setQuestionPosition(QuestionPositionLeft);
                } else {
                    question1.setQuestionPosition(QuestionPositionDefault);
                }
            }
        }
        for (V2WorkQuestion question : questions) {
            if (question.getQuestionPosition() == QuestionPositionDefault) {
                // Default questions span the whole page.
                question.setLeftPoint(0);
                question.setWidth(pageWidth);
            } else {
                if (question.getQuestionPosition() == QuestionPositionLeft) {
                    // Left questions keep their right edge and grow to the page's left edge: left
                    // 50 width 600 becomes left 0 width 650.
                    question.setWidth(question.getWidth() + question.getLeftPoint());
                    question.setLeftPoint(0);
                } else {
                    // Right questions keep their left edge and grow to the page's right edge: left
                    // 300 on a 1000-wide page gets width 700.
                    question.setWidth(pageWidth - question.getLeftPoint());
                }
            }
        }

        List<QuestionBean> result = new ArrayList<>();
        // The serial starts at -1 so the first question normally opens a new bean. Only
        // consecutive equal serial numbers merge, so equal serials separated by another serial
        // become separate beans.
        int serialNumber = -1;
        int index = 0;
        for (V2WorkQuestion question : questions) {
            if(question.getSerialNumber() == serialNumber) {
                // Covers a first question whose serial is -1: with no bean yet, it is not added.
                if(result.size() > 0) {
                    QuestionBean mother = result.get(result.size() - 1);
                    // Children attach to the most recent bean under that bean's own index.
                    mother.addToChildren(question, mother.index);
                }
            } else {
                QuestionBean bean = new QuestionBean();
                bean.toQuestionBean(question, index, false);
                result.add(bean);
                // index counts beans, not questions, so a parent with two children still advances
                // it by one.
                index++;
            }
            serialNumber = question.getSerialNumber();
        }

        return result;
    }
}
