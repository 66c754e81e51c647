/*
 * Fixes the two answers a voice usage widget gives its base: it follows the VOICE usage, and its
 * title is the voice string.
 */
package com.evnorix.tmcz.kaktus.app.appwidget.provider;

import com.evnorix.tmcz.kaktus.R;

/**
 * The voice usage widgets.
 */
public abstract class BaseVoiceWidgetProvider extends BaseUsageWidgetProvider {

    @Override
    protected UpdateState getUpdateState() {
        return UpdateState.VOICE;
    }

    @Override
    public int getTitleResource() {
        return R.string.voice;
    }
}
