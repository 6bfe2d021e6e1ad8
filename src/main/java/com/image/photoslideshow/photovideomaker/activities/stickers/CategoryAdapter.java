/*
 * Lists sticker categories in a RecyclerView through BaseRecyclerAdapter, inflating item_category
 * for each row and wrapping it in a ViewHolder whose fields Butter Knife fills. Each row view gets
 * a CategoryClickListener built from the holder and this adapter. bind shows the row whose
 * position equals selectedPosition in the main color and bold, and every other row in white and
 * normal weight. The listener given to the constructor is kept on the adapter for the click path
 * to reach.
 */
package com.image.photoslideshow.photovideomaker.activities.stickers;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.image.photoslideshow.photovideomaker.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.Category;
import unnamed.CategoryClickListener;

public class CategoryAdapter extends BaseRecyclerAdapter<Category> {
    /**
     * Compared with each holder's getItemPosition in bind; it starts at 0, so the first row is
     * styled as selected until the field changes.
     */
    public int selectedPosition;
    public OnCategoryClickListener listener;

    public interface OnCategoryClickListener{
        void onCategoryClick(Category category);
    }

    public CategoryAdapter(Context context, List<Category> data, OnCategoryClickListener listener) {
        super(context, data);
        this.listener = listener;
    }

    @Override
    public BaseRecyclerAdapter<Category>.BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_category;
    }

    public class ViewHolder extends BaseRecyclerAdapter<Category>.BaseViewHolder {
        public TextView tvNameCategory;
        public LinearLayout layoutItemCategory;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new CategoryClickListener(this, CategoryAdapter.this));
        }

        @Override
        public void bind(Category item) {
            tvNameCategory.setText(item.getName());
            // Both branches set color and weight because RecyclerView reuses holders; setting only
            // the selected case would leave a reused row bold.
            if(selectedPosition == getItemPosition()){
                tvNameCategory.setTextColor(context.getResources().getColor(R.color.colorMain));
                tvNameCategory.setTypeface(null, Typeface.BOLD);
            }
            else {
                tvNameCategory.setTextColor(context.getResources().getColor(R.color.white_txt));
                tvNameCategory.setTypeface(null, Typeface.NORMAL);
            }
            // Size is given in raw pixels because getDimension has already turned the _13sdp
            // dimension into pixels.
            tvNameCategory.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen._13sdp));
        }
    }
}
