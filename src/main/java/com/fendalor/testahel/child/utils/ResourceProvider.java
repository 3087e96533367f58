/*
 * Holds a Context and an optional Activity, and reads strings, integers, the page size, the device
 * id and the stored Google token through them.
 */
package com.fendalor.testahel.child.utils;

import android.app.Activity;
import android.content.Context;

import com.fendalor.testahel.child.R;

public class ResourceProvider {
    private Context context;
    private Activity activity;

    /**
     * With this constructor the activity stays null until setActivity is called.
     */
    public ResourceProvider(Context context) {
        this.context = context;
    }
    public ResourceProvider(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void setContext(Context context){
        this.context = context;
    }

    public Activity getActivity(){
        return activity;
    }
    public void setActivity(Activity activity){
        this.activity = activity;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Each getter uses the current context, so after setContext the new one is used.
     */
    public String getString(int resId) {
        return context.getString(resId);
    }

    public int getInt(int resId) {
        return context.getResources().getInteger(resId);
    }

    public int getPageSize() {
        return context.getResources().getInteger(R.integer.page_size);
    }

    public String getDeviceUDID() {
        return Utils.getUUID(context);
    }

    public String getGoogleToken() {
        // Returns an empty string when no token has been saved.
        return SharedPrefHelper.getSharedPersistString(context, SharedPrefHelper.GOOGLE_TOKEN_KEY);
    }
}
