package com.rennetia.quickcut.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

// ViewBinding 클래스로 xml 레이아웃을 쉽게 참조하도록 도와줌
public final class FragmentMenuEditBinding implements ViewBinding {
    @NonNull
    // fragment_menu_edit.xml의 루트 레이아웃인 RelativeLayout을 가리킴
    public RelativeLayout rootLayout;

    /**
     * Returns the field unchanged, so rootLayout must be assigned before any caller asks for the
     * root.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
