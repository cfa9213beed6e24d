package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.teltator.teacher.view.WorkStudentDetailView;

import e.c.a.h.a.c_2;
import e.c.a.h.b.b_2;

import java.util.List;

/**
 * Receives a loaded page image for a WorkStudentDetailView. The handwriting is already a fixed
 * String when the target is created.
 */
public class WorkDetailPageTarget extends c_2<Drawable> {

    private final WorkPagerAdapter2 owner;
    private final WorkStudentDetailView view;
    private final List questionSigns;
    private final String handwritingText;

    public WorkDetailPageTarget(WorkPagerAdapter2 owner, WorkStudentDetailView view, List questionSigns, String handwritingText) {
        this.owner = owner;
        this.view = view;
        this.questionSigns = questionSigns;
        this.handwritingText = handwritingText;
    }

    @Override
    public void a(Drawable drawable, b_2<? super Drawable> transition) {
        // Expects a BitmapDrawable. Any other Drawable type throws ClassCastException.
        BitmapDrawable bms = (BitmapDrawable) drawable;
        Bitmap bm = bms.getBitmap();

        // Unlike PageImageTarget, this passes the image on without any mode check.
        view.setWorkImg(bm, questionSigns, handwritingText);
    }

    @Override
    public void c_4(Drawable placeholder) {
    }
}
