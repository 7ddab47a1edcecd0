/*
 * Binds the profile screen: the name, the avatar and two text labels follow four LiveData in
 * MyViewModel, and six views send taps to five click-proxy actions. onFieldChange maps the four
 * observed slots onto bits 0x1 to 0x8. Setting the view model sets 0x10, which re-reads all four,
 * and the full pass 0x40 also attaches the listeners. The user bean and the Glide RequestManager
 * are read in the same branch because loading the avatar needs both, and both are registered again
 * whenever either one changes.
 */
package com.rennetia.quickcut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.app.quickcut.generated.callback.OnClickListener;
import com.bumptech.glide.RequestManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rennetia.publicmodel.UserInfoBean;
import com.rennetia.quickcut.R;
import com.rennetia.quickcut.bindingadapter.ImageViewBindingAdapter;
import com.rennetia.quickcut.state.MyViewModel;
import com.rennetia.quickcut.ui.fragment.MyFragment;

/**
 * Dirty bits: 1 userBean, 2 userCodeBean, 4 maturityData, 8 requestManager (observed slots 0 to
 * 3), 0x10 the view model, 0x20 the click proxy and 0x40 a full invalidation.
 */
public class FragmentMyBindingImpl extends FragmentMyBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The header background has no binding and is found by id in slot 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_user_bg, 11);
    }

    @NonNull
    public final TextView userNameTextView;
    @NonNull
    public final ImageView vipImage;
    @NonNull
    public final ImageView adviceImage;
    @NonNull
    public final ImageView editUserImage;
    @NonNull
    public final ImageView settingImage;
    @Nullable
    public final View.OnClickListener[] mCallbacks = new View.OnClickListener[5];
    public long mDirtyFlags = -1L;

    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: views 0 to 10 are found by their binding tags, and slot 11 is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, 0 to 3.
        super(bindingComponent, root, 4, (ImageView) bindings[11], (ImageView) bindings[9], (ImageView) bindings[10],
                (ImageView) bindings[8], (ImageView) bindings[5], (ShapeableImageView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[6], (RelativeLayout) bindings[1], (ConstraintLayout) bindings[0],
                (MaterialButton) bindings[7]);
        this.userNameTextView = (TextView) bindings[3];
        this.vipImage = (ImageView) bindings[5];
        this.adviceImage = (ImageView) bindings[8];
        this.editUserImage = (ImageView) bindings[9];
        this.settingImage = (ImageView) bindings[10];
        // Slots 0 to 10 carry binding tags.
        for (int i = 0; i < 11; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // Sources: 0 login, 1 activiationCode, 2 service, 3 myDraft, 4 moreSetting.
        for (int i = 0; i < mCallbacks.length; i++) {
            // The loop index becomes the source id, so the listener position and the switch case
            // match.
            mCallbacks[i] = new OnClickListener(this, i);
        }
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so a full pass refreshes all views
            // and attaches the listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 50 myVm, 49 myClick.
        if (50 == variableId) {
            this.viewModel = (MyViewModel) variable;
            synchronized (this) {
                // Bit 0x10 makes executeBindings read all four LiveData from the new view model
                // and register them again.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(50);
            super.requestRebind();
        } else if (49 == variableId) {
            this.clickProxy = (MyFragment.ClickProxy) variable;
            synchronized (this) {
                // Bit 0x20 is part of no mask in executeBindings, because the proxy is read when a
                // tap arrives.
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(49);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 map to bits 0x1 to 0x8. For example, a new RequestManager posts on slot 3
        // and sets 0x8. The 0x59 branch catches it but the inner 0x51 test does not, so only the
        // avatar is reloaded.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 4) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /**
     * Registers the LiveData in its slot and returns its current value, null without a view model.
     */
    private <T> T read(int localFieldId, @Nullable LiveData<T> liveData) {
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        // 0x59 = userBean | requestManager | view model | all: the name and the avatar.
        if ((dirtyFlags & 0x59L) != 0) {
            UserInfoBean userBean = read(0, hasViewModel ? viewModel.getUserBean() : null);
            // Slot 3 is registered here even when only the user changed, so later RequestManager
            // posts still reach the avatar branch.
            RequestManager requestManager = read(3, hasViewModel ? viewModel.getRequestManager() : null);
            // 0x51 leaves out the RequestManager bit, so the name is rewritten only for user,
            // view-model or full-pass changes.
            if ((dirtyFlags & 0x51L) != 0) {
                // Without a stored user the header invites to log in.
                TextViewBindingAdapter.setText(this.userNameTextView, userBean != null ? userBean.getNickName() : "点击登录");
            }
            // With no user or no head URL the load is skipped, and the avatar keeps the image it
            // already shows.
            String headUrl = userBean != null ? userBean.getHeadUrl() : null;
            if (headUrl != null) {
                ImageViewBindingAdapter.glideUrls(this.avatarImage, headUrl, requestManager);
            }
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // 0x52 covers userCodeBean (2), the view model (0x10) and a full pass (0x40). The
            // value is set as text, or null when it is missing.
            TextViewBindingAdapter.setText(this.firstTextView, read(1, hasViewModel ? viewModel.getUserCodeBean() : null));
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // 0x54 does the same for maturityData in slot 2 and bit 4.
            TextViewBindingAdapter.setText(this.secondTextView, read(2, hasViewModel ? viewModel.getMaturityData() : null));
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.relativeLayout.setOnClickListener(mCallbacks[0]);
            // vipImage and materialButton both get listener 1, so a tap on either one calls
            // activiationCode.
            this.vipImage.setOnClickListener(mCallbacks[1]);
            this.materialButton.setOnClickListener(mCallbacks[1]);
            this.adviceImage.setOnClickListener(mCallbacks[2]);
            this.editUserImage.setOnClickListener(mCallbacks[3]);
            this.settingImage.setOnClickListener(mCallbacks[4]);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // With no proxy the tap is dropped.
        MyFragment.ClickProxy clickProxy = this.clickProxy;
        if (clickProxy == null) {
            return;
        }
        switch (sourceId) {
            case 0:
                clickProxy.login();
                break;
            case 1:
                clickProxy.activiationCode();
                break;
            case 2:
                clickProxy.service();
                break;
            case 3:
                clickProxy.myDraft();
                break;
            // Source id 4, and any id not listed above, calls moreSetting.
            default:
                clickProxy.moreSetting();
                break;
        }
    }
}
