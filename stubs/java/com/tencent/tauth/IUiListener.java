// Stand-in for the QQ open SDK (com.tencent.tauth), which no registry here serves.
package com.tencent.tauth;

/**
 * Receives the outcome of a QQ share.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
