/*
 * Binds the first screen's layout without any data: it maps the logo view and holds the root. Its
 * variable setters and executeBindings change nothing on screen.
 */
package com.rennetia.quickcut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennetia.quickcut.R;
import com.rennetia.quickcut.state.FirstViewModel;
import com.rennetia.quickcut.ui.FirstActivity;

public class ActivityFirstBindingImpl extends ActivityFirstBinding  {

    public static final IncludedLayouts includedLayouts = null;
    /**
     * Maps the logo_img view id to binding slot 1, which the constructor passes up as the
     * ImageView; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.logo_img, 1);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public ActivityFirstBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 2, includedLayouts, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit, and executeBindings only clears it.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 27 and 26 are accepted and true is returned, but both setters have empty bodies, so
        // the values are not kept and no rebind is requested.
        if (27 == variableId) {
            setViewModel((com.rennetia.quickcut.state.FirstViewModel) variable);
        } else if (26 == variableId) {
            setClickProxy((com.rennetia.quickcut.ui.FirstActivity.ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Local field count is 0, so nothing is observed and no change can arrive here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setClickProxy(@Nullable FirstActivity.ClickProxy clickProxy) {
    }

    public void setViewModel(@Nullable FirstViewModel viewModel) {
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

/**
 * Two slots as given to mapBindings: the root at 0 and the logo image at 1.
 */
public ActivityFirstBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
            , (ImageView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
