/*
 * Maps a question's rectangle on a paper image to view coordinates for drawing and tap testing. A
 * bean is filled from a tutorial question by its constructor or from a work question by
 * toQuestionBean, and a multiple-choice question can keep several rectangles as children.
 * getPathList projects the image-space x, y, width and height into sX, sY, sWidth and sHeight.
 * isInTheArea reads only those stored values, so paths must be built for the current zoom state
 * before a tap is tested.
 */
package com.teltator.teacher.model;

import android.graphics.Path;

import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.teltator.teacher.basemodule.dto.v2.V2QuestionSignBase;
import com.teltator.teacher.basemodule.dto.v2.V2WorkQuestion;
import com.teltator.teacher.basemodule.dto.v2.V2WorkStudentQuestionCorrectInfo;
import com.teltator.teacher.basemodule.dto.v2.V2WorkTutorialQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title:QuestionBean
 */
public class QuestionBean {
    /**
     * View-space rectangle written only by getPath; it stays zero until a path has been built.
     */
    public float sX;
    public float sY;
    public float sWidth;
    public float sHeight;

    public boolean hasWisdom;
    public float x;
    public float y;
    public float width;
    public float height;
    //多选题子区域
    public List<QuestionBean> children;
    //当前题目是否多选题聚合区域
    public boolean isAssembleStatus;

    //当前题目在正确试卷中的位置为试卷的左侧
    // 还是右侧
    public QuestionPosition questionPosition;
    public long questionId;
    public int index;
    public boolean isSelect;
    public int serialNumber;

    //选择题的项是否显示区域与序号
    public boolean isShowIndexNumber;

    public boolean hasTutorial;

    public QuestionBean() {

    }

    public double rightRatio;
    public double avgScoreRatio;

    //是否收藏
    public boolean isCollection;

    //纠错情况
    public V2WorkStudentQuestionCorrectInfo v2WorkStudentQuestionCorrectInfo;


    /**
     * When the assemble status is 1 and there is at least one child sign, each sign becomes a
     * child holding only its rectangle, and this bean's own rectangle stays zero. Otherwise this
     * bean takes the question's rectangle. Coordinates are stored as whole numbers through
     * intValue, and a missing question id leaves questionId at 0.
     */
    public QuestionBean(int index, V2WorkTutorialQuestion tutorialQuestion) {
        children = new ArrayList<>();
        isShowIndexNumber = true;
        if (tutorialQuestion.getAssembleStatus().byteValue() == 1 && tutorialQuestion.getChildren() != null && tutorialQuestion.getChildren().size() > 0) {//多选题合并状态
            isAssembleStatus = true;
            this.index = index;
            if (tutorialQuestion.getQuestionId() != null) {
                this.questionId = tutorialQuestion.getQuestionId().longValue();
            }
            this.serialNumber = tutorialQuestion.getSerialNumber();
            for (V2QuestionSignBase innerSign : tutorialQuestion.getChildren()) {
                QuestionBean bean = new QuestionBean();
                bean.x = innerSign.getLeftPoint().intValue();
                bean.y = innerSign.getTopPoint().intValue();
                bean.width = innerSign.getWidth().intValue();
                bean.height = innerSign.getHeight().intValue();
                this.children.add(bean);
            }
        } else {
            this.x = tutorialQuestion.getLeftPoint().intValue();
            this.y = tutorialQuestion.getTopPoint().intValue();
            this.width = tutorialQuestion.getWidth().intValue();
            this.height = tutorialQuestion.getHeight().intValue();
            this.index = index;
            if (tutorialQuestion.getQuestionId() != null) {
                this.questionId = tutorialQuestion.getQuestionId().longValue();
            }
            this.serialNumber = tutorialQuestion.getSerialNumber();
        }
    }

    /**
     * The first call puts this bean at the head of its own children, and the contains check keeps
     * later calls from adding it again. The new child is then appended, so after two calls
     * children is [this, first, second]. children must already be non-null.
     */
    public void addToChildren(V2WorkQuestion studentQuestionDTO, int index) {
        QuestionBean bean = new QuestionBean();
        bean.toQuestionBean(studentQuestionDTO, index, true);
        this.isAssembleStatus = true;
        if (!this.children.contains(this)) {
            this.children.add(this);
        }
        this.children.add(bean);
    }

