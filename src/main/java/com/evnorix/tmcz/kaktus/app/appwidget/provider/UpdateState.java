/*
 * Maps each usage a widget can follow to the bundle kind of the same name, kept in the
 * package-visible kind field.
 */
package com.evnorix.tmcz.kaktus.app.appwidget.provider;

import e4.BundleType.Kind;

/**
 * Which usage a usage widget follows, and so which bundle kind it shows; the credit widgets follow
 * the credit and have none.
 */
public enum UpdateState {
    DATA(Kind.DATA), VOICE(Kind.VOICE), SMS(Kind.SMS);

    final Kind kind;

    UpdateState(Kind kind) {
        this.kind = kind;
    }
}
