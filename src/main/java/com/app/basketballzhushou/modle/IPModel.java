/*
 * Country, regionName and city of an IP lookup answer; having no setters, the fields stay null
 * unless written reflectively, for example by Gson.
 */
package com.app.basketballzhushou.modle;

/**
 * ip-api.com 的定位结果
 */
public class IPModel {
    private String country;
    private String regionName;
    private String city;

    public String getCountry() {
        return country;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getCity() {
        return city;
    }
}
