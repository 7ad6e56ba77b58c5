package com.bellavan.logistics.service;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Description : 统一的请求接口，所有接口都以 POST 提交一段 json
 */
public interface VisitService {

    /**
     * @param url  相对于 baseUrl 的接口路径
     * @param json 已拼好 head/body(或 base) 的请求报文，原样作为请求体发送
     * @return 响应体原文
     */
    @POST
    Flowable<String> serviceReqPost(@Url String url, @Body String json);
}
