/*
 * Builds a per-page view model from either a custom page or a template page of a tutorial work
 * item. Both factories copy the page's id, url and handwriting. They then group the page's
 * question signs by question id, keeping ids in the order they first appear. An id with one sign
 * keeps that sign as is, while an id with several becomes a new parent sign whose children are the
 * whole group. Last, only entries that carry a tutorial are kept, and hasTutorial records whether
 * any were kept.
 */
package app.tutoring;

import com.teltator.teacher.basemodule.dto.v2.V2QuestionSignBase;
import com.teltator.teacher.basemodule.dto.v2.V2WorkTutorialQuestion;
import com.teltator.teacher.basemodule.dto.v2.V2WorkTutorialTemplatePage;
import com.teltator.teacher.basemodule.dto.v2.V2WorkTutorialWorkItemCustomPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PageData {

    public Long id;

    public String workId;

    public String url;

    /**
     * Custom pages take this number from the caller; template pages take it from the page itself.
     */
    public int pageNo;

    public String answerHandwriting;

    /**
     * Holds the grouped questions that passed the tutorial filter; each factory starts it as an
     * empty list, so it is non-null after either factory.
     */
    public List<V2WorkTutorialQuestion> questions;

    /**
     * 是否有解题
     */
    public boolean hasTutorial;

    /**
     * 是否有手写
     */
    public boolean hasHandwriting;

    /**
     * Custom pages carry no page number here, so the caller supplies number. With videoOnly true,
     * only entries with a video tutorial are kept; otherwise a video or a wisdom tutorial is
     * enough.
     */
    public static PageData fromCustomPage(String workId, int number, V2WorkTutorialWorkItemCustomPage customPage, boolean videoOnly) {
        PageData pd = new PageData();
        pd.workId = workId;
        pd.pageNo = number;
        pd.url = customPage.getUrl();
        pd.id = customPage.getId();
        pd.answerHandwriting = customPage.getAnswerHandwriting();
        pd.questions = new ArrayList<>();
        // Only a null handwriting value clears this flag; an empty string still counts as
        // handwriting.
        pd.hasHandwriting = customPage.getAnswerHandwriting() != null;

        // dic holds the signs for each question id, while keys keeps the first-seen order of those
        // ids, since HashMap iteration order is not insertion order.
        Map<Long, List<V2WorkTutorialQuestion>> dic = new HashMap<>();
        List<Long> keys = new ArrayList<>();
        List<V2WorkTutorialQuestion> array = new ArrayList<>();

        for (V2WorkTutorialQuestion sign : customPage.getQuestionSigns()) {
            List<V2WorkTutorialQuestion> value = dic.get(sign.getQuestionId());
            if (value != null) {
                // A sign equal to one already in its group is not added a second time.
                if (!value.contains(sign)) {
                    value.add(sign);
                }
            } else {
                value = new ArrayList<>();
                value.add(sign);
            }

            if (!keys.contains(sign.getQuestionId())) {
                keys.add(sign.getQuestionId());
            }

            // 重新赋值
            dic.put(sign.getQuestionId(), value);
        }

        // 组装成拆项目
        for(Long key : keys) {
            List<V2WorkTutorialQuestion> value = dic.get(key);

            if (value.size() == 0) continue;
            if (value.size() == 1) {
                array.add(value.get(0));
            } else {
                // Example: signs A and B that both have question id 7 become one new sign with id
                // 7 and assembleStatus 1. Its work id, tutorial fields and serial number come from
                // A, and its children are A and B.
                V2WorkTutorialQuestion first = value.get(0);
                V2WorkTutorialQuestion sign = new V2WorkTutorialQuestion();
                sign.setAssembleStatus((byte) 1);
                sign.setWorkId(first.getWorkId());
                sign.setQuestionId(key);
                sign.setHasWorkTutorial(first.getHasWorkTutorial());
                sign.setVideoTutorial(first.getVideoTutorial());
                sign.setWisdomTutorial(first.getWisdomTutorial());
                sign.setWisdomTutorial(first.isWisdomTutorial());
                sign.setSerialNumber(first.getSerialNumber());
                List<V2QuestionSignBase> children = new ArrayList<>();
                children.addAll(value);
                sign.setChildren(children);
                array.add(sign);
            }
        }

        // The filter runs after grouping, so a merged parent is judged only by the tutorial fields
        // copied from its first child.
        for (V2WorkTutorialQuestion qs : array) {
            if (videoOnly) {
                if (qs.getVideoTutorial() != null) {
                    pd.hasTutorial = true;
                    pd.questions.add(qs);
                }
            } else {
                if (qs.getVideoTutorial() != null || qs.getWisdomTutorial() != null) {
                    pd.hasTutorial = true;
                    pd.questions.add(qs);
                }
            }
        }

        return pd;
    }

    /**
     * Groups and filters exactly as fromCustomPage does, but reads the page number from the
     * template page.
     */
    public static PageData fromTemplatePage(String workId, V2WorkTutorialTemplatePage templatePage, boolean videoOnly) {
        PageData pd = new PageData();
        pd.workId = workId;
        pd.pageNo = templatePage.getPageNo();
        pd.url = templatePage.getUrl();
        pd.id = templatePage.getId();
        pd.answerHandwriting = templatePage.getAnswerHandwriting();
        pd.questions = new ArrayList<>();
        pd.hasHandwriting = templatePage.getAnswerHandwriting() != null;

        Map<Long, List<V2WorkTutorialQuestion>> dic = new HashMap<>();
        List<Long> keys = new ArrayList<>();
        List<V2WorkTutorialQuestion> array = new ArrayList<>();

        for (V2WorkTutorialQuestion sign : templatePage.getQuestionSigns()) {
            List<V2WorkTutorialQuestion> value = dic.get(sign.getQuestionId());
            if (value != null) {
                if (!value.contains(sign)) {
                    value.add(sign);
                }
            } else {
                value = new ArrayList<>();
                value.add(sign);
            }

            if (!keys.contains(sign.getQuestionId())) {
                keys.add(sign.getQuestionId());
            }

            // 重新赋值
            dic.put(sign.getQuestionId(), value);
        }

        // 组装成拆项目
        for(Long key : keys) {
            List<V2WorkTutorialQuestion> value = dic.get(key);

            if (value.size() == 0) continue;
            if (value.size() == 1) {
                array.add(value.get(0));
            } else {
                V2WorkTutorialQuestion first = value.get(0);
                V2WorkTutorialQuestion sign = new V2WorkTutorialQuestion();
                sign.setAssembleStatus((byte) 1);
                sign.setWorkId(first.getWorkId());
                sign.setQuestionId(key);
                sign.setHasWorkTutorial(first.getHasWorkTutorial());
                sign.setVideoTutorial(first.getVideoTutorial());
                sign.setWisdomTutorial(first.getWisdomTutorial());
                sign.setWisdomTutorial(first.isWisdomTutorial());
                sign.setSerialNumber(first.getSerialNumber());
                List<V2QuestionSignBase> children = new ArrayList<>();
                children.addAll(value);
                sign.setChildren(children);
                array.add(sign);
            }
        }

        for (V2WorkTutorialQuestion qs : array) {
            if (videoOnly) {
                if (qs.getVideoTutorial() != null) {
                    pd.hasTutorial = true;
                    pd.questions.add(qs);
                }
            } else {
                if (qs.getVideoTutorial() != null || qs.getWisdomTutorial() != null) {
                    pd.hasTutorial = true;
                    pd.questions.add(qs);
                }
            }
        }

        return pd;
    }
}
