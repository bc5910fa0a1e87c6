/*
 * Describes an activity to launch: the target class, a Bundle of extras and an optional action.
 * The constructor is private, so instances come only from Builder. Builder gathers extras in a map
 * and copies them into the Bundle when build is called.
 */
package com.jy.hotwheel.base.bean;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class HWActivityBean extends HWBaseNormalData
{

    private Bundle mBundle;
    private String mAction;
    private Class<? extends Activity> mClazz;

    public String getAction()
    {
        return mAction;
    }

    public Bundle getBundle()
    {
        return mBundle;
    }

    public Class<? extends Activity> getClazz()
    {
        return mClazz;
    }

    private HWActivityBean(Class<? extends Activity> clazz, Bundle bundle, String action)
    {
        this.mClazz = clazz;
        this.mBundle = bundle;
        this.mAction = action;

    }

    public static class Builder
    {
        private Class<? extends Activity> clazz;
        /**
         * With a repeated key, the last putExtra value wins. Iteration order does not matter,
         * because each key is written once.
         */
        private Map<String, Object> extras;
        private String action;

        public Builder(Class<? extends Activity> clazz)
        {
            this.clazz = clazz;
            this.extras = new HashMap<>();
        }

        public HWActivityBean build()
        {
            Bundle bundle = new Bundle();
            // With no extras, build still returns an empty Bundle, never null.
            if (!this.extras.isEmpty())
            {
                for (Map.Entry<String, Object> entry : extras.entrySet())
                {
                    Object v = entry.getValue();
                    // Only Integer, Parcelable and String values are copied. For example,
                    // putExtra("id", 5) becomes an int extra, while a Boolean, Long or null value
                    // is left out of the Bundle.
                    if (v instanceof Integer)
                    {
                        bundle.putInt(entry.getKey(), ((Integer) v).intValue());
                    }
                    else if (v instanceof Parcelable)
                    {
                        bundle.putParcelable(entry.getKey(), (Parcelable) v);
                    }
                    else if (v instanceof String)
                    {
                        bundle.putString(entry.getKey(), (String) v);
                    }
                }
            }
            // action stays null unless setAction was called.
            return new HWActivityBean(this.clazz, bundle, this.action);
        }

        /**
         * Returns this builder so calls can be chained.
         */
        public Builder putExtra(String key, Object value)
        {
            extras.put(key, value);
            return this;
        }

        public Builder setAction(String action)
        {
            this.action = action;
            return this;
        }
    }
}
