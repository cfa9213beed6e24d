/*
 * Lays out question boxes on a page of the given width. Each box is tagged left, right or full
 * width, and its left point and width are then rewritten to match. assignPositions sorts the boxes
 * by top point. It then uses intersect to find boxes that share rows but barely overlap sideways,
 * and tags those as side by side. Boxes with no such partner are placed by where they sit on the
 * page. The list passed in is both reordered and changed in place, and is also returned.
 */
package app.util;

import android.graphics.Rect;

import com.teltator.teacher.basemodule.dto.QuestionSignDTO;
import com.teltator.teacher.model.QuestionPosition;

import java.util.Collections;
import java.util.List;

public class QuestionSignUtil {

    /**
     * 两个矩形框的交集
     * */
    public static Rect intersect(QuestionSignDTO s1, QuestionSignDTO s2) {
        Integer left = Math.max(s1.getLeftPoint(), s2.getLeftPoint());
        Integer right = Math.min(s1.getLeftPoint() + s1.getWidth(), s2.getLeftPoint() + s2.getWidth());
        Integer top = Math.max(s1.getTopPoint(), s2.getTopPoint());
        Integer bottom = Math.min(s1.getTopPoint() + s1.getHeight(), s2.getTopPoint() + s2.getHeight());
        // Width and height are clamped at 0, so boxes that do not overlap give an empty Rect.
        // Example: s1 at left 0 width 100 and s2 at left 150 width 50 give left 150 and right 100,
        // so the width is 0.
        return new Rect(left, top, left + Math.max((right - left), 0),
                top + Math.max((bottom - top), 0));
    }

    /**
     * Requires non-null top and left points, widths and serial numbers on every box, because they
     * are unboxed below.
     */
    public static List<QuestionSignDTO> assignPositions(List<QuestionSignDTO> list, int a4Width) {
        // 排序
        Collections.sort(list, (o1, o2) -> {
            // Compares int values, because comparing two Integer objects with == would compare
            // references.
            if (o1.getTopPoint().intValue() == o2.getTopPoint().intValue()) {
                return 0;
            } else {
                return o1.getTopPoint() > o2.getTopPoint() ? 1 : -1;
            }
        });
        // 判断区域
        for (QuestionSignDTO sign : list) {
            // 判断是否与其他框在同一高度并排（水平重叠不足宽度的30%）
            boolean intersect = false;
            for (QuestionSignDTO sign2 : list) {
                // Skips the box itself by serial number. Any other box with the same serial number
                // is skipped too.
                if (sign.getSerialNumber().longValue() == sign2.getSerialNumber().longValue()) {
                    continue;
                }
                final Rect rect = intersect(sign, sign2);
                // Side by side means the boxes share at least one row, and their horizontal
                // overlap is under 30% of either box's width. Example: two 400-wide boxes at left
                // 0 and left 500 on the same rows overlap 0, which is under 120, so they count.
                if (rect.height() > 0 && (rect.width() < sign.getWidth() * 0.3 || rect.width() < sign2.getWidth() * 0.3)) {
                    intersect = true;
                    // 判断属于哪片区域
                    final QuestionPosition questionPosition = sign.getLeftPoint() > sign2.getLeftPoint() ?
                            QuestionPosition.QuestionPositionRight : QuestionPosition.QuestionPositionLeft;
                    sign.setQuestionPosition(questionPosition);
                    break;
                }
            }
            // 直接判断区域
            if (!intersect) {
                final QuestionPosition position;
                // Example with a4Width 1000: a left point above 250 means right. Otherwise a right
                // edge below 750 means left. A box from 100 to 800 is neither, so it gets the
                // full-width position.
                if (sign.getLeftPoint() > a4Width * 0.25) {
                    position = QuestionPosition.QuestionPositionRight;
                } else if (sign.getLeftPoint() + sign.getWidth() < a4Width * 0.75){
                    position = QuestionPosition.QuestionPositionLeft;
                } else {
                    position = QuestionPosition.QuestionPositionDefault;
                }
                sign.setQuestionPosition(position);
            }
        }

        // 根据左右区域，重新设置宽度和位置
        for (QuestionSignDTO sign: list) {
            if (sign.getQuestionPosition() == QuestionPosition.QuestionPositionDefault) {
                // Full-width boxes span the whole page from 0.
                sign.setWidth(a4Width);
                sign.setLeftPoint(0);
                continue;
            }
            if (sign.getQuestionPosition() == QuestionPosition.QuestionPositionLeft) {
                // Left boxes keep their right edge and stretch to the page's left edge. Example:
                // left 100 width 300 becomes left 0 width 400.
                sign.setWidth(sign.getWidth() + sign.getLeftPoint());
                sign.setLeftPoint(0);
            } else {
                // Right boxes keep their left point and stretch to the page's right edge.
                sign.setWidth(a4Width - sign.getLeftPoint());
            }
        }

        return list;
    }
}
