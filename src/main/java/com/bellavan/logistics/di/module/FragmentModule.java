/*
 * Exposes the wrapped Fragment and its host Activity to the fragment-scoped graph. The Activity is
 * returned both as a Context qualified with @ContextLife("Activity") and as a plain Activity.
 * Values are read from the fragment at call time, and getActivity() returns null while the
 * fragment is not attached.
 */
package com.bellavan.logistics.di.module;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bellavan.logistics.di.scope.ContextLife;
import com.bellavan.logistics.di.scope.PerFragment;

import dagger.Module;
import dagger.Provides;

/**
 * @description: 提供 Fragment 相关实例的 Module
 */
@Module
public class FragmentModule {

    private Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        this.mFragment = fragment;
    }

    @Provides
    @PerFragment
    @ContextLife("Activity")
    public Context provideActivityContext() {
        return mFragment.getActivity();
    }

    @Provides
    @PerFragment
    public Activity provideActivity() {
        return mFragment.getActivity();
    }

    @Provides
    @PerFragment
    public Fragment provideFragment() {
        return mFragment;
    }
}
