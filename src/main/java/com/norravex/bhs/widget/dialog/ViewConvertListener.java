package com.norravex.bhs.widget.dialog;

/**
 * Fills the views of a NiceDialog once its layout is inflated.
 */
public abstract class ViewConvertListener {

    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
