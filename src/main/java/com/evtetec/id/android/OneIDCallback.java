// The OneID sign-in API (see OneID.java): the callback of a guest, token or LightBox request.
package com.evtetec.id.android;

public interface OneIDCallback<T> {
    void onSuccess(T data);

    void onFailure(T data);
}
