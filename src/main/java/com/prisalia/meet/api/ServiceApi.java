/*
 * Declares the HTTP endpoints as a Retrofit interface in which every method is a POST returning an
 * RxJava Observable of its response type. Registration and login each pair a call that takes only
 * a phone with one that takes the phone plus a numeric security code. Token-bearing calls send the
 * token in a header named token. Scalar arguments go in the URL query string.
 */
package com.prisalia.meet.api;

import com.prisalia.meet.bean.CompleteUserInfoBean;
import com.prisalia.meet.bean.HomePageBean;
import com.prisalia.meet.bean.LoginByTokenBean;
import com.prisalia.meet.bean.LoginByVerificationCodeBean;
import com.prisalia.meet.bean.RegisterByVerificationCodeBean;
import com.prisalia.meet.bean.RequestVerificationCodeForLoginBean;
import com.prisalia.meet.bean.RequestVerificationCodeForRegisterBean;
import com.prisalia.meet.bean.SquareBean;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface ServiceApi {
    @POST("user/register")
    Observable<RequestVerificationCodeForRegisterBean> requestVerificationCodeForRegister(@Query("phone") String phone);

    @POST("user/verifyRegister")
    Observable<RegisterByVerificationCodeBean> registerByVerificationCode(@Query("phone") String phone,
                                                                          @Query("security") int security);

    @POST("user/profil")
    Observable<CompleteUserInfoBean> completeUserInfo(@Query("phone") String phone,
                                                     @Query("username") String username,
                                                     @Query("sex") int sex,
                                                     @Query("birthdate") long birthdate);

    @POST("user/login")
    Observable<RequestVerificationCodeForLoginBean> requestVerificationCodeForLogin(@Query("phone") String phone);

    @POST("user/LoginAuthCode")
    Observable<LoginByVerificationCodeBean> loginByVerificationCode(@Query("phone") String phone,
                                                                    @Query("security") int security);

    @POST("user/getToken")
    Observable<LoginByTokenBean> loginByToken(@Header("token") String token);

    /**
     * Retrofit requires a bare Part annotation for a MultipartBody.Part, so the caller must build
     * the part with its form field name and body.
     */
    @Multipart
    @POST("upload/filesUpload")
    Observable<ResponseBody> uploadCarInfo(@Header("token") String token,
                                           @Part MultipartBody.Part file);

    @Multipart
    @POST("upload/houseUpload")
    Observable<ResponseBody> uploadEstateInfo(@Header("token") String token,
                                              @Part MultipartBody.Part file);

    /**
     * The Java parameter named position is sent as the pageNo query value, alongside pageSize and
     * sex.
     */
    @POST("homePage/selectUserAll")
    Observable<HomePageBean> getChat(@Query("pageNo") int position,@Query("pageSize") int pageSize,@Query("sex") int sex);

    /**
     * This getChat overload differs from the paged one only by taking sex alone, so Java picks the
     * endpoint by argument count.
     */
    @POST("room/selectHom")
    Observable<SquareBean> getChat(@Query("sex") int sex);
}
