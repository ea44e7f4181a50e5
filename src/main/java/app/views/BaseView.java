package app.views;

/**
 * A screen a presenter reports to.
 */
public interface BaseView {
}
