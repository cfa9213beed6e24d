/*
 * Glide target that draws overlays onto a loaded page image before showing it in view.pvImg. When
 * the drawable arrives, its bitmap is wrapped in a Canvas. The texts go to view.drawHandWriting
 * unless hideHandWriting is set or texts is null or empty. A non-empty list is then positioned
 * against the bitmap width and passed with index to view.drawSings. The finished bitmap is set on
 * pvImg, and a cleared load puts the given drawable there instead.
 */
package app.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.teltator.teacher.view.FavoritePageView;

import app.util.QuestionSignUtil;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class FavoritePageImageTarget extends CustomTarget<Drawable> {
    public final FavoritePageView view;
    public final String[] texts;
    public final int index;
    public final List list;
    public final boolean hideHandWriting;

    public FavoritePageImageTarget(FavoritePageView view, String[] texts, boolean hideHandWriting, List list, int index) {
        this.view = view;
        this.texts = texts;
        this.hideHandWriting = hideHandWriting;
        this.list = list;
        this.index = index;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // 画手写
        Bitmap duplicateBitmap = ((BitmapDrawable) resource).getBitmap();
        // resource must be a BitmapDrawable or the cast above throws; no copy is made, so the
        // overlays go into the bitmap Glide delivered, which Canvas needs to be mutable.
        Canvas workCanvas = new Canvas(duplicateBitmap);
        if (null != texts && texts.length > 0) {
            if (!hideHandWriting) {
                view.drawHandWriting(workCanvas, texts);
            }
        }

        // 画标记
        if (list != null && !list.isEmpty()) {
            // Positions are assigned from the bitmap's pixel width first, so drawSings, called
            // next, sees them.
            QuestionSignUtil.assignPositions(list, duplicateBitmap.getWidth());
            view.drawSings(workCanvas, list, index);
        }

        view.pvImg.setImageBitmap((duplicateBitmap));
    }

    @Override
    public void onLoadCleared(Drawable errorDrawable) {
        // Glide calls this when the request is cleared; putting the passed drawable on pvImg stops
        // the view from drawing the released bitmap.
        view.pvImg.setImageDrawable(errorDrawable);
    }
}
