/*
 * Shows the help fragment in a layout without a drawer and with no back button, and hides the home
 * image in the toolbar. Callers set the headline text through setHeadline.
 */
package com.evnorix.tmcz.kaktus.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnorix.tmcz.kaktus.R;

import j4.BaseScreen;

import z3.HelpFragment;

public class HelpActivity extends BaseActivity {

    private RelativeLayout toolbarLayout;
    private TextView titleText;
    private ImageView homeImage;

    @Override
    public Class<? extends BaseScreen> getScreenClass() {
        return HelpFragment.class;
    }

    @Override
    protected boolean showsHomeButton() {
        return true;
    }

    @Override
    protected boolean hasDrawer() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_drawer);

        toolbarLayout = (RelativeLayout) findViewById(R.id.toolbar_kaktus);
        titleText = (TextView) toolbarLayout.findViewById(R.id.headlineText);
        homeImage = (ImageView) toolbarLayout.findViewById(R.id.homeImage);
        homeImage.setVisibility(View.GONE);
    }

    @Override
    public boolean showsBackButton() {
        return false;
    }

    /**
     * Needs onCreate to have run, because titleText is looked up there; before that the field is
     * still null.
     */
    public void setHeadline(String headline) {
        titleText.setText(headline);
    }
}
