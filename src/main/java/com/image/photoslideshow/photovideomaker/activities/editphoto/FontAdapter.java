/*
 * Shows the asset font file names in a recycler list, each drawn in its own font, and highlights
 * at most one entry. Every row is bound through ViewHolder.bind, which loads the typeface from the
 * assets fonts folder and styles the row according to selectedPosition.
 */
package com.image.photoslideshow.photovideomaker.activities.editphoto;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.image.photoslideshow.photovideomaker.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.FontItemClickListener;
import androidx.core.content.ContextCompat;

public class FontAdapter extends BaseRecyclerAdapter<String> {
    /**
     * An index of -1 highlights nothing, because item positions start at 0.
     */
    public int selectedPosition = -1;
    public FontSelectListener listener;

    public FontAdapter(Context context, List<String> fontNames, FontSelectListener listener) {
        super(context, fontNames);
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the row highlighted before loses its highlight
     * and the new one gains it.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_font;
    }

    public interface FontSelectListener {
        void onFontSelected(String fontName);
    }

    public class ViewHolder extends BaseViewHolder {
        public LinearLayout layoutItemFont;
        public TextView tvItemFont;
        public Typeface typeface;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Taps on the row are handled by a FontItemClickListener created with this holder and
            // its adapter.
            itemView.setOnClickListener(new FontItemClickListener(this, FontAdapter.this));
        }

        /**
         * Loads the typeface on every bind, shows the file name with its extensions removed, and
         * draws the selected row bold in white on the selected background. Because replace removes
         * each occurrence anywhere in the name, "Script.ttf" is shown as "Script".
         */
        @Override
        public void bind(String fontName) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            String textName = fontName.replace(".ttf", "").replace(".TTF", "").replace(".otf", "");
            tvItemFont.setText(textName);
            if (selectedPosition == getItemPosition()) {
                layoutItemFont.setBackgroundResource(R.drawable.custom_bgitem_font_select);
                tvItemFont.setTypeface(typeface, Typeface.BOLD);
                tvItemFont.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            } else {
                layoutItemFont.setBackgroundResource(R.drawable.custom_bgitem_font);
                tvItemFont.setTypeface(typeface, Typeface.NORMAL);
                tvItemFont.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            }
        }
    }
}
