// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: the rows of a list MaterialDialog.
// A click tells the callback the dialog, the row index and its item, then closes the dialog.
package com.xuexiang.xui.widget.dialog.materialdialog.simplelist;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.List;

public class MaterialSimpleListAdapter extends RecyclerView.Adapter<MaterialSimpleListAdapter.Holder> {

    public interface Callback {
        void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem item);
    }

    private final List<MaterialSimpleListItem> mItems;
    private Callback mCallback;
    private MaterialDialog mDialog;

    public MaterialSimpleListAdapter(List<MaterialSimpleListItem> items) {
        mItems = items;
    }

    public MaterialSimpleListAdapter setOnItemClickListener(Callback callback) {
        mCallback = callback;
        return this;
    }

    /** Called by MaterialDialog when it shows this adapter. */
    public void setDialog(MaterialDialog dialog) {
        mDialog = dialog;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float dp = parent.getResources().getDisplayMetrics().density;
        TextView view = new TextView(parent.getContext());
        view.setTextSize(16);
        view.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setMinHeight((int) (48 * dp));
        view.setPadding((int) (24 * dp), 0, (int) (24 * dp), 0);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((TextView) holder.itemView).setText(mItems.get(position).getContent());
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) return;
            if (mCallback != null) mCallback.onMaterialListItemSelected(mDialog, index, mItems.get(index));
            if (mDialog != null) mDialog.dismiss();
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView itemView) {
            super(itemView);
        }
    }
}
