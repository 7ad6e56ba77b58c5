package com.bellavan.baseutillib.network;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求线程切换
 */
public class TransformUtils {

    /**
     * Every request is a Flowable of the raw response text. It is made on an io thread and the
     * subscriber is called back on the main thread, so the callback always comes after the
     * calling code has returned.
     * <p>
     * The method is not generic: some callers write {@code TransformUtils.<JSONObject>flowableSchedulers()},
     * and Java ignores explicit type arguments on a non-generic method, while a
     * {@code <T> FlowableTransformer<T, T>} would make those calls fail to compile on a
     * {@code Flowable<String>}.
     */
    public static FlowableTransformer<String, String> flowableSchedulers() {
        return new FlowableTransformer<String, String>() {
            @Override
            public Publisher<String> apply(Flowable<String> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
