/*
 * Shows a Pin in a code-built LinearLayout and, once the first layout pass ends, places it at the
 * screen center.
 */
package com.velravik.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class TestPin extends Activity{

    private Pin pin;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pin = new Pin(TestPin.this);
        LinearLayout ll = new LinearLayout(TestPin.this);
        ll.addView(pin);
        ll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Unregistering first makes this run once, not after every later layout; >> 1
                // halves each real screen size, so a width of 1080 gives 540.
                ll.getViewTreeObserver().removeGlobalOnLayoutListener(this);//移除监听
                //dynamically set pin position. center of screen
                pin.setPinParams(Utils.screenWidth(TestPin.this) >> 1,
                        Utils.screenHeight(TestPin.this) >> 1, 2);
            }
        });
        setContentView(ll);
    }

}
