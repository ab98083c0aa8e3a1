package com.norravex.bhs.beans;

/**
 * Body of LifeCircleApi.modifyAddress: a receiving address as the editor sends it (no id for a new one).
 */
public class AddressEditBean extends ReceivingBean {
}
