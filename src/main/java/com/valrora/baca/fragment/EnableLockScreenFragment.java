/*
 * Shows a prompt to enable the lock screen, with an illustration sized from the screen width. The
 * ok action records the choice through CountryHelper and then closes, while the close action just
 * finishes the host activity with a slide-out-to-bottom exit animation. Views and clicks are wired
 * by ButterKnife.bind in onCreateView, which in this document maps the close and cancel ids to
 * doClose and the ok id to doOk.
 */
package com.valrora.baca.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.model_helper.CountryHelper;
import com.valrora.baca.util.DeviceUtils;
import com.valrora.baca.util.DisplayUtil;

public class EnableLockScreenFragment extends BaseFragment {

    @BindView(R.id.illustration)
    protected ImageView mIllustration;

    public static EnableLockScreenFragment newInstance() {
        EnableLockScreenFragment fragment = new EnableLockScreenFragment();
        return fragment;
    }

    @OnClick
    public void doClose() {
        // Nothing happens when DisplayUtil reports the fragment as not alive, so a late click
        // after detaching does not touch the activity.
        if (!DisplayUtil.isFragmentAlive(this)) {
            return;
        }
        getActivity().finish();
        // Must follow finish; enter animation 0 means none, and the leaving activity slides down.
        getActivity().overridePendingTransition(0, R.anim.activity_slide_out_to_bottom);
    }

    @OnClick
    public void doOk() {
        // The flag is saved before doClose, so it is stored even when doClose then returns early.
        CountryHelper.getInstance().setLockScreenEnabled(true);
        doClose();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout is not attached to container here.
        View view = inflater.inflate(R.layout.fragment_enable_lock_screen, null);
        ButterKnife.bind(this, view);
        // Any Throwable from sizing or setting the image is swallowed, and the view is still
        // returned.
        try {
            // square illustration, two thirds of the screen width
            int w = DeviceUtils.screenWidth / 3;
            // Integer division truncates first: a 1080 px screen gives w = 360 and a 720 x 720
            // square, and 1081 px gives the same.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w * 2, w * 2);
            mIllustration.setLayoutParams(params);
            mIllustration.setImageResource(R.drawable.im_illustration);
        } catch (Throwable ignore) {
        }
        return view;
    }

}
