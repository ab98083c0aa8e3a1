/*
 * Callbacks for delete, edit and add results, failure text, and a progress indicator shown with
 * text.
 */
package com.norravex.bhs.listener;

public interface AddOrEditListener {
    void succesWithDelete();//删除成功

    void succesWithEdit();//编辑成功

    void succesWithAdd(String msg);//添加成功

    void filedMsg(String error);

    void showProgressLoading(String msg);

    void dismissProgressLoading();
}
