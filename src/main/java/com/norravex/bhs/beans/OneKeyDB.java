/*
 * Two levels of static nesting wrap one key/value pair made of an int key and a string value;
 * neither outer class has fields or methods.
 */
package com.norravex.bhs.beans;

/**
 * Holds only the nested service-type item used by BespeakOnLineAdapter.
 */
public class OneKeyDB {

    public static class DataBean {

        public static class ServiceTypeBean {
            /**
             * Defaults to 0 when unset.
             */
            private int key;
            private String value;

            public int getKey() {
                return key;
            }

            public void setKey(int key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
