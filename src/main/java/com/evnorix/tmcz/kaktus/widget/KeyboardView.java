/*
 * A numeric keypad container that wires its twelve child keys after inflation and turns each click
 * into a Key value for one optional listener. onFinishInflate calls bindKeys, onClick maps the
 * view id to a Key, and dispatchKey forwards it. The clear and back keys also answer long presses
 * with a toast of their content description. setKeyPadsEnabled switches all twelve keys at once.
 */
package com.evnorix.tmcz.kaktus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.tmcz.kaktus.R;

public class KeyboardView extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {

    public enum Key {
        CLR,
        DEL,
        NUM_0,
        NUM_1,
        NUM_2,
        NUM_3,
        NUM_4,
        NUM_5,
        NUM_6,
        NUM_7,
        NUM_8,
        NUM_9
    }

    public interface KeyPressListener {
        void onKeyPress(@NonNull Key key);
    }

    /**
     * When null, key presses are dropped; it is set through setKeyPressListener.
     */
    @Nullable
    private KeyPressListener keyListener;

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every id in this array must exist among the inflated children, because the findViewById
     * results are used without a null check.
     */
    private void bindKeys() {
        int[] keys = new int[]{R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9, R.id.key_back, R.id.key_clear};
        for (int keyId : keys) {
            findViewById(keyId).setOnClickListener(this);
        }

        if (findViewById(R.id.key_clear).isClickable()) {
            findViewById(R.id.key_clear).setOnLongClickListener(this);
        }
        if (findViewById(R.id.key_back).isClickable()) {
            findViewById(R.id.key_back).setOnLongClickListener(this);
        }

    }

    private void dispatchKey(@NonNull final Key key) {
        if (keyListener != null) {
            keyListener.onKeyPress(key);
        }
    }

    @Override
    public void onClick(final View v) {
        final Key key;
        // An id outside this table returns early, so no event is dispatched.
        switch (v.getId()) {
            case R.id.key_0:
                key = Key.NUM_0;
                break;
            case R.id.key_1:
                key = Key.NUM_1;
                break;
            case R.id.key_2:
                key = Key.NUM_2;
                break;
            case R.id.key_3:
                key = Key.NUM_3;
                break;
            case R.id.key_4:
                key = Key.NUM_4;
                break;
            case R.id.key_5:
                key = Key.NUM_5;
                break;
            case R.id.key_6:
                key = Key.NUM_6;
                break;
            case R.id.key_7:
                key = Key.NUM_7;
                break;
            case R.id.key_8:
                key = Key.NUM_8;
                break;
            case R.id.key_9:
                key = Key.NUM_9;
                break;
            case R.id.key_clear:
                key = Key.CLR;
                break;
            case R.id.key_back:
                key = Key.DEL;
                break;
            default:
                return;
        }

        dispatchKey(key);
    }

    /**
     * Children exist only once inflation has finished, so the keys are bound here rather than in
     * the constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindKeys();
    }

    @Override
    public boolean onLongClick(final View v) {
        switch (v.getId()) {
            case R.id.key_clear:
            case R.id.key_back:
                // Returning true consumes the long press, so the click that would follow is not
                // delivered and no key is dispatched.
                Toast.makeText(v.getContext(), v.getContentDescription(), Toast.LENGTH_SHORT).show();
                return true;
            default:
                return false;
        }
    }

    public void setKeyPressListener(@Nullable final KeyPressListener keyListener) {
        this.keyListener = keyListener;
    }

    /**
     * Disabled views ignore both clicks and long presses, so while this is false no Key reaches
     * the listener.
     */
    public void setKeyPadsEnabled( boolean enabled ){
        int[] keys = new int[]{
                R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3,
                R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7,
                R.id.key_8, R.id.key_9, R.id.key_back, R.id.key_clear
        };
        for (int i = 0; i < keys.length;i++){
            findViewById(keys[i]).setEnabled(enabled);
        }
    }

}
