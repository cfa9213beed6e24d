package app.area;

import app.http.ApiClient2;

public class AreaPresenterImpl extends BasePresenter<AreaView> implements AreaPresenter {

    /**
     * Call only while attached: view is dereferenced here, so a null view throws.
     */
    public void loadAreas() {

        ApiClient2.getInstance()
                .create2(AreaApi.class)
                .getAreaList()
                .enqueue(new AreaCallback(this, view.getActivity(), false));

    }

}
