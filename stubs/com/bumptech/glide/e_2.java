// Stand-in for a minified class of merged helpers: the base of WorkContinuation, a theme attribute
// reader and WorkManager's check of a continuation before it is enqueued.
package com.bumptech.glide;

import android.content.Context;
import android.util.TypedValue;

import androidx.work.impl.WorkDatabase;

import work.WorkContinuation;
import workapi.WorkConfiguration;

public abstract class e_2 {

    // The theme's value of attr: a dimension in pixels, else the raw int; fallback when unset.
    public static int k(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return fallback;
        }
        if (value.type == TypedValue.TYPE_DIMENSION) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return value.data;
    }

    // Refuses a continuation with more requests than the configuration lets be scheduled.
    public static void f(WorkDatabase db, WorkConfiguration configuration, WorkContinuation continuation) {
        int count = continuation.requests.size();
        if (count > configuration.maxSchedulerLimit) {
            throw new IllegalArgumentException("Too many requests (" + count + "); the limit is "
                    + configuration.maxSchedulerLimit);
        }
    }
}
