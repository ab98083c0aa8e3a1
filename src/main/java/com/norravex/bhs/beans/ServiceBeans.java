/*
 * Holds one service's name, id, current and original point prices, a dispatch type, the user's
 * current points and a service type. The constructor sets all seven fields and only getters
 * follow, so nothing in this class changes them afterwards. It implements Serializable, so
 * instances can go through standard Java serialization.
 */
package com.norravex.bhs.beans;

import java.io.Serializable;

public class ServiceBeans implements Serializable {

        private String serviceName;//服务名称
        private String serviceId;//服务ID
        private int servicePrices;//当前服务积分
        private int serviceOldPrices;//服务原价
        private int type;//派发类型
        private int score;//当前用户积分
        private int serviceType;//服务类型

        public String getServiceName() {
            return serviceName;
        }

        public int getServiceType() {
            return serviceType;
        }

        /**
         * Argument order matters: servicePrices comes before serviceOldPrices and type before
         * score, and all of them are ints, so swapped arguments still compile.
         */
        public ServiceBeans(String serviceName, String serviceId, int servicePrices, int serviceOldPrices, int type, int score,int serviceType) {
            this.serviceName = serviceName;
            this.serviceId = serviceId;
            this.servicePrices = servicePrices;
            this.serviceOldPrices = serviceOldPrices;
            this.type = type;
            this.score = score;
            this.serviceType = serviceType;
        }

        public String getServiceId() {
            return serviceId;
        }

        public int getServicePrices() {
            return servicePrices;
        }

        public int getServiceOldPrices() {
            return serviceOldPrices;
        }

        public int getType() {
            return type;
        }

        public int getScore() {
            return score;
        }
    }
