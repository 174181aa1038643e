/*
 * Declares the HTTP endpoints that Retrofit builds for the app, every one a POST whose response
 * body comes back unparsed as a Call<String>. The Retrofit instance that creates it therefore
 * needs a converter that can produce String, and each path is resolved against that instance's
 * base URL.
 */
package xts.app.birthdaycard.until;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Retrofitimpl {
    @FormUrlEncoded
    @POST("cy/shoplist")
    Call<String> call_shoplist(@Field("keyword") String keyword, @Field("type") String type, @Field("page") int page, @Field("page_num") int page_num);
    @POST("cy/banner")
    Call<String> call_banner();
    @FormUrlEncoded
    @POST("cy/shop_details")
    Call<String> call_shop_details(@Field("shop_id") String shop_id);
    @FormUrlEncoded
    @POST("cy/order")
    Call<String> call_order(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("cy/my_order")
    Call<String> call_myorder(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("cy/order_details")
    Call<String> call_orderdetails(@Field("order_no") String order_no);
    @FormUrlEncoded
    @POST("property/feedback")
    Call<String> call_postmsg(@Field("device_no") String device_no,
                              @Field("feedback") String feedback,
                              @Field("name") String name,
                              @Field("tel") String tel);

}
