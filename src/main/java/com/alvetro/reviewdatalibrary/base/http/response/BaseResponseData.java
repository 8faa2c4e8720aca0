package com.alvetro.reviewdatalibrary.base.http.response;

/**
 * http请求返回实体基础类
 */

public class BaseResponseData {
}
