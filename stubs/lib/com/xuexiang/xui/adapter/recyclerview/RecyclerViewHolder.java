// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: the ViewHolder of BaseRecyclerAdapter,
// with a cache of the item's views by id and chainable setters for them.
package com.xuexiang.xui.adapter.recyclerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, T item, int position);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View itemView, T item, int position);
    }

    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (T) view;
    }

    public TextView getTextView(int id) {
        return getView(id);
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }

    public RecyclerViewHolder text(int id, CharSequence text) {
        getTextView(id).setText(text);
        return this;
    }

    public RecyclerViewHolder textColorId(int id, int colorRes) {
        getTextView(id).setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public RecyclerViewHolder backgroundResId(int id, int drawableRes) {
        getView(id).setBackgroundResource(drawableRes);
        return this;
    }

    public RecyclerViewHolder image(int id, int drawableRes) {
        getImageView(id).setImageResource(drawableRes);
        return this;
    }

    /** A resource id, Drawable or Bitmap is set directly; anything else (a URL, a path) is loaded by Glide. */
    public RecyclerViewHolder image(int id, Object source) {
        ImageView view = getImageView(id);
        if (source == null) {
            view.setImageDrawable(null);
        } else if (source instanceof Integer) {
            view.setImageResource((Integer) source);
        } else if (source instanceof Drawable) {
            view.setImageDrawable((Drawable) source);
        } else if (source instanceof Bitmap) {
            view.setImageBitmap((Bitmap) source);
        } else {
            Glide.with(view).load(source).into(view);
        }
        return this;
    }

    public RecyclerViewHolder checked(int id, boolean checked) {
        View view = getView(id);
        if (view instanceof Checkable) ((Checkable) view).setChecked(checked);
        return this;
    }

    public RecyclerViewHolder visible(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    public RecyclerViewHolder click(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
