/*
 * Fetches the province list and routes the reply to AreaCallback; a view must be attached first,
 * because its Activity is read.
 */
package app.area;

import app.http.ServiceApiClient;

public class AreaPresenterImpl extends BasePresenter<AreaView> implements AreaPresenter {

    public void loadAreas() {

        ServiceApiClient.getInstance()
                .create2(AreaApi.class)
                .getAreaList()
                .enqueue(new AreaCallback(this, view.getActivity(), false));

    }

}
