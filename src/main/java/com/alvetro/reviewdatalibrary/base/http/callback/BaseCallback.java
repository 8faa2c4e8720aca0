package com.alvetro.reviewdatalibrary.base.http.callback;

import com.alvetro.reviewdatalibrary.base.http.response.BaseResponse;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponseData;
import com.alvetro.reviewdatalibrary.base.util.LogUtil;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;

/**
 * 请求回调基础类
 */

public abstract class BaseCallback<T extends BaseResponse> implements Callback.CommonCallback<T> {
    public static final int SUCCESS = 0; // 请求成功
    public static final int ERROR_TOKEN = -1; // token过期
    public static final int ERROR_REQUEST = -2; // 请求未完成（超时、无网络或解析失败）

    /**
     * 接口请求成功回调
     *
     * @param response 返回数据
     */
    @Override
    public final void onSuccess(T response) {
        // Only code 0 counts as success. Every other code, ERROR_TOKEN included, goes to onMyError
        // with the server's desc.
        int code = response.getCode();
        if (code == SUCCESS) {
            onMySuccess(response.getData());
        } else {
            onMyError(code, response.getDesc());
        }
    }

    /**
     * 请求失败回调
     *
     * @param th 返回异常类
     */
    @Override
    public final void onError(Throwable th, boolean isOnCallback) {
        // An HttpException reaches subclasses through onHttpError. Any other failure is logged and
        // goes to onMyError as ERROR_REQUEST with the exception's message.
        if (th instanceof HttpException) { // 网络错误
            HttpException ex = (HttpException) th;
            int code = ex.getCode();
            onHttpError(code);
        } else { // 其他错误
            LogUtil.i("error----" + th.toString());
            onMyError(ERROR_REQUEST, th.getMessage());
        }
    }

    /**
     * 请求成功的子方法
     *
     * @param data 实体类
     */
    protected abstract void onMySuccess(BaseResponseData data);

    /**
     * 请求失败的子方法
     *
     * @param code    错误码
     * @param message 错误信息
     */
    protected abstract void onMyError(int code, String message);

    /**
     * Does nothing by default. Override it to react to HTTP status codes.
     */
    public void onHttpError(int code) {
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        LogUtil.i("cancelled----" + cex.toString());
    }

    @Override
    public void onFinished() { }
}
