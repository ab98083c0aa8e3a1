package com.norravex.bhs.beans;

/**
 * Reply of MotoJQXApi.getMotoDialogConfig. No caller reads a field of it yet.
 */
public class MotoJQXDialogBean {
}
