package app.area;

//省一级
public interface AreaPresenter extends Presenter<AreaView> {
}
