package com.zaldefen.ulifeplus.data.cloud.entity;

import java.io.Serializable;

/**
 * A cloud recording plan on sale: its id, price, how many days the service runs (serviceLife) and
 * how many days recordings are kept (dataLife). Numbers come as text.
 */
public class PackageInfo implements Serializable {
    private String planId;
    private String price;
    private String serviceLife;
    private String dataLife;

    public String getPlanId() {
        return planId;
    }

    public String getPrice() {
        return price;
    }

    public String getServiceLife() {
        return serviceLife;
    }

    public String getDataLife() {
        return dataLife;
    }

    @Override
    public String toString() {
        return "PackageInfo{planId=" + planId + ", price=" + price + ", serviceLife=" + serviceLife
                + ", dataLife=" + dataLife + "}";
    }
}
