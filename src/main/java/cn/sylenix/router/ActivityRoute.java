package cn.sylenix.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * An Activity found by ActivityRouter, with its intent already filled from the url. The with/for
 * calls add to it and open() starts it: for a result through the fragment or activity given, else
 * from the activity given for the animation, else from the application context as a new task.
 */
public class ActivityRoute implements Route {

    private final Context context;
    private final Intent intent;

    private Activity activity;
    private Fragment fragment;
    private int requestCode = -1;

    private Activity animActivity;
    private int enterAnim;
    private int exitAnim;

    ActivityRoute(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public ActivityRoute withExtras(Bundle extras) {
        intent.putExtras(extras);
        return this;
    }

    public ActivityRoute withFlags(int flags) {
        intent.addFlags(flags);
        return this;
    }

    public ActivityRoute forResult(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
        return this;
    }

    public ActivityRoute forResult(Fragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
        return this;
    }

    public ActivityRoute withAnimation(Activity activity, int enterAnim, int exitAnim) {
        this.animActivity = activity;
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    @Override
    public boolean open() {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else if (animActivity != null) {
            animActivity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        if (animActivity != null) {
            animActivity.overridePendingTransition(enterAnim, exitAnim);
        }
        return true;
    }
}
