/*
 * Connects TextActivity to its layout. The constructor finds edtView, rvFont and txtColor by id
 * and stores them in the activity, then attaches click listeners to edtView, txtColor, the OK
 * button and the back icon, each built from this binding and the activity. unbind nulls those
 * activity fields, detaches the four listeners and drops the views it held.
 */
package com.image.photoslideshow.photovideomaker.activities.editphoto;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.image.photoslideshow.photovideomaker.R;

import unnamed.BackAddTextClickListener;
import unnamed.EditTextClickListener;
import unnamed.TxtColorClickListener;
import unnamed.TxtOkClickListener;
import butterknife.internal.Utils;

public class TextActivity_ViewBinding implements Unbinder {
    public View edtViewView;
    public TextActivity target;
    public View txtColorView;
    public View txtOkView;
    public View ivBackAddTextView;

    /**
     * All five lookups are required; a missing id throws IllegalStateException with the
     * description string passed in. rvFont is bound only as a field and gets no click listener.
     */
    public TextActivity_ViewBinding(TextActivity target, View source) {
        this.target = target;
        edtViewView = Utils.findRequiredView(source, R.id.edtView, "field 'edtView' and method 'onViewClick'");
        target.edtView = Utils.castView(edtViewView, R.id.edtView, "field 'edtView'",
                EditText.class);
        edtViewView.setOnClickListener(new EditTextClickListener(this, target));
        target.rvFont = Utils.findRequiredViewAsType(source, R.id.rvFont, "field 'rvFont'",
                RecyclerView.class);
        txtColorView = Utils.findRequiredView(source, R.id.txtColor, "field 'txtColor' and method 'onViewClick'");
        target.txtColor = Utils.castView(txtColorView, R.id.txtColor, "field 'txtColor'",
                TextView.class);
        txtColorView.setOnClickListener(new TxtColorClickListener(this, target));
        txtOkView = Utils.findRequiredView(source, R.id.txtOk, "method 'onViewClick'");
        txtOkView.setOnClickListener(new TxtOkClickListener(this, target));
        ivBackAddTextView = Utils.findRequiredView(source, R.id.ivbackAddText, "method 'onViewClick'");
        ivBackAddTextView.setOnClickListener(new BackAddTextClickListener(this, target));
    }

    @Override
    public void unbind() {
        TextActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second call to unbind fails at the check above.
        this.target = null;
        target.edtView = null;
        target.rvFont = null;
        target.txtColor = null;
        edtViewView.setOnClickListener(null);
        edtViewView = null;
        txtColorView.setOnClickListener(null);
        txtColorView = null;
        txtOkView.setOnClickListener(null);
        txtOkView = null;
        ivBackAddTextView.setOnClickListener(null);
        ivBackAddTextView = null;
    }
}
