/*
 * Plugs Gson into xUtils as its response parser. checkResponse accepts every response as it is.
 * parse deserialises the body string into the callback's declared type, and falls back to
 * BaseResponse<BaseResponseData> when that type carries no generic arguments.
 */
package com.alvetro.reviewdatalibrary.base.http;

import com.alvetro.reviewdatalibrary.base.http.response.BaseResponse;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponseData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

import java.lang.reflect.Type;

/**
 * Turns the response body into the type the callback declares, e.g. BaseResponse<LoginResponseData>.
 */
public class JsonResponseParser implements ResponseParser {

    @Override
    public void checkResponse(UriRequest request) throws Throwable {
    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        // Callbacks declared on the raw BaseResponse give a plain Class, with which Gson cannot
        // fill data; they get BaseResponse<BaseResponseData>.
        if (resultType instanceof Class) {
            resultType = TypeToken.getParameterized(BaseResponse.class, BaseResponseData.class).getType();
        }
        // A new Gson is built on every parse, and a body that is not valid JSON makes fromJson
        // throw out through parse.
        return new Gson().fromJson(result, resultType);
    }
}
