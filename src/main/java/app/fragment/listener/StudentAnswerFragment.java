/*
 * Shows one page of a student's answer in a zoomable PhotoView. initData reads the student, work
 * and page ids, plus an optional JSON list of sign regions, from the arguments, shows a loading
 * image and requests the student's work with a StudentWorkCallback. loadWorkPage, also reachable
 * through a static wrapper, picks the page whose template id equals pageId and hands its processed
 * image to a HandwritingTarget. The handwriting is a JSON array of strokes, each a ';'-separated
 * list of "x,y" points, drawn as connected red segments with the shared paint.
 */
package app.fragment.listener;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.V2TeacherWorkQuestionDetail;
import com.teltator.teacher.basemodule.dto.v2.V2StudentWork;
import com.teltator.teacher.basemodule.dto.v2.V2StudentWorkPage;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;

import app.core.AppConfig;
import app.event.UrlListHolder;
import app.http.ApiClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 看图片 学生答案
 */
public class StudentAnswerFragment extends BaseFragment {

    /**
     * Null until initViews runs; HandwritingTarget writes loaded images into it.
     */
    public PhotoView imageView;

    public Long studentId;
    public Long workId;

    public Long pageId;

    /**
     * Stays null unless the arguments carry a non-empty parsed list; HandwritingTarget treats null
     * or empty as "show the whole page".
     */
    public List<V2TeacherWorkQuestionDetail.QuestionSignsBean> signs = null;
    /**
     * Configured once in initViews and reused for every segment drawn.
     */
    public Paint paint = new Paint();

    // accessors used by the helper classes of this package
    public static List<V2TeacherWorkQuestionDetail.QuestionSignsBean> signsOf(StudentAnswerFragment fragment) {
        return fragment.signs;
    }

    public static void callRecycleBitmap(StudentAnswerFragment fragment, Bitmap bitmap) {
        fragment.recycleBitmap(bitmap);
    }

    public static void callDrawHandwriting(StudentAnswerFragment fragment, Canvas canvas, String[] strokes) {
        fragment.drawHandwriting(canvas, strokes);
    }

    /**
     * This static wrapper shares its name with the instance method it calls; it takes the fragment
     * explicitly so helper classes can invoke it.
     */
    public static void loadWorkPage(StudentAnswerFragment fragment, V2StudentWork studentWork) {
        fragment.loadWorkPage(studentWork);
    }

    public static PhotoView imageViewOf(StudentAnswerFragment fragment) {
        return fragment.imageView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_student_answer;
    }

    @Override
    public void initViews(View view) {
        imageView = (PhotoView) view.findViewById(R.id.pvImg);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(Color.rgb(255, 0, 0));
        // Stroke width comes from an integer resource, so it can differ by resource configuration.
        paint.setStrokeWidth(getResources().getInteger(R.integer.handwriting_paint_width));
    }

    @Override
    public void bindListeners(View view) {
        // Tapping the image closes the whole host activity.
        imageView.setOnClickListener(v -> getActivity().finish());
    }

    @Override
    public void initData(View view) {
        // The arguments must be set before the view is created; getLong returns 0 for a missing
        // key.
        Bundle arguments = getArguments();
        studentId = arguments.getLong("students");
        workId = arguments.getLong("work_id");
        pageId = arguments.getLong("page_id");

        String signsStr = arguments.getString("signs");
        // A missing or empty string, or JSON that parses to an empty list, leaves signs null.
        if (!TextUtils.isEmpty(signsStr)) {
            Gson gson = ApiClient.getGson();
            // A full generic Type is needed because a List's element type is erased at runtime; it
            // is taken from QuestionSignsTypeToken.
            Type type = new QuestionSignsTypeToken(this).getType();
            List<V2TeacherWorkQuestionDetail.QuestionSignsBean> signs = gson.fromJson(signsStr, type);
            if (signs != null && !signs.isEmpty()) {
                this.signs = signs;
            }
        }
        // The loading image stays until the HandwritingTarget replaces it, or permanently if no
        // matching page is found.
        imageView.setImageResource(R.mipmap.loading);
        loadSigns();
    }

    public final void loadSigns() {
        // false is passed as showSuccess to the callback.
        ApiClient.getInstance().fetchStudentWork(workId, studentId, new StudentWorkCallback(this, getActivity(), false));
    }

    public final void loadWorkPage(V2StudentWork studentWork) {
        V2StudentWorkPage selectedWorkPage = null;
        List<V2StudentWorkPage> studentWorkPages = studentWork.getPages();
        // The first page whose template id equals pageId wins; getTemplatePageId must be non-null
        // or equals throws.
        for (int i = 0; i < studentWorkPages.size(); i++) {
            if (studentWorkPages.get(i).getTemplatePageId().equals(pageId)) {
                selectedWorkPage = studentWorkPages.get(i);
                break;
            }
        }

        if (selectedWorkPage != null) {
            String[] strokes = null;
            if (!TextUtils.isEmpty(selectedWorkPage.getHandwriting())) {
                // For example, ["10,20;30,40"] gives one stroke; an empty array becomes null so
                // the target skips drawing.
                strokes = new Gson().fromJson(selectedWorkPage.getHandwriting(), String[].class);
                if (strokes.length == 0) {
                    strokes = null;
                }
            }
            // load the processed page image into the handwriting target
            RequestManager requestManager = Glide.with(getActivity());
            // The default options from AppConfig apply to this RequestManager's requests.
            requestManager.applyDefaultRequestOptions(AppConfig.loadingCenterOptions);
            requestManager.load(AppConfig.buildAvatarUrl(selectedWorkPage.getProcessedUrl()))
                    .into(new HandwritingTarget(this, strokes));
        }
    }


    //绘制笔迹
    public final void drawHandwriting(Canvas canvas, String[] strokes) {
        if (strokes == null) {
            return;
        }
        // A non-numeric coordinate throws from parseInt, which ends the loop here; strokes drawn
        // before it stay on the canvas and the rest are skipped.
        try {
            for (String stroke : strokes) {
                String[] strokePoints = stroke.split(";");
                drawStroke(canvas, strokePoints);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void drawStroke(Canvas canvas, String[] strokePoints) {
        // A one-point stroke draws nothing, and n points draw n-1 segments; "10,20;30,40;50,60"
        // draws (10,20)-(30,40) and (30,40)-(50,60).
        if (strokePoints.length > 1) {
            Point point1 = parsePoint(strokePoints[0]);
            for (int i = 0; i < strokePoints.length - 1; i++) {
                Point point2 = parsePoint(strokePoints[i + 1]);
                canvas.drawLine(point1.x, point1.y, point2.x, point2.y, paint);
                point1 = point2;
            }
        }
    }

    public final Point parsePoint(String pointStr) {
        String[] ps = pointStr.split(",");
        // A point without exactly two comma parts, such as "5" or "1,2,3", is drawn at (0,0).
        if (ps == null || ps.length != 2) {
            return new Point(0, 0);
        }
        return new Point(Integer.parseInt(ps[0]), Integer.parseInt(ps[1]));
    }

    /**
     * This class carries no RuntimeTypeMarker, so BaseFragment never registers it with the bus.
     */
    @Override
    public void handleUpdateEvent(UrlListHolder holder) {

    }

    /**
     * The guard lets this be called with null or an already recycled bitmap without error.
     */
    public final void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
