// Stand-in for the QQ open SDK (com.tencent.tauth), which no registry here serves.
package com.tencent.tauth;

/**
 * An IUiListener that ignores every outcome; callers override the ones they need.
 */
public class DefaultUiListener implements IUiListener {

    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }
}
