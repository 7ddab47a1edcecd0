/*
 * Declares the bindable click proxy for a draft "more" dialog and keeps its four image views for
 * direct access.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennetia.quickcut.dialog.DraftHomeMoreDialog;

public abstract class DialogDraftMoreBinding extends ViewDataBinding {

    @Bindable
    public DraftHomeMoreDialog.ClickProxy clickProxy;

    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView fourthImage;

    /**
     * The images map in argument order: moreImage to firstImage, editImage to secondImage,
     * delImage to thirdImage and exportImage to fourthImage.
     */
    public DialogDraftMoreBinding(Object bindingComponent, View root, int localFieldCount, ImageView moreImage, ImageView editImage, ImageView delImage, ImageView exportImage) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = moreImage;
        this.secondImage = editImage;
        this.thirdImage = delImage;
        this.fourthImage = exportImage;
    }
}
