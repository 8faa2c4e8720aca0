/*
 * Carries an HTTP reply's code, data and desc, filled through JsonResponseParser; BaseCallback
 * sends code 0 to onMySuccess with the data, and any other code to onMyError with the desc.
 */
package com.alvetro.reviewdatalibrary.base.http.response;

import com.alvetro.reviewdatalibrary.base.http.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * Http请求返回类基础类
 */

@HttpResponse(parser = JsonResponseParser.class)
public class BaseResponse<BSD extends BaseResponseData> {
    private int code; // 错误码
    private BSD data;
    private String desc; // 错误信息

    public int getCode() {
        return code;
    }

    public BSD getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }
}
