/*
 * Gives each presenter a ViewModel lifetime and a public view slot, typed by V.
 */
package app.auth2;

import androidx.lifecycle.ViewModel;

import app.views.BaseView;

public abstract class BasePresenter<V extends BaseView> extends ViewModel {

    public V view;
}