    /**
     * A grouped bean yields one path per child and an ungrouped one yields at most one; a null
     * state yields an empty list. Children are drawn through getPath, not getPathList, so the self
     * entry added by addToChildren does not recurse.
     */
    public List<Path> getPathList(ImageViewState state, int mWidth, int mHeight) {
        List<Path> pathList = new ArrayList<>();
        if (isAssembleStatus) {
            for (QuestionBean child : children) {
                Path path = child.getPath(state, mWidth, mHeight);
                if (path != null) {
                    pathList.add(path);
                }
            }
        } else {
            Path path = getPath(state, mWidth, mHeight);
            if (path != null) {
                pathList.add(path);
            }
        }
        return pathList;
    }

    /**
     * Each coordinate is scaled, then shifted so the state's center lands at the middle of the
     * view. Example with scale 0.5, center x 400 and view width 1000: x 100 becomes 50 + (500 -
     * 200) = 350, and width 200 becomes 100. A null state returns null and leaves the stored
     * values unchanged.
     */
    private Path getPath(ImageViewState state, int mWidth, int mHeight) {
        Path path = null;
        if (state != null) {
            this.sX = x * state.getScale();
            this.sY = y * state.getScale();
            this.sWidth = width * state.getScale();
            this.sHeight = height * state.getScale();

            float moveCenterY = mHeight / 2.0F - state.getScale() * state.getCenter().y;
            float moveCenterX = mWidth / 2.0F - state.getScale() * state.getCenter().x;

            this.sX = this.sX + moveCenterX;
            this.sY = this.sY + moveCenterY;

            path = new Path();
            path.reset();
            path.moveTo(sX, sY);
            path.lineTo(sX + sWidth, sY);
            path.lineTo(sX + sWidth, sY + sHeight);
            path.lineTo(sX, sY + sHeight);
            path.close();

        }
        return path;
    }

    /**
     * Left and top edges count as inside, right and bottom edges do not. A grouped bean hits when
     * any child holds the point and always misses when it has no children. The result is also
     * stored in isSelect.
     */
    public boolean isInTheArea(float x, float y) {
        //多选题是否合并状态
        if (isAssembleStatus) {
            if (children.size() != 0) {
                for (QuestionBean child : children) {
                    if (x >= child.sX && x < child.sX + child.sWidth && y >= child.sY && y < child.sY + child.sHeight) {
                        isSelect = true;
                        return isSelect;
                    }
                }
            }
        } else {
            if (x >= sX && x < sX + sWidth && y >= sY && y < sY + sHeight) {
                isSelect = true;
                return isSelect;
            }
        }
        isSelect = false;
        return isSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    //是否是未批改类型
    public boolean withoutCorrect;

    /**
     * Replaces children with a new empty list, which drops any children gathered earlier. A
     * negative left or top becomes 0, so -5 gives 0, while width and height are kept as given. A
     * missing right ratio becomes -1.
     */
    public void toQuestionBean(V2WorkQuestion studentQuestionDTO, int index, boolean isAssembleStatus) {
        this.isAssembleStatus = isAssembleStatus;
        this.children = new ArrayList<>();
        this.x = studentQuestionDTO.getLeftPoint().intValue() > 0 ? studentQuestionDTO.getLeftPoint().intValue() : 0f;
        this.y = studentQuestionDTO.getTopPoint().intValue() > 0 ? studentQuestionDTO.getTopPoint().intValue() : 0f;
        this.width = studentQuestionDTO.getWidth().intValue();
        this.height = studentQuestionDTO.getHeight().intValue();
        this.rightRatio = studentQuestionDTO.getRightRatio() == null ? -1 : studentQuestionDTO.getRightRatio().doubleValue();
        this.questionId = studentQuestionDTO.getQuestionId();
        this.serialNumber = studentQuestionDTO.getSerialNumber();
        this.v2WorkStudentQuestionCorrectInfo=studentQuestionDTO.getV2WorkStudentQuestionCorrectInfo();
        this.withoutCorrect=studentQuestionDTO.getWithoutCorrect();
        this.questionPosition=studentQuestionDTO.getQuestionPosition();
        this.index = index;
        this.avgScoreRatio=studentQuestionDTO.getAvgScoreRatio();
        // False when there is no correction info.
        this.isCollection = studentQuestionDTO.getV2WorkStudentQuestionCorrectInfo() != null ? v2WorkStudentQuestionCorrectInfo.getCollectedStatus() : false;

    }
}
