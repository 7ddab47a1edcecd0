package com.rennetia.quickcut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennetia.quickcut.state.MyViewModel;
import com.rennetia.quickcut.ui.fragment.MyFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Declares the bindable state for the "my" fragment layout. It holds a MyViewModel and a click
 * proxy, and keeps six of the twelve views passed in. Those are the shapeable avatar image, two
 * text views, two layouts and the membership button. Layout expressions read the view model and
 * proxy, while callers reach these views through the fields.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {

    /**
     * The View Model.
     */
    @Bindable
    public MyViewModel viewModel;

    /**
     * The click listener
     */
    @Bindable
    public MyFragment.ClickProxy clickProxy;

    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final MaterialButton materialButton;

    /**
     * The ImageView arguments userAvatar, editUser, setting, advice and vip, and the TextView
     * userName, are not stored. avatarImage comes from the ShapeableImageView argument imageView,
     * not from userAvatar.
     */
    public FragmentMyBinding(Object bindingComponent, View root, int localFieldCount, ImageView userAvatar, ImageView editUser, ImageView setting, ImageView advice, ImageView vip, ShapeableImageView imageView, TextView userName, TextView vipTextView, TextView downloadTextView, RelativeLayout relativeLayout, ConstraintLayout constraintLayout, MaterialButton vipButton) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = imageView;
        // vipTextView maps to firstTextView and downloadTextView maps to secondTextView, so
        // argument order decides which text each field points to.
        this.firstTextView = vipTextView;
        this.secondTextView = downloadTextView;
        this.relativeLayout = relativeLayout;
        this.constraintLayout = constraintLayout;
        this.materialButton = vipButton;
    }
}
