/*
 * Wraps one LinearLayout field as a ViewBinding, so getRoot hands back whatever layout has been
 * stored in it.
 */
package com.rennetia.quickcut.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HsvMenuLayoutBinding implements ViewBinding {
    @NonNull
    // 이 클래스가 가리키는 루트 레이아웃
    public LinearLayout rootLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
