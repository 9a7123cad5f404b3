/*
 * Wraps View.postOnAnimation, which needs API level 16, to run an action on the next animation
 * frame.
 */
package com.example.tpp01.myapplication.pingluntupian.zoom;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
public class SDK16
{

    public static void postOnAnimation(View view, Runnable action)
    {
        view.postOnAnimation(action);
    }
}
