/*
 * Shows LoginInfoFragment in a layout without a drawer and lets the fragment set the toolbar
 * headline, with the toolbar's home image hidden.
 */
package com.evnorix.tmcz.kaktus.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnorix.tmcz.kaktus.R;

import screen.BaseScreen;

import fragment.LoginInfoFragment;

public class LoginInfoActivity extends BaseActivity {

    private RelativeLayout toolbar;
    private ImageView homeImage;
    private TextView headlineText;

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected boolean hasDrawer() {
        return false;
    }

    @Override
    public boolean isLoginLocked() {
        return false;
    }

    @Override
    public Class<? extends BaseScreen> getFragmentClass() {
        return LoginInfoFragment.class;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_drawer);
        // The headline and home image are looked up inside this toolbar view, so
        // R.id.toolbar_kaktus must exist in activity_wo_drawer.
        toolbar = (RelativeLayout) findViewById(R.id.toolbar_kaktus);
        headlineText = (TextView) this.toolbar.findViewById(R.id.headlineText);
        homeImage = (ImageView) this.toolbar.findViewById(R.id.homeImage);
        homeImage.setVisibility(View.GONE);
    }

    /**
     * Valid only after onCreate has run; before that headlineText is null and this call throws
     * NullPointerException.
     */
    public void setHeadline(String headline) {
        headlineText.setText(headline);
    }
}
