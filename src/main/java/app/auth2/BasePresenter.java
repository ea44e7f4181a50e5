package app.auth2;

import androidx.lifecycle.d0_2;

import app.views.BaseView;

public abstract class BasePresenter<V extends BaseView> extends d0_2 {

    /**
     * Must be set before any presenter callback runs, since the callbacks throw when it is null.
     */
    public V view;
}
