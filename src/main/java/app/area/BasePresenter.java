package app.area;

/**
 * <p>创建一个基本的的 Presenter</p>
 * <p>Presenter 都需要 继承它,方便对 view 的处理</p>
 */
public class BasePresenter<T extends ActivityView> implements Presenter<T> {

    /**
     * Public so callbacks can read it; null after detach, so check before use.
     */
    public T view;

    @Override
    public void detach() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void attach(T view) {
        this.view = view;
    }

}
