/*
 * Connects NewFavoriteBookActivity's view fields and click handlers to the inflated layout, and
 * undoes that in unbind. The constructor looks up five views by id into the activity's public
 * fields. It wires the back, confirm and go-to-books views to three listener classes, each given
 * this binding and the activity, and keeps those views so their listeners can be detached later.
 * unbind may succeed only once, because it clears target and a second call finds it null and
 * throws.
 */
package com.teltator.teacher.favorite_book;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.teacher.R;

import app.favorite.FavoriteBoundClickListener;
import app.favorite.FavoriteDebouncedClickListener;
import app.favorite.FavoriteViewClickListener;

public class NewFavoriteBookActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null marks the binding as already cleared.
     */
    public NewFavoriteBookActivity target;

    public View backView;
    public View okView;
    public View toBooksView;

    public NewFavoriteBookActivity_ViewBinding(final NewFavoriteBookActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails straight away if the id is missing from the layout or the view is of
        // another class; the quoted text only names the field in that error.
        target.rlHasData = Utils.findRequiredViewAsType(source, R.id.rlHasData, "field 'rlHasData'", RelativeLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        backView = view;
        // The three clickable views each get their own listener class, but all three are declared
        // for the activity's onViewClicked.
        view.setOnClickListener(new FavoriteBoundClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tvOk, "method 'onViewClicked'");
        okView = view;
        view.setOnClickListener(new FavoriteDebouncedClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btnToBooks, "method 'onViewClicked'");
        toBooksView = view;
        view.setOnClickListener(new FavoriteViewClickListener(this, target));
    }

    @Override
    public void unbind() {
        NewFavoriteBookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled so it no longer points at the views after unbinding.
        target.rlHasData = null;
        target.llNoData = null;
        target.llEmpty = null;
        target.recyclerView = null;
        target.llTitle = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // hold listeners that point back to the binding and activity.
        backView.setOnClickListener(null);
        backView = null;
        okView.setOnClickListener(null);
        okView = null;
        toBooksView.setOnClickListener(null);
        toBooksView = null;
    }
}
