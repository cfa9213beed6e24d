package app.area;

/**
 * Presenters must implement both hooks; pair each attach with a later detach.
 */
public interface Presenter<T extends ActivityView> {

    /**
     * Presenter 需要 detach 的时候调用
     */
    void detach();

    /**
     * Gives the presenter its view; BasePresenter keeps it until detach.
     */
    void attach(T view);

}
