/*
 * Binds the SMS widgets to the SMS update state, whose kind picks the usage, and to their title.
 */
package com.evnorix.tmcz.kaktus.app.appwidget.provider;

import com.evnorix.tmcz.kaktus.R;

/**
 * The sms usage widgets.
 */
public abstract class BaseSmsWidgetProvider extends BaseUsageWidgetProvider {

    @Override
    protected UpdateState getUpdateState() {
        return UpdateState.SMS;
    }

    @Override
    public int getTitleResource() {
        return R.string.sms_slang;
    }
}
