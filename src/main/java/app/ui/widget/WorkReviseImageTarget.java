/*
 * Glide target that finishes a WorkRevisePageView page once its image loads. It records the bitmap
 * size on the view, draws pointsArray via drawHandWriting and questionSigns with question via
 * drawSings into the bitmap, then shows it on pvImg. All of this holds the monitor of
 * view.context, so it cannot interleave with other code synchronizing on that object. A cleared
 * load puts the given drawable on pvImg.
 */
package app.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.teltator.teacher.basemodule.dto.v2.V2WorkQuestion;
import com.teltator.teacher.view.WorkRevisePageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class WorkReviseImageTarget extends CustomTarget<Drawable> {
    public final V2WorkQuestion question;
    public final WorkRevisePageView view;

    public WorkReviseImageTarget(WorkRevisePageView view, V2WorkQuestion question) {
        this.view = view;
        this.question = question;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

        synchronized (view.context) {
            // 画手写
            Bitmap duplicateBitmap = ((BitmapDrawable) resource).getBitmap();

            // The size is stored before drawing, so code reading imageWidth and imageHeight
            // afterwards sees the dimensions of this bitmap.
            view.imageWidth = duplicateBitmap.getWidth();
            view.imageHeight = duplicateBitmap.getHeight();

            // resource must be a BitmapDrawable for the cast above, and the drawing goes into that
            // bitmap itself without a copy, which Canvas needs to be mutable.
            Canvas workCanvas = new Canvas(duplicateBitmap);
            Log.e("GENT", "\u5728\u4f4d\u56fe\u4e0a\u7ed8\u5236\u7b14\u8bb0");
            if (view.pointsArray != null && view.pointsArray.length > 0) {
                view.drawHandWriting(workCanvas, view.pointsArray);
            }

            // 画标记
            Log.e("GENT", "****\u7ed8\u5236\u9898\u6846****");

            if (view.questionSigns != null && !view.questionSigns.isEmpty()) {
                view.drawSings(workCanvas, view.questionSigns, question);
            }

            view.pvImg.setImageBitmap((duplicateBitmap));
        }

    }

    @Override
    public void onLoadCleared(Drawable errorDrawable) {
        view.pvImg.setImageDrawable(errorDrawable);
    }
}
