/*
 * Holds one policy record: the policy text, a link, a flag for whether the policy is electronic,
 * and a time kept as an unparsed string.
 */
package com.norravex.bhs.beans;

public class PolicyDB {

    private String policy;
    private String policyLink;
    private boolean isElectronPolicy;
    private String time;

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getPolicyLink() {
        return policyLink;
    }

    public void setPolicyLink(String policyLink) {
        this.policyLink = policyLink;
    }

    /**
     * The accessor names repeat "Is" because they are derived from the field name
     * isElectronPolicy. The flag defaults to false.
     */
    public boolean isIsElectronPolicy() {
        return isElectronPolicy;
    }

    public void setIsElectronPolicy(boolean isElectronPolicy) {
        this.isElectronPolicy = isElectronPolicy;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
