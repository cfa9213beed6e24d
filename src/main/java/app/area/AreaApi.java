package app.area;

import com.teltator.teacher.basemodule.dto.AreaProvince;
import com.teltator.teacher.basemodule.response.ResponseMessage;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * <p>area-api</p>
 */

public interface AreaApi {

    /**
     * 获取省份列表
     */
    @GET("/api/area")
    Call<ResponseMessage<List<AreaProvince>>> getAreaList();

}
